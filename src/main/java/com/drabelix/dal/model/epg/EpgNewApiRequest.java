package com.drabelix.dal.model.epg;

/**
 * A request for the programs of a channel: the channel key, the start time and the number of
 * days wanted.
 */
public class EpgNewApiRequest {

    private final String channels;
    private final String startTime;
    private final int daysRequested;
    private int gatewayTimeouts;

    public EpgNewApiRequest(String channels, String startTime, int daysRequested) {
        this.channels = channels;
        this.startTime = startTime;
        this.daysRequested = daysRequested;
    }

    public String getChannels() {
        return channels;
    }

    public int getDaysRequested() {
        return daysRequested;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Counts one more gateway timeout of this request and returns how many there have been.
     */
    public int countGatewayTimeout() {
        return ++gatewayTimeouts;
    }
}
