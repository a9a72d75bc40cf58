/*
 * Extends the material text input layout so the edit text's underline and the floating hint have
 * separately set colors for focused and unfocused states. Border colors and heights go into a
 * TextInputLayoutEditTextBackgroundDrawable installed on the added EditText, while hint colors are
 * pushed into the parent's private hint fields by reflection. Defaults come from the app color
 * palette and are then overridden by styled attributes, with an initializing flag holding back
 * redraws until the constructor ends. Any setter called afterwards rebuilds the affected
 * background or hint colors.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.drabelix.androidcore.utils.styling.ColorPalette;
import com.drabelix.androidcore.utils.styling.TemplateColors;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>A text input layout holding an edit text. A line will be drawn under
 * the edit text in selected and non-selected state.</p>
 *
 * <p>This class only supports colored states.
 * No drawables.
 * Only state_focused currently is used.
 */
public final class StyleableTextInputLayout extends TextInputLayout {

    public static final class Companion {
        private Companion() {
        }

        /**
         * Writes the same list into both the default and the focused hint color fields of
         * TextInputLayout, then calls its private updateLabelState(false) so the label redraws.
         * These names must match the library's private members; any reflection failure is only
         * printed, so a partly applied change is possible.
         */
        private final void setTextColorHintInternal(TextInputLayout view, ColorStateList hintTextColor) {
            try {
                Field fDefaultTextColor = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
                fDefaultTextColor.setAccessible(true);
                fDefaultTextColor.set(view, hintTextColor);
                Field fFocusedTextColor = TextInputLayout.class.getDeclaredField("focusedTextColor");
                fFocusedTextColor.setAccessible(true);
                fFocusedTextColor.set(view, hintTextColor);
                Method fUpdateLabelState = TextInputLayout.class.getDeclaredMethod("updateLabelState", boolean.class);
                fUpdateLabelState.setAccessible(true);
                fUpdateLabelState.invoke(view, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A StyleableTextInputLayout goes through its own setter so its stored normal and selected
         * hint colors stay in step; any other layout takes the reflection path directly.
         */
        public final void setTextColorHint(@NotNull TextInputLayout view, @Nullable ColorStateList hintTextColor) {
            if (view instanceof StyleableTextInputLayout) {
                ((StyleableTextInputLayout) view).setTextColorHint(hintTextColor);
            } else {
                setTextColorHintInternal(view, hintTextColor);
            }
        }
    }

    private static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    /**
     * A state set with no entries matches any state, so inside a list it serves as the fallback
     * entry.
     */
    private static final int[] STATE_EMPTY = new int[0];

    /**
     * The EditText whose background carries the border; it is set when one is added as a child and
     * cleared when it is removed.
     */
    private EditText editTextInternal;

    private boolean initializing = true; // don't update while init. missing internal values and unnecessary drawing.

    private int normalBorderColor;
    private int selectedBorderColor;
    private float normalBorderHeight;
    private float selectedBorderHeight;
    private int normalHintColor;
    private int selectedHintColor;
    public static final StyleableTextInputLayout.Companion Companion = new StyleableTextInputLayout.Companion();

    public static final void setTextColorHint(@NotNull TextInputLayout view, @Nullable ColorStateList hintTextColor) {
        Companion.setTextColorHint(view, hintTextColor);
    }

    private void setEditTextInternal(EditText editText) {
        this.editTextInternal = editText;
        this.refreshEditBackground();
    }

    @Override
    public void addView(@NotNull View child, int index, @NotNull ViewGroup.LayoutParams params) {
        // Only EditText children are tracked; adding a second one replaces the reference, so only
        // the latest one gets new backgrounds on later changes.
        if (child instanceof EditText) {
            this.setEditTextInternal((EditText) child);
        }

        super.addView(child, index, params);
    }

    public final int getNormalBorderColor() {
        return this.normalBorderColor;
    }

    public final float getNormalBorderHeight() {
        return this.normalBorderHeight;
    }

    public final int getNormalHintColor() {
        return this.normalHintColor;
    }

    public final int getSelectedBorderColor() {
        return this.selectedBorderColor;
    }

    public final float getSelectedBorderHeight() {
        return this.selectedBorderHeight;
    }

    public final int getSelectedHintColor() {
        return this.selectedHintColor;
    }

    @Override
    public void removeView(@NotNull View view) {
        super.removeView(view);
        // getEditText is the parent's own reference, and the stored field is cleared only when the
        // removed view matches it.
        if (view == getEditText()) {
            this.setEditTextInternal(null);
        }
    }

    public final void setNormalBorderColor(int value) {
        this.normalBorderColor = value;
        this.refreshEditBackground();
    }

    public final void setNormalBorderHeight(float value) {
        normalBorderHeight = value;
        this.refreshEditBackground();
    }

    public final void setNormalHintColor(int value) {
        normalHintColor = value;
        this.refreshHintColors();
    }

    public final void setSelectedBorderColor(int value) {
        selectedBorderColor = value;
        this.refreshEditBackground();
    }

    public final void setSelectedBorderHeight(float value) {
        selectedBorderHeight = value;
        this.refreshEditBackground();
    }

    public final void setSelectedHintColor(int value) {
        selectedHintColor = value;
        this.refreshHintColors();
    }

    public final void setTextColorHint(@Nullable ColorStateList hintTextColor) {
        // A null list skips extraction, so the stored normal and selected colors keep their old
        // values while the null itself is still handed to the parent's fields.
        if (hintTextColor != null) {
            extractHintColors(hintTextColor);
        }

        Companion.setTextColorHintInternal(this, hintTextColor);
    }

    private void refreshEditBackground() {
        if (initializing) {
            return;
        }

        EditText editText = this.editTextInternal;
        if (editText != null) {
            editText.setBackground(new TextInputLayoutEditTextBackgroundDrawable(
                    normalBorderColor, selectedBorderColor, normalBorderHeight, selectedBorderHeight
            ));
        }
    }

    private void extractHintColors(ColorStateList colorStateList) {
        // The previous flag is saved and restored so the two setters inside do not each rebuild
        // the hint list, while a call made during construction stays suppressed.
        final boolean _initializing = initializing;

        try {
            initializing = true; // don't update while init. missing internal values and unnecessary drawing.
            this.setNormalHintColor(colorStateList.getDefaultColor());
            // The focused color falls back to the default, so a list with no focused entry gives
            // both stored colors the same value.
            this.setSelectedHintColor(colorStateList.getColorForState(STATE_FOCUSED, colorStateList.getDefaultColor()));
        } finally {
            this.initializing = _initializing;
        }
    }

    private void refreshHintColors() {
        if (this.initializing) {
            return;
        }

        // Focused comes first because lists match in order: a focused view takes
        // selectedHintColor, and every other state falls through to the empty set and
        // normalHintColor.
        final ColorStateList colorList = new ColorStateList(
                new int[][]{StyleableTextInputLayout.STATE_FOCUSED, StyleableTextInputLayout.STATE_EMPTY},
                new int[]{selectedHintColor, normalHintColor});

        Companion.setTextColorHintInternal(this, colorList);
    }

    public StyleableTextInputLayout(@NotNull Context context) {
        this(context, null);
    }

    public StyleableTextInputLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.textInputStyle);
    }

    public StyleableTextInputLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final ColorPalette colorPalette = TemplateColors.Companion.getInstance().getColorPalette();

        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableTextInputLayout, defStyleAttr, 0);
        try {
            this.setNormalBorderColor(ta.getColor(R.styleable.StyleableTextInputLayout_normalBorderColor, colorPalette.getTextPrimary()));
            this.setSelectedBorderColor(ta.getColor(R.styleable.StyleableTextInputLayout_selectedBorderColor, colorPalette.getAccent()));

            // Heights default to 1dp and 2dp in pixels, e.g. 1.5 and 3 px at a density of 1.5, and
            // any dimension attribute read next replaces them.
            this.setNormalBorderHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics));
            this.setSelectedBorderHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics));

            this.setNormalBorderHeight(ta.getDimension(R.styleable.StyleableTextInputLayout_normalBorderHeight, normalBorderHeight));
            this.setSelectedBorderHeight(ta.getDimension(R.styleable.StyleableTextInputLayout_selectedBorderHeight, selectedBorderHeight));

            this.setNormalHintColor(TemplateColors.Companion.highOpacity(colorPalette.getTextPrimary()));
            this.setSelectedHintColor(colorPalette.getAccent());

            // A full android:textColorHint list, if set, replaces the palette hint defaults, while
            // the dedicated normalHintColor and selectedHintColor attributes read next take
            // precedence over it.
            final ColorStateList hintColors = ta.getColorStateList(R.styleable.StyleableTextInputLayout_android_textColorHint);

            if (hintColors != null) {
                this.extractHintColors(hintColors);
            }

            this.setNormalHintColor(ta.getColor(R.styleable.StyleableTextInputLayout_normalHintColor, normalHintColor));
            this.setSelectedHintColor(ta.getColor(R.styleable.StyleableTextInputLayout_selectedHintColor, selectedHintColor));
        } finally {
            ta.recycle();
            initializing = false; // don't update while init. missing internal values and unnecessary drawing.
        }

        // Both refreshes run once here with every value final; the border appears only if an
        // EditText was already added, otherwise addView applies it later.
        this.refreshHintColors();
        this.refreshEditBackground();
    }
}
