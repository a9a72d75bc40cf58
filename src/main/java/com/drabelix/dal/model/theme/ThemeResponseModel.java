/*
 * Carries two final references set once in the constructor. Neither is copied or null-checked, so
 * callers get back exactly the objects passed in.
 */
package com.drabelix.dal.model.theme;

import com.drabelix.sinclairapi.data.response.theme.ThemeResponse;

/**
 * A loaded config: the theme model mapped from it, and the config itself, which the app keeps
 * (with its texts) for the next start.
 */
public class ThemeResponseModel {

    private final ThemeModel themeModel;
    /**
     * The constructor takes whatever the caller passes and does not derive this from themeModel,
     * so the caller must supply a matching pair.
     */
    private final ThemeResponse themeResponse;

    public ThemeResponseModel(ThemeModel themeModel, ThemeResponse themeResponse) {
        this.themeModel = themeModel;
        this.themeResponse = themeResponse;
    }

    public ThemeModel getThemeModel() {
        return themeModel;
    }

    public ThemeResponse getThemeResponse() {
        return themeResponse;
    }
}
