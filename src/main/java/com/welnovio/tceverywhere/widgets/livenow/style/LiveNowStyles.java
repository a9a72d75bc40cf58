/*
 * Holds the title and label text styles for a live-now tile. Both are created blank, so each
 * reports white and size zero.
 */
package com.welnovio.tceverywhere.widgets.livenow.style;

public class LiveNowStyles {
    private TextStyle titleStyle;
    private TextStyle labelStyle;

    public LiveNowStyles() {
        titleStyle = new TextStyle();
        labelStyle = new TextStyle();
    }

    public TextStyle getLabelStyle() {
        return labelStyle;
    }

    public TextStyle getTitleStyle() {
        return titleStyle;
    }
}
