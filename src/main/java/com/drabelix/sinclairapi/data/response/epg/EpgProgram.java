package com.drabelix.sinclairapi.data.response.epg;

import java.util.List;

import n.b.c.y.c;

import s.c.a.a;
import s.c.a.d;
import s.c.a.f;
import s.c.a.n_2;

/**
 * The start and stop times are raw strings with no parsing, so callers must convert and compare
 * them.
 */
@n_2(name = "programme")
public class EpgProgram {

    @a
    @c("start")
    private String startDate;

    @a
    @c("stop")
    private String endDate;

    @a
    @c("channel")
    private String channelId;

    /**
     * A String, not a boolean, so isLiveProgram() returns the raw text and callers must interpret
     * it; compare ChannelStatusResponse, where it is a boolean.
     */
    @a
    @c("sinclair:isLiveProgram")
    private String isLiveProgram;

    @d
    @c("title")
    private LangValue title;

    @d
    @c("date")
    private String date;

    @d
    @c("desc")
    private LangValue description;

    /**
     * The list fields may be null instead of empty when nothing filled them.
     */
    @f
    @c("episode-num")
    private List<SystemValue> episodeId;

    @f
    @c("rating")
    private List<SystemValue> rating;

    @f
    @c("keyword")
    private List<LangValue> keyword;

    @d
    @c("category")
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

    /**
     * The name suggests a boolean, but this returns the raw String or null.
     */
    public String isLiveProgram() {
        return isLiveProgram;
    }

    public static class SystemValue {

        @a
        @c("system")
        private String system;

        @a
        @c("value")
        private String value;

        public String getSystem() {
            return system;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Pairs text with its lang value; either may be null.
     */
    public static class LangValue {

        @a
        @c("lang")
        private String lang;

        @a
        @c("value")
        private String value;

        public String getLang() {
            return lang;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Has a public setter so the category list can be supplied after construction.
     */
    @n_2(name = "category", strict = false)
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
