/*
 * Maps a whole EPG document, whose root is tv, as a list of bundles, each holding the feed's
 * channel entries and programme entries under the keys channel and programme.
 */
package com.drabelix.sinclairapi.data.response.epg;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the tv root contain elements that no field maps without failing the parse.
 */
@Root(name = "tv", strict = false)
public class EpgResponse {

    private List<EpgResponseBundle> epgResponseBundles;

    public List<EpgResponseBundle> getEpgResponseBundles() {
        return epgResponseBundles;
    }

    public void setEpgResponseBundles(List<EpgResponseBundle> epgResponseBundles) {
        this.epgResponseBundles = epgResponseBundles;
    }

    public static class EpgResponseBundle {

        @SerializedName("channel")
        @ElementList
        private List<EpgChannel> channels;

        @SerializedName("programme")
        @ElementList
        private List<EpgProgram> programs;

        public List<EpgChannel> getChannels() {
            return channels;
        }

        public List<EpgProgram> getPrograms() {
            return programs;
        }
    }
}
