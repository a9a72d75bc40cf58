/*
 * A checkbox whose button tint is built from two colors, one for the checked state and one for
 * every other state. Both are read from styled attributes, with gray and black as defaults, and
 * can be changed later through setters. Each setter reapplies the tint, except while the
 * constructor is still reading attributes.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A checkbox whose colors can be styled.
 */
public final class StyleableCheckBox extends AppCompatCheckBox {

    /**
     * Stays true until both attributes are read, so the constructor's two setter calls do not
     * build a tint with only one color updated.
     */
    private boolean initializing = true;

    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;

    public StyleableCheckBox(Context context) {
        this(context, null);
    }

    public StyleableCheckBox(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public StyleableCheckBox(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableCheckBox, defStyleAttr, 0);
        try {
            setNormalColor(ta.getColor(R.styleable.StyleableCheckBox_normalColor, normalColor));
            setSelectedColor(ta.getColor(R.styleable.StyleableCheckBox_selectedColor, selectedColor));
            initializing = false;
        } finally {
            ta.recycle();
        }

        // The tint is applied here once, after the flag is cleared, with both colors in place.
        setCheckBoxColor();
    }

    public final int getNormalColor() {
        return normalColor;
    }

    public final int getSelectedColor() {
        return selectedColor;
    }

    public final void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setCheckBoxColor();
    }

    public final void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        setCheckBoxColor();
    }

    private void setCheckBoxColor() {
        if (initializing) {
            return;
        }

        // States match in order, so the empty set has to come last as the catch-all: checked picks
        // selectedColor, anything else gets normalColor.
        final int states[][] = {{android.R.attr.state_checked}, {}};
        final int colors[] = {selectedColor, normalColor};
        final ColorStateList stateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(this, stateList);
    }
}
