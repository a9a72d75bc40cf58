/*
 * Holds a label together with a count and a limit; all three are set in the constructor and only
 * read afterwards.
 */
package com.welnovio.tceverywhere.widgets.badge;

public class Badge {
    private String label;
    private int count = 0;
    private int limit = 0;

    public Badge(String label, int count, int limit) {
        this.label = label;
        this.count = count;
        this.limit = limit;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public int getLimit() {
        return limit;
    }
}
