package com.drabelix.androidcore.epg.model;

import java.util.Date;

/**
 * Gives the day title drawn in the top left corner of EpgView.
 */
public interface EpgTitleProvider {

    /**
     * @param date the time at the left edge of the event area
     */
    String getTitleText(Date date);
}
