/*
 * Pairs a list of EPG channels with a list of programs, storing each list exactly as passed.
 * Nothing here links the two lists; a program carries its own channelId field.
 */
package com.drabelix.dal.model.epg;

import java.util.List;

public class EpgChannelBundleModel {
    private List<EpgChannelModel> epgChannelModels;
    private List<EpgProgramModel> epgProgramModels;

    public List<EpgChannelModel> getEpgChannelModels() {
        return epgChannelModels;
    }

    public List<EpgProgramModel> getEpgProgramModels() {
        return epgProgramModels;
    }

    public void setEpgChannelModels(List<EpgChannelModel> epgChannelModels) {
        this.epgChannelModels = epgChannelModels;
    }

    public void setEpgProgramModels(List<EpgProgramModel> epgProgramModels) {
        this.epgProgramModels = epgProgramModels;
    }
}
