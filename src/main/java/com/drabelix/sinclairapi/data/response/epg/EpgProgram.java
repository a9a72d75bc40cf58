/*
 * Maps one EPG programme from XML through Simple XML or from JSON through Gson. Start, stop,
 * channel and the live flag are attributes, while title, date, description, episode numbers,
 * ratings, keywords and category are child elements. Texts arrive as small lang/value or
 * system/value pairs rather than bare strings, and nothing is parsed or converted.
 */
package com.drabelix.sinclairapi.data.response.epg;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "programme")
public class EpgProgram {

    /**
     * Start and stop are kept as the raw strings from the feed, so any time arithmetic must parse
     * them first.
     */
    @Attribute
    @SerializedName("start")
    private String startDate;

    @Attribute
    @SerializedName("stop")
    private String endDate;

    @Attribute
    @SerializedName("channel")
    private String channelId;

    /**
     * The live flag stays a string, and isLiveProgram below returns it unchanged, so callers
     * compare text rather than test a boolean; in JSON a missing key gives null.
     */
    @Attribute
    @SerializedName("sinclair:isLiveProgram")
    private String isLiveProgram;

    @Element
    @SerializedName("title")
    private LangValue title;

    @Element
    @SerializedName("date")
    private String date;

    @Element
    @SerializedName("desc")
    private LangValue description;

    @ElementList
    @SerializedName("episode-num")
    private List<SystemValue> episodeId;

    @ElementList
    @SerializedName("rating")
    private List<SystemValue> rating;

    @ElementList
    @SerializedName("keyword")
    private List<LangValue> keyword;

    @Element
    @SerializedName("category")
    private CategoryBundle category;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public LangValue getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public LangValue getDescription() {
        return description;
    }

    public List<SystemValue> getEpisodeId() {
        return episodeId;
    }

    public List<SystemValue> getRating() {
        return rating;
    }

    public List<LangValue> getKeyword() {
        return keyword;
    }

    public CategoryBundle getCategory() {
        return category;
    }

    public String isLiveProgram() {
        return isLiveProgram;
    }

    public static class SystemValue {

        @Attribute
        @SerializedName("system")
        private String system;

        @Attribute
        @SerializedName("value")
        private String value;

        public String getSystem() {
            return system;
        }

        public String getValue() {
            return value;
        }
    }

    public static class LangValue {

        @Attribute
        @SerializedName("lang")
        private String lang;

        @Attribute
        @SerializedName("value")
        private String value;

        public String getLang() {
            return lang;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Unlike the programme root, the category root is non-strict, so unknown parts of a category
     * element are skipped; the categories list carries no XML or JSON annotation of its own.
     */
    @Root(name = "category", strict = false)
    public static class CategoryBundle {
        List<LangValue> categories;

        public List<LangValue> getCategories() {
            return categories;
        }

        public void setCategories(List<LangValue> categories) {
            this.categories = categories;
        }
    }
}
