/*
 * Maps an icon's src, height and width attributes from XML or JSON; height and width stay unparsed
 * strings, and getIcon returns the src.
 */
package com.drabelix.sinclairapi.data.response.epg;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "icon")
public class EpgChannelIcon {

    @Attribute
    @SerializedName("src")
    private String icon;

    @Attribute
    @SerializedName("height")
    private String height;

    @Attribute
    @SerializedName("width")
    private String width;

    public String getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getWidth() {
        return width;
    }
}
