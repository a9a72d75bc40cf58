/*
 * Abstract login-form binding that exposes the logo, form container, submit button, both input
 * layouts and the progress container as public fields, plus a bindable StyledButtonModel for
 * subclasses to fill.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

/**
 * Base binding for the login form. It keeps six of the ten views it receives. Both edit
 * texts, the helper text and the error text are accepted but not stored, so subclasses hold their
 * own references.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView channelLogo;

    @NonNull
    public final android.widget.LinearLayout loginLayout;

    @NonNull
    public final android.widget.Button loginButton;

    @NonNull
    public final com.drabelix.androidcore.utils.StyleableTextInputLayout usernameLayout;

    @NonNull
    public final com.drabelix.androidcore.utils.StyleableTextInputLayout passwordLayout;

    @NonNull
    public final android.widget.FrameLayout progressLayout;

    @Bindable protected StyledButtonModel viewModel;

    /**
     * Parameter names differ from the field names: logo becomes channelLogo, contentLayout becomes
     * loginLayout, submitButton becomes loginButton, emailInput becomes usernameLayout and
     * passwordInput becomes passwordLayout. Only the declared types are checked, so swapping two
     * views of the same type goes unnoticed.
     */
    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView logo,
         android.widget.LinearLayout contentLayout,
         android.widget.Button submitButton,
         com.drabelix.androidcore.utils.StyleableTextInputLayout emailInput,
         com.drabelix.androidcore.utils.StyleableTextInputLayout passwordInput,
         com.drabelix.androidcore.utils.CustomEditText emailEditText,
         android.widget.TextView helperText,
         com.drabelix.androidcore.utils.CustomEditText passwordEditText,
         android.widget.FrameLayout progressLayout,
         android.widget.TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLogo = logo;
        this.loginLayout = contentLayout;
        this.loginButton = submitButton;
        this.usernameLayout = emailInput;
        this.passwordLayout = passwordInput;
        this.progressLayout = progressLayout;
    }
}
