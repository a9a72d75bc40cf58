package com.drabelix.sinclairapi.data.response.theme;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the <code>linear_gradient</code> array for this gradient object and the gradient_url
 * path as well.
 */
public class Gradient {

    /**
     * The JSON key uses a hyphen, so the annotation is needed; linear_gradient below matches its
     * key by field name.
     */
    @SerializedName("gradient-url")
    private String gradient_url;

    private List<LinearGradient> linear_gradient;

    public String getGradient_url() {
        return gradient_url;
    }

    public List<LinearGradient> getLinear_gradient() {
        return linear_gradient;
    }
}
