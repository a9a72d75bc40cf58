/*
 * Holds the guide's list of channel bundles. The getter returns the list itself, so adding to it
 * changes the model, while the setter replaces the list.
 */
package com.drabelix.dal.model.epg;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide: one bundle per channel request, each pairing channels with their programs. Starts
 * with an empty list, so bundles can be added to a new model.
 */
public class EpgDataModel {

    private List<EpgChannelBundleModel> epgChannelBundleModels = new ArrayList<>();

    public List<EpgChannelBundleModel> getEpgChannelBundleModels() {
        return epgChannelBundleModels;
    }

    public void setEpgChannelBundleModels(List<EpgChannelBundleModel> epgChannelBundleModels) {
        this.epgChannelBundleModels = epgChannelBundleModels;
    }
}
