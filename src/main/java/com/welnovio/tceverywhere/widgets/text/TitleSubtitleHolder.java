/*
 * Mutable title and subtitle pair that backs DetailViewModel. Both values start as null, and each
 * setter changes only its own field.
 */
package com.welnovio.tceverywhere.widgets.text;

public class TitleSubtitleHolder {
    private String title;
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
