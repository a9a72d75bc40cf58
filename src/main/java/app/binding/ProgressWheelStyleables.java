/*
 * Gathers the app's styleable arrays so that three custom views read their XML attributes from one
 * place. Each field refers to the array that the generated R holds, not to a copy of it.
 */
package app.binding;

import com.sbgtv.marqueesports.R;

/**
 * The attribute arrays that ProgressWheel, BorderedTextView and TextViewEllipsizing read with
 * obtainStyledAttributes. The callers take the values by index, in the order of the
 * declare-styleables of the same names.
 */
public final class ProgressWheelStyleables {
    /**
     * There are no instances; only the static arrays are used.
     */
    private ProgressWheelStyleables() {
    }

    // 0 bar color, 1 bar width, 2 center color, 3 circle color, 4 circle width, 5 starting degree
    public static final int[] ProgressWheel = R.styleable.ProgressWheel;
    // 0 text, 1 text size
    public static final int[] BorderedTextView = R.styleable.BorderedTextView;
    // 0 see-more color, 1 see-more text
    public static final int[] TextViewEllipsizing = R.styleable.TextViewEllipsizing;
}
