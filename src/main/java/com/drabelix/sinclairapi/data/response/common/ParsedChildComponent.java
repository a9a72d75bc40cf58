/*
 * Wrapper that maps the component key to a nested ParsedComponent, so component trees can nest to
 * any depth.
 */
package com.drabelix.sinclairapi.data.response.common;

import com.google.gson.annotations.SerializedName;

public class ParsedChildComponent {
    @SerializedName("component")
    private ParsedComponent parsedComponent;

    public ParsedComponent getParsedComponent() {
        return parsedComponent;
    }
}
