/*
 * Read-only EPG data source that EpgView queries by index; hasData tells whether there is anything
 * to draw.
 */
package com.drabelix.androidcore.epg.model;

import java.util.List;

/**
 * The rows EpgView draws: channel i owns the event list i.
 */
public interface EpgDataType {

    EpgChannel getChannel(int index);

    int getChannelCount();

    EpgEvent getEvent(int channelIndex, int eventIndex);

    List<EpgEvent> getEvents(int index);

    boolean hasData();
}
