/*
 * Holds three Color values read by snake_case keys: for the code screen, the provider list cells
 * and the sign-in background. Any missing one is null.
 */
package com.drabelix.sinclairapi.data.response.theme;

/**
 * TV provider (MVPD) screen styling.
 */
public class Mvpd {

    private Color code_background;

    private Color providers_cell_border_color;

    private Color signin_background;

    public Color getCode_background() {
        return code_background;
    }

    public Color getProviders_cell_border_color() {
        return providers_cell_border_color;
    }

    public Color getSignin_background() {
        return signin_background;
    }
}
