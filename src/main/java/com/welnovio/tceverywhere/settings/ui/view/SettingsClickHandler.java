/*
 * Declares the click and error callbacks that the settings screen handles for provider auth, user
 * login and password recovery.
 */
package com.welnovio.tceverywhere.settings.ui.view;

import android.view.View;

public interface SettingsClickHandler {

    public void onMvpdAuthClick(View view);

    public void onLoginClick(View view);

    public void onForgotPasswordClick(View view);

    public void showErrorDialog(String errorMessage);
}
