package com.drabelix.androidcore.utils;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class SeekBarProgressHelper {
    public static final SeekBarProgressHelper INSTANCE = new SeekBarProgressHelper();

    private SeekBarProgressHelper(){
    }


    /** check if given startDate and endDate are between current date time
     * @param startDate start date of event
     * @param endDate end date of event
     * @return true if start date <= current date time <= endDate
     */
    public static final boolean isLive(@NotNull Date startDate, @NotNull Date endDate) {
        Calendar now= Calendar.getInstance();
        long nowTime = now.getTimeInMillis();
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        // Both ends are inclusive.
        return startTime <= nowTime && endTime >= nowTime;
    }

    /**
     * Calculate seek bar position
     * @param maximumProgress max progress , should be in range of 0 to 10000
     * @param startTimestamp timeslot start time
     * @param endTimestamp timeslot end time
     * @return int value for seek/progress bar to set
     */
    public static final int calculateSeekBarProgress(long maximumProgress, long startTimestamp, long endTimestamp) {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        long currentTime = date.getTime();
        long duration = endTimestamp - startTimestamp;
        long totalTimePassed = currentTime - startTimestamp;
        // The result is not capped, so it goes below 0 before the start and past the maximum after
        // the end.
        return (int) (totalTimePassed * maximumProgress / duration);
    }
}
