/*
 * Maps one EPG channel either from XML, through Simple XML annotations, or from JSON, through Gson
 * keys. The display-name, id and icon fields serve both formats, while the restriction list is
 * read only from JSON.
 */
package com.drabelix.sinclairapi.data.response.epg;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "channel", strict = false)
public class EpgChannel {

    @Element
    @SerializedName("display-name")
    private String name;

    @Attribute
    @SerializedName("id")
    private String channelId;

    @Element
    @SerializedName("icon")
    private EpgChannelIcon channelIcon;

    @SerializedName("media:restriction")
    private List<ParsedComponent.Content.Restriction> restriction;

    public String getChannelId() {
        return channelId;
    }

    /**
     * Returns the src of the nested icon and requires channelIcon to be set; for a channel parsed
     * without an icon this throws NullPointerException.
     */
    public String getIcon() {
        return channelIcon.getIcon();
    }

    public String getName() {
        return name;
    }

    public List<ParsedComponent.Content.Restriction> getRestriction() {
        return restriction;
    }
}
