/*
 * A plain holder of config strings with public, mutable fields. It declares no serialVersionUID,
 * so adding, renaming or retyping a field changes the computed one. Saved copies would then fail
 * to load back.
 */
package com.drabelix.sinclairapi.data.response.theme;

import java.io.Serializable;

/**
 * Texts and addresses of the config that the app shows or builds links from. The fields are
 * public because the app fills mvpdDescription in at run time and saves the config with it.
 */
public class ConfigTexts implements Serializable {
    public String baseUrl;
    public String mvpdDescription;
    public String mvpdLabel;
    public String mvpdProvidersPath;
    public String mvpdRestrictionText;
    public String elraraRestrictionText;
}
