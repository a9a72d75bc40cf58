package com.drabelix.sinclairapi.data.response.epg;

import n.b.c.y.c;

import s.c.a.a;
import s.c.a.n_2;

/**
 * Height and width are kept as the raw strings, with no numeric parsing or check.
 */
@n_2(name = "icon")
public class EpgChannelIcon {

    @a
    @c("src")
    private String icon;

    @a
    @c("height")
    private String height;

    @a
    @c("width")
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
