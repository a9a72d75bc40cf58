/*
 * Turns the data-layer guide model into the guide widget's EpgData in two passes. buildChannels
 * creates one channel per channel model, in bundle order, each with an empty event list.
 * attachEvents later fills those lists by matching each channel's id against the first channel of
 * every bundle in the guide.
 */
package app.epg.mapper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.epg.label.LabelDrawables;
import app.epg.model.EpgEventItem;
import app.epg.model.EpgOffsets;

import com.welnovio.tceverywhere.global.utils.EpgLabelFactory;
import com.drabelix.androidcore.epg.model.EpgChannel;
import com.drabelix.androidcore.epg.model.EpgData;
import com.drabelix.androidcore.epg.model.EpgEvent;
import com.drabelix.dal.model.epg.EpgChannelBundleModel;
import com.drabelix.dal.model.epg.EpgChannelModel;
import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.epg.EpgProgramModel;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EpgDataMapper {

    public static EpgData buildChannels(Context context, EpgDataModel epgData, StylingModel styling, EpgOffsets epgOffset) {
        // LinkedHashMap keeps channels in bundle order, then in order within each bundle.
        final Map<EpgChannel, List<EpgEvent>> channels = new LinkedHashMap<>();

        for (EpgChannelBundleModel channelBundle : epgData.getEpgChannelBundleModels()) {
            for (EpgChannelModel channelData : channelBundle.getEpgChannelModels()) {
                EpgChannel channel = new EpgChannel();

                channel.setId(channelData.getChannelId());
                channel.setImageUrl(channelData.getImageUrl());
                channel.setName(channelData.getTitle());
                // label id 2 is the "plus" label
                Drawable plusDrawable = channelData.hasPlusLabel() ? LabelDrawables
                    .getDrawable(2, context, styling) :
                    null;
                // Labels are built for every channel, with a null drawable when the channel has no
                // plus label.
                channel.setLabels(EpgLabelFactory.COMPANION.createLabels(plusDrawable, epgOffset));

                channels.put(channel, new ArrayList<>());
            }
        }

        return new EpgData(channels);
    }

    public static void attachEvents(Context context, EpgData epgData, EpgDataModel guide, StylingModel styling) {
        for (int channelIndex = 0; channelIndex < epgData.getChannelCount(); channelIndex++) {
            EpgChannel channel = epgData.getChannel(channelIndex);
            List<EpgEvent> events = new ArrayList<>();

            // Only a bundle's first channel is compared, so other channels of the same bundle get
            // no events here. If several bundles match, their events go into one list.
            for (EpgChannelBundleModel channelBundle : guide.getEpgChannelBundleModels()) {
                if (channelBundle.getEpgChannelModels() == null || channelBundle.getEpgChannelModels().size() <= 0) continue;

                final EpgChannelModel bundleChannel = channelBundle.getEpgChannelModels().get(0);

                if (!channel.getId().equals(bundleChannel.getChannelId())) continue;

                // Reset for each bundle, so the overlap clamp below works only within one bundle's
                // programmes.
                long prevEndTime = 0;

                for (EpgProgramModel program : channelBundle.getEpgProgramModels()) {
                    // label id 1 is the "live" label
                    Drawable live = program.isLiveProgram() ? LabelDrawables
                        .getDrawable(1, context, styling) :
                        null;
                    // The start is moved to the previous end to remove overlap. A program ending
                    // at 1000 followed by one from 950 to 1200 gives an event from 1000 to 1200.
                    long startTime = Math.max(program.getStartTime().getTime(), prevEndTime);
                    events.add(new EpgEventItem(program.getEpisodeId(), startTime,
                        program.getEndTime().getTime(), program.getTitle(), live, program.getDescription()
                    ));
                    prevEndTime = program.getEndTime().getTime();
                }
            }

            // Channels with no matched programmes keep their current events and progress state.
            // Progress is cleared only when events were set.
            if (events.size() > 0) {
                epgData.setEventsForChannel(channelIndex, events);
                epgData.setProgressOfChannel(channelIndex, false);
            }
        }
    }
}
