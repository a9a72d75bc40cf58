/*
 * Abstract form binding that exposes the username and password input layouts, the terms checkbox
 * and the terms text, plus a StyledButtonModel held for subclasses that bind colours from it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.CustomEditText;
import com.drabelix.androidcore.utils.StyleableCheckBox;
import com.drabelix.androidcore.utils.StyleableTextInputLayout;

public abstract class FormBindingBase
    extends ViewDataBinding {
    public final StyleableTextInputLayout usernameLayout;
    public final StyleableTextInputLayout passwordLayout;
    public final StyleableCheckBox termsCheckBox;
    public final TextView termsText;
    /**
     * Written by a subclass's setState and read in its executeBindings. In SubscribeFormBinding a
     * null value makes every colour fall back to 0.
     */
    protected StyledButtonModel themeState;

    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount, TextView priceText, TextView titleText, StyleableTextInputLayout usernameLayout, StyleableTextInputLayout passwordLayout, CustomEditText passwordEditText, StyleableCheckBox termsCheckBox, TextView termsText, CustomEditText usernameEditText) {
        super(bindingComponent, root, localFieldCount);
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
    }

    /**
     * In SubscribeFormBinding this watches the model as local field 0, marks it dirty and requests
     * a rebind.
     */
    public abstract void setState(StyledButtonModel state);
}
