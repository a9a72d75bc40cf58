/*
 * Mutable data holder for one row of the EPG grid: display name, image URL, id, number, labels and
 * a loading flag. EpgData reads these rows, and the child list holds the member channels when the
 * row is a group. The class has no logic beyond the getters and setters, except that
 * isChannelGroup marks the row kind.
 */
package com.drabelix.androidcore.epg.model;

import java.util.ArrayList;
import java.util.List;

public class EpgChannel {

    protected String imageUrl;
    protected String name;
    protected String id;

    protected int channelNumber;
    /**
     * Starts as a fresh empty list, so EpgData can call getChannelList().add(...) on a group
     * without first calling setChannelList.
     */
    protected List<EpgChannel> channelList = new ArrayList<>();

    protected ArrayList<EpgEventLabel> labels =  new ArrayList<>();
    protected boolean loading = false;

    public EpgChannel(){

    }

    /**
     * Leaves channelNumber at 0 and channelList empty, and stores the given labels list reference
     * itself.
     */
    public EpgChannel(String imageUrl, String name, String id, ArrayList<EpgEventLabel> labels) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.id = id;
        this.labels = labels;
    }

    public List<EpgChannel> getChannelList() {
        return channelList;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<EpgEventLabel> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    /**
     * Both range arguments are ignored; the result is just the flag set by setLoading, which
     * EpgData.addData resets to false when a batch arrives.
     */
    public boolean isLoading(long rangeStartTime, long rangeEndTime) {
        return loading;
    }

    /**
     * EpgChannelGroup overrides this to true; EpgData inserts such rows as group headers that have
     * an empty event list.
     */
    public boolean isChannelGroup() {
        return false;
    }

    public void setChannelList(List<EpgChannel> channelList) {
        this.channelList = channelList;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabels(ArrayList<EpgEventLabel> labels) {
        this.labels = labels;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }
}
