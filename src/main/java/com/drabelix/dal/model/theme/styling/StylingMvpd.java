/*
 * Holds three style strings for the Mvpd screen: code background, provider cell border color and
 * sign-in background. Instances are made through the nested Builder, whose chained setters collect
 * values and whose create() copies them into a new object. The plain getters and setters then read
 * or change those values on the built object.
 */
package com.drabelix.dal.model.theme.styling;

public class StylingMvpd {

    private String code_background;
    private String providers_cell_border_color;
    private String signin_background;

    public String getCode_background() {
        return code_background;
    }

    public void setCode_background(String code_background) {
        this.code_background = code_background;
    }

    public String getProviders_cell_border_color() {
        return providers_cell_border_color;
    }

    public void setProviders_cell_border_color(String providers_cell_border_color) {
        this.providers_cell_border_color = providers_cell_border_color;
    }

    public String getSignin_background() {
        return signin_background;
    }

    public void setSignin_background(String signin_background) {
        this.signin_background = signin_background;
    }

    /**
     * Private, so objects come only from Builder.create(); each builder field is copied once here,
     * so later builder changes do not reach an instance already built.
     */
    private StylingMvpd(StylingMvpd.Builder builder) {
        this.providers_cell_border_color = builder.providers_cell_border_color;
        this.signin_background = builder.signin_background;
        this.code_background = builder.code_background;
    }


    /**
     * Fields never set stay null in the built object; create() does not reset the builder, so one
     * builder can produce several objects with the same values.
     */
    public static class Builder {
        private String code_background;
        private String providers_cell_border_color;
        private String signin_background;

        public StylingMvpd create() {
            return new StylingMvpd(this);
        }

        public StylingMvpd.Builder setCodeBackground(String value) {
            this.code_background = value;
            return this;
        }

        public StylingMvpd.Builder setProvidersCellBorderColor(String value) {
            this.providers_cell_border_color = value;
            return this;
        }

        public StylingMvpd.Builder setSignInBackground(String value) {
            this.signin_background = value;
            return this;
        }
    }
}
