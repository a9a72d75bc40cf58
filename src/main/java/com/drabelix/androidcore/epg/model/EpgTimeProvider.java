package com.drabelix.androidcore.epg.model;

/**
 * Gives EpgView the current time and the short time labels of its time bar.
 */
public interface EpgTimeProvider {

    /**
     * @return the current time in milliseconds since epoch
     */
    long getNow();

    /**
     * @param time   time in milliseconds since epoch
     * @param use24h true for a 24-hour label, false for the locale's short time
     */
    String getShortTime(long time, boolean use24h);
}
