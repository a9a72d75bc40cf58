/*
 * Recolors the text cursor and the selection handle of an EditText by reaching into TextView's
 * private fields through reflection. The constructor reads two colors from the ColorCursorEditText
 * styleable, falling back to a white color resource, and passes them to the setters. Each setter
 * stores its color and then rebuilds and tints the matching drawables. Any reflection or resource
 * failure is caught and printed, so the view keeps its current look instead of throwing.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorCursorEditText extends AppCompatEditText {

    /**
     * Tint applied with SRC_IN to the cursor drawables; change it through setCursorColor so the
     * tint is applied again.
     */
    private int cursorColor;
    /**
     * Tint for the selection handle; change it through setCursorPointerColor so the handle
     * drawable is rebuilt.
     */
    private int cursorPointerColor;

    // Tints the cursor drawables through TextView's private editor fields
    private void applyCursorDrawableColor() {
        try {
            // The cursor's resource id is read from the TextView itself, while the drawables that
            // are actually drawn live on the editor object fetched next.
            Field cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableResField.setAccessible(true);
            int cursorDrawableRes = cursorDrawableResField.getInt(this);

            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(this);

            // The field is looked up on the editor's runtime class. If the running platform lacks
            // it, NoSuchFieldException is thrown and the catch below absorbs it.
            Field cursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawable.setAccessible(true);

            Resources resources = getContext().getResources();
            // The same resource is loaded twice to fill the two-element array. SRC_IN keeps each
            // drawable's alpha shape and replaces its color with cursorColor.
            Drawable[] drawables = new Drawable[] { resources.getDrawable(cursorDrawableRes), resources.getDrawable(cursorDrawableRes) };
            if (drawables[0] != null) {
                drawables[0].setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);
            }
            if (drawables[1] != null) {
                drawables[1].setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);
            }
            // Overwrites the editor's array with the tinted drawables, so the new color shows the
            // next time the cursor is drawn.
            cursorDrawable.set(editor, drawables);
        } catch (Exception e) {
            // Failures are only printed, and the cursor keeps whatever drawable it already had.
            e.printStackTrace();
        }
    }

    // Tints the selection handle drawables through TextView's private editor fields
    private void applyPointerColor() {
        try {
            Field selectHandleResField = TextView.class.getDeclaredField("mTextSelectHandleRes");
            selectHandleResField.setAccessible(true);
            // Resource id of the selection handle, read from the TextView just as the cursor
            // resource is above.
            int selectHandleRes = selectHandleResField.getInt(this);

            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(this);

            // A single tinted drawable is written into the center selection-handle field.
            Field handleCenter = editor.getClass().getDeclaredField("mSelectHandleCenter");
            handleCenter.setAccessible(true);

            Resources resources = getContext().getResources();
            Drawable[] drawables = new Drawable[] { resources.getDrawable(selectHandleRes), resources.getDrawable(selectHandleRes) };
            if (drawables[0] != null) {
                drawables[0].setColorFilter(cursorPointerColor, PorterDuff.Mode.SRC_IN);
            }
            if (drawables[1] != null) {
                drawables[1].setColorFilter(cursorPointerColor, PorterDuff.Mode.SRC_IN);
            }
            handleCenter.set(editor, drawables[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ColorCursorEditText(@NotNull Context context) {
        this(context, null);
    }

    public ColorCursorEditText(@NotNull Context context, @Nullable AttributeSet attr) {
        // Passes R.attr.editTextStyle as the default style attribute, so theme-level EditText
        // styling still applies to this view.
        this(context, attr, R.attr.editTextStyle);
    }

    public ColorCursorEditText(@NotNull Context context, @Nullable AttributeSet attr, int style) {
        super(context, attr, style);
        // Attributes are resolved against the theme, using the given default style attribute.
        TypedArray attrSet = context.getTheme().obtainStyledAttributes(attr, R.styleable.ColorCursorEditText, style, 0);
        // If an attribute is absent, its color falls back to the android_core_white resource.
        // Going through the setters tints the drawables while the view is being built.
        setCursorColor(attrSet.getColor(R.styleable.ColorCursorEditText_cursor_color, ContextCompat.getColor(getContext(), R.color.android_core_white)));
        setCursorPointerColor(attrSet.getColor(R.styleable.ColorCursorEditText_cursor_pointer_color, ContextCompat.getColor(getContext(), R.color.android_core_white)));
    }

    public final int getCursorColor() {
        return cursorColor;
    }

    /**
     * Setting a color applies the tint at once.
     */
    public final void setCursorColor(int color) {
        this.cursorColor = color;
        applyCursorDrawableColor();
    }

    public final int getCursorPointerColor() {
        return cursorPointerColor;
    }

    public final void setCursorPointerColor(int color) {
        this.cursorPointerColor = color;
        applyPointerColor();
    }
}
