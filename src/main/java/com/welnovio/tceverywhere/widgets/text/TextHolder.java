/*
 * Mutable holder for one string, read by TileViewModel.getText. The value starts as null.
 */
package com.welnovio.tceverywhere.widgets.text;

public class TextHolder {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
