/*
 * Bindable title and subtitle read from a TitleSubtitleHolder, with both colors fixed to white.
 * The styling argument is accepted but not kept.
 */
package com.welnovio.tceverywhere.widgets.text;

import android.graphics.Color;

import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.theme.StylingModel;

public class DetailViewModel extends BasisObservable {
    private TitleSubtitleHolder content;

    /**
     * content must be non-null, since getTitle and getSubtitle dereference it on each call and
     * read the holder's current values.
     */
    public DetailViewModel(TitleSubtitleHolder content, StylingModel styling) {
        this.content = content;
    }

    public String getTitle(){
        return content.getTitle();
    }

    public String getSubtitle(){
        return content.getSubtitle();
    }

    public int getTitleColor(){
        return Color.WHITE;
    }

    public int getSubtitleColor(){
        return Color.WHITE;
    }
}
