package com.drabelix.androidcore.epg.model;

import java.util.ArrayList;

/**
 * Times are in milliseconds, per the constructor docs.
 */
public class EpgEvent {
    protected final String id;
    protected long startTime;
    protected long endTime;
    protected final String title;
    protected final ArrayList<EpgEventLabel> labels;

    private String shortText = null;

    /**
     * @param id         - id of the event, mainly used to compare different events
     * @param startTime  - event start time in milliseconds
     * @param endTime    - event end time in milliseconds
     * @param title      - title of the event
     * @param labels     - list of event labels
     */
    public EpgEvent(String id, long startTime, long endTime, String title,
            ArrayList<EpgEventLabel> labels) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.labels = labels;
    }

    public EpgEvent(String id, long startTime, long endTime, String title) {
        this(id, startTime, endTime, title, new ArrayList<EpgEventLabel>());
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public ArrayList<EpgEventLabel> getLabels() {
        return labels;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * A stored short text wins over the title until updateTime clears it.
     */
    public String getTextToDraw() {
        return shortText != null ? shortText : title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Both ends are inclusive, so an event is live at exactly its start and end millisecond.
     */
    public boolean isLive(long now) {
        return startTime <= now && now <= endTime;
    }

    public void saveShortText(String text) {
        this.shortText = text;
    }

    /**
     * The short text is dropped because it may no longer fit the new duration.
     */
    public void updateTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.shortText = null;
    }
}
