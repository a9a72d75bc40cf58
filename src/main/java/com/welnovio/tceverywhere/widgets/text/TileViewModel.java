/*
 * Bindable single line of white text for a tile. The text is read live from a TextHolder, so later
 * setValue calls show on the next read.
 */
package com.welnovio.tceverywhere.widgets.text;

import android.graphics.Color;

import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.theme.StylingModel;

public class TileViewModel extends BasisObservable {
    private TextHolder text;

    /**
     * text must be non-null; the styling argument is ignored.
     */
    public TileViewModel(TextHolder text, StylingModel styling) {
        this.text = text;
    }

    public String getText(){
        return text.getValue();
    }

    public int getTextColor(){
        return Color.WHITE;
    }
}
