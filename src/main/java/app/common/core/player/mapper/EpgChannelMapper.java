/*
 * Copies a guide channel's id, image URL and name into a new data-layer channel. The name becomes
 * the title, and every other field of the new model keeps its default. The channel must not be
 * null.
 */
package app.common.core.player.mapper;

import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.dal.model.epg.EpgChannelModel;

/**
 * Turns a channel picked in the guide back into the data-layer channel the player loads; the
 * inverse of EpgDataMapper.buildChannels.
 */
public final class EpgChannelMapper {

    private EpgChannelMapper() {
    }

    public static EpgChannelModel map(EpgChannel channel) {
        EpgChannelModel model = new EpgChannelModel();
        model.setChannelId(channel.getId());
        model.setImageUrl(channel.getImageUrl());
        model.setTitle(channel.getName());
        return model;
    }
}
