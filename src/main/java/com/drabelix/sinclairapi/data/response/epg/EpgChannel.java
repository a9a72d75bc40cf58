package com.drabelix.sinclairapi.data.response.epg;

import com.drabelix.sinclairapi.data.response.common.ParsedComponent;

import java.util.List;

import n.b.c.y.c;

import s.c.a.a;
import s.c.a.d;
import s.c.a.n_2;

@n_2(name = "channel", strict = false)
public class EpgChannel {

    @d
    @c("display-name")
    private String name;

    @a
    @c("id")
    private String channelId;

    @d
    @c("icon")
    private EpgChannelIcon channelIcon;

    @c("media:restriction")
    private List<ParsedComponent.Content.Restriction> restriction;

    public String getChannelId() {
        return channelId;
    }

    /**
     * Throws NullPointerException when channelIcon is null, while the other getters just return
     * null.
     */
    public String getIcon() {
        return channelIcon.getIcon();
    }

    public String getName() {
        return name;
    }

    /**
     * May be null rather than empty when nothing filled it.
     */
    public List<ParsedComponent.Content.Restriction> getRestriction() {
        return restriction;
    }
}
