/*
 * Observable state for a bound button: its label, enabled flag, background drawable and click
 * listener, each setter notifying its own property id. The factories build the background from the
 * theme's button styling when present, as a state drawable of gradient colors, and otherwise use a
 * bundled green gradient. Styling colors are strings parsed with Color.parseColor, which throws
 * IllegalArgumentException on text it cannot parse.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.dal.model.theme.styling.StylingButton;

public class StyledButtonModel
        extends BasisObservable {

    private String text;
    private Context context;
    private StylingModel styling;
    private Drawable background;
    private boolean enabled;
    private View.OnClickListener clickListener;

    public StyledButtonModel(Context context, StylingModel styling) {
        this.context = context;
        this.styling = styling;
    }

    /**
     * boardDrawable is only the fallback; when styling carries a button section, the state
     * drawable built from that section is used instead.
     */
    private void applyBackground(Drawable boardDrawable, StylingModel styling) {
        if (styling != null && styling.getButton() != null) {
            StylingButton stylingButton = styling.getButton();
            GradientDrawable backgroundDrawable = stylingButton.getColorOn().getGradientDrawable();
            StateListDrawable states = buildStateDrawable(backgroundDrawable, stylingButton.getColorOff(),
                    stylingButton.getBorderColorOff(), stylingButton.getBorderSize());

            setBackground(states);
        } else {
            setBackground(boardDrawable);
        }
    }

    /**
     * Sets the label, background and enabled state in that order, each notifying observers, so the
     * model starts enabled.
     */
    public static StyledButtonModel create(Context context, String text, StylingModel styling) {
        StyledButtonModel styledButtonModel = new StyledButtonModel(context, styling);
        styledButtonModel.setLabel(text);
        styledButtonModel.applyBackground(context.getResources().getDrawable(R.drawable.gradient_green_button), styling);
        styledButtonModel.setEnabled(true);

        return styledButtonModel;
    }

    /**
     * Re-applies the background with the white-border fallback, so the border only shows when
     * styling has no button section; observers see the background change twice.
     */
    public static StyledButtonModel createWithWhiteBorder(Context context, String text, StylingModel styling) {
        StyledButtonModel result = StyledButtonModel.create(context, text, styling);
        result.applyBackground(context.getResources().getDrawable(R.drawable.gradient_green_button_white_border), styling);
        return result;
    }

    /**
     * Maps both enabled and not-enabled states to needDrawable, and gives the empty state set a
     * drawable filled with colorOff and stroked with borderColorOff at borderSize.
     */
    public static StateListDrawable buildStateDrawable(GradientDrawable needDrawable,String colorOff,String borderColorOff,int borderSize)
    {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_enabled}, needDrawable);
        states.addState(new int[] {-android.R.attr.state_enabled}, needDrawable);
        states.addState(new int[] { }, buildGradientDrawable(colorOff, borderSize, borderColorOff));
        return states;
    }

    /**
     * strokeWidth goes straight to setStroke, which takes pixels.
     */
    public static GradientDrawable buildGradientDrawable(String colorOff, int strokeWidth, String strokeColor) {
        GradientDrawable stateNoEnabledGradient = new GradientDrawable();

        stateNoEnabledGradient.setColor(Color.parseColor(colorOff));
        stateNoEnabledGradient.setStroke(strokeWidth, Color.parseColor(strokeColor));
        return stateNoEnabledGradient;
    }

    /**
     * Requires styling and its accent to be non-null; the color is parsed on every call.
     */
    public int getAccentColor() {
        String colorString = styling.getAccent().getPrimary();
        return Color.parseColor(colorString);
    }

    public Drawable getBackground() {
        return background;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getGreyColor() {
        return context.getResources().getColor(R.color.white_grey_4);
    }

    public String getLabel() {
        return text;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setBackground(Drawable background) {
        this.background = background;
        notifyPropertyChanged(12);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(32);
    }

    public void setLabel(final String label) {
        this.text = label;
        notifyPropertyChanged(64);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(84);
    }
}
