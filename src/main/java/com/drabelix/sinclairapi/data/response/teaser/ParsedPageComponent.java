package com.drabelix.sinclairapi.data.response.teaser;

import com.google.gson.annotations.SerializedName;
import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.util.List;

/**
 * A container for parsed array of components within a <code>ParsedTeaserResponse.ParsedChannel</code>
 * object.
 */
public class ParsedPageComponent {

    /**
     * Maps the JSON key "component"; the list is null when the key is absent, not empty.
     */
    @SerializedName("component")
    private List<ParsedComponent> parsedComponent;

    @SerializedName("id")
    private String id;

    /**
     * Retrieve the ID for this parsedPageComponent.
     *
     * @return a <code>String</code> describing the ID.
     */
    public String getId() {
        return id;
    }

    /**
     * Retrieve an array of parsed components.
     *
     * @return an array of parsed components.
     */
    public List<ParsedComponent> getParsedComponent() {
        return parsedComponent;
    }

    /**
     * Modify the ID of this parsed component.
     *
     * @param id the ID <code>String</code> to substitute.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Modify the parsed component in this holder.
     *
     * @param parsedComponent an array of <code>ParsedComponent</code> objects used to substitute.
     */
    public void setParsedComponent(List<ParsedComponent> parsedComponent) {
        this.parsedComponent = parsedComponent;
    }
}
