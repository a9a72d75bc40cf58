package com.drabelix.sinclairapi.data.response.epg;

import java.util.List;

import n.b.c.y.c;

import s.c.a.f;
import s.c.a.n_2;

/**
 * The bundle list is null until it is set; getters never create an empty list.
 */
@n_2(name = "tv", strict = false)
public class EpgResponse {

    private List<EpgResponseBundle> epgResponseBundles;

    public List<EpgResponseBundle> getEpgResponseBundles() {
        return epgResponseBundles;
    }

    public void setEpgResponseBundles(List<EpgResponseBundle> epgResponseBundles) {
        this.epgResponseBundles = epgResponseBundles;
    }

    /**
     * Channels and programmes sit in separate lists; programmes are linked to channels only
     * through the channelId strings.
     */
    public static class EpgResponseBundle {

        @c("channel")
        @f
        private List<EpgChannel> channels;

        @c("programme")
        @f
        private List<EpgProgram> programs;

        public List<EpgChannel> getChannels() {
            return channels;
        }

        public List<EpgProgram> getPrograms() {
            return programs;
        }
    }
}
