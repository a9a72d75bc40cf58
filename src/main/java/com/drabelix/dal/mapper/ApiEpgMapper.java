/*
 * Converts an EPG response into an EpgDataModel with one bundle model per response bundle. Each
 * bundle's channels are copied field by field. Its programs are mapped with their titles,
 * categories, descriptions, episode numbers and start and end times. Every program in a bundle is
 * given the ID of that bundle's first channel. Times go through getFormattedDate, and a program
 * whose mapping throws a RuntimeException inside the try block is dropped while the rest of the
 * bundle is kept.
 */
package com.drabelix.dal.mapper;

import com.drabelix.dal.model.epg.EpgChannelBundleModel;
import com.drabelix.dal.model.epg.EpgChannelModel;
import com.drabelix.dal.model.epg.EpgDataModel;
import com.drabelix.dal.model.epg.EpgEpisodeNumModel;
import com.drabelix.dal.model.epg.EpgProgramModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.sinclairapi.data.response.epg.EpgChannel;
import com.drabelix.sinclairapi.data.response.epg.EpgProgram;
import com.drabelix.sinclairapi.data.response.epg.EpgResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ApiEpgMapper {

    /**
     * A null bundle, channel or program list yields an empty list rather than null, so callers can
     * iterate every level.
     */
    public static EpgDataModel fromEpgResponse(EpgResponse epgResponse) {
        EpgDataModel epgDataModel = new EpgDataModel();

        List<EpgChannelBundleModel> EpgChannelBundleModels = new ArrayList<>();
        if (epgResponse.getEpgResponseBundles() != null) {
            for (EpgResponse.EpgResponseBundle epgResponseBundle : epgResponse.getEpgResponseBundles()) {
                EpgChannelBundleModel EpgChannelBundleModel = new EpgChannelBundleModel();

                List<EpgChannelModel> EpgChannelModels = new ArrayList<>();
                if (epgResponseBundle.getChannels() != null) {
                    for (EpgChannel epgChannel : epgResponseBundle.getChannels()) {
                        EpgChannelModel EpgChannelModel = new EpgChannelModel();
                        EpgChannelModel.setChannelId(epgChannel.getChannelId());
                        EpgChannelModel.setImageUrl(epgChannel.getIcon());
                        EpgChannelModel.setTitle(epgChannel.getName());

                        EpgChannelModel.setRestrictionModels(ApiTeaserMapper
                                .fromRestrictions(epgChannel.getRestriction()));
                        EpgChannelModels.add(EpgChannelModel);
                    }
                }
                EpgChannelBundleModel.setEpgChannelModels(EpgChannelModels);

                // Programs carry no channel of their own here, so all programs in the bundle get
                // the first channel's ID; a bundle with no channels gives them an empty ID.
                String channelId = EpgChannelModels.size() > 0 ? EpgChannelModels.get(0).getChannelId() : "";

                List<EpgProgramModel> epgProgramModels = new ArrayList<>();
                if (epgResponseBundle.getPrograms() != null) {
                    for (EpgProgram epgProgram : epgResponseBundle.getPrograms()) {
                        EpgProgramModel epgProgramModel = new EpgProgramModel();
                        // The live flag arrives as a string; Boolean.parseBoolean gives true only
                        // for "true" in any letter case, and false for null or anything else.
                        epgProgramModel.setLiveProgram(Boolean.parseBoolean(epgProgram.isLiveProgram()));
                        epgProgramModel.setChannelId(channelId);
                        epgProgramModel.setTitle(epgProgram.getTitle().getValue());
                        if (epgProgram.getCategory() != null) {
                            epgProgramModel.setTeaserCategory(new ArrayList<>());
                            if (epgProgram.getCategory() != null) {
                                for (EpgProgram.LangValue category : epgProgram.getCategory().getCategories()) {
                                    // Each category string is resolved through
                                    // PageLayoutCategory.valueFor and appended; the list is
                                    // created only when the program has a category.
                                    epgProgramModel.getTeaserCategory().add(PageLayoutCategory.valueFor(category.getValue()));
                                }
                            }
                        }
                        // Anything thrown from here on, such as a date that fits neither format,
                        // drops only this program, because it is added to the list only after
                        // every step succeeds.
                        try {
                            epgProgramModel.setStartTime(getFormattedDate(epgProgram.getStartDate()));
                            if (epgProgram.getDescription() != null) {
                                epgProgramModel.setDescription(epgProgram.getDescription().getValue());
                            }
                            epgProgramModel.setEndTime(getFormattedDate(epgProgram.getEndDate()));
                            if (epgProgram.getEpisodeId() != null) {
                                epgProgramModel.setEpisodeModels(new ArrayList<>());
                                for (EpgProgram.SystemValue episodeId : epgProgram.getEpisodeId()) {
                                    EpgEpisodeNumModel epgEpisodeNumModel = new EpgEpisodeNumModel();
                                    epgEpisodeNumModel.setSystem(episodeId.getSystem());
                                    epgEpisodeNumModel.setValue(episodeId.getValue());
                                    epgProgramModel.getEpisodeModels().add(epgEpisodeNumModel);
                                }
                            }
                            epgProgramModels.add(epgProgramModel);
                        } catch (RuntimeException e) {
                            //NOP
                        }
                    }
                }
                EpgChannelBundleModel.setEpgProgramModels(epgProgramModels);
                EpgChannelBundleModels.add(EpgChannelBundleModel);
            }
        }
        epgDataModel.setEpgChannelBundleModels(EpgChannelBundleModels);
        return epgDataModel;
    }

    /**
     * Accepts two shapes: the separator form with a numeric offset, whose zone comes from that
     * offset, or a compact form of fourteen digits optionally followed by " GMT", which is read as
     * UTC.
     */
    private static Date getFormattedDate(String dateString) throws RuntimeException {
        // New formatters are built on every call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        try {
            return localDateFormat.parse(dateString);
        } catch (ParseException e0) {
            SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // The compact form is cut at fixed positions: characters 0–4 year, 4–6 month, 6–8 day,
            // 8–10 hour, 10–12 minute and 12–14 second, then rejoined as yyyy-MM-ddTHH:mm:ss. A
            // string shorter than fourteen characters throws StringIndexOutOfBoundsException,
            // which the caller's catch treats like a parse failure.
            String dateModified = dateString.replace(" GMT", "");
            String yyyy = dateModified.substring(0, 4);
            String mm = dateModified.substring(4, 6);
            String dd = dateModified.substring(6, 8);
            String hh = dateModified.substring(8, 10);
            String MM = dateModified.substring(10, 12);
            String ss = dateModified.substring(12, 14);
            try {
                // The compact form carries no offset, so it is pinned to UTC instead of the
                // device's default zone.
                serverDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return serverDateFormat.parse(yyyy + "-" + mm + "-" + dd + "T" + hh + ":" + MM + ":" + ss);
            } catch (ParseException e1) {
                // Wrapped as a RuntimeException so that the catch in fromEpgResponse drops the
                // program.
                throw new RuntimeException("Incorrect date parsing, error:" + e1.getMessage());
            }
        }
    }
}
