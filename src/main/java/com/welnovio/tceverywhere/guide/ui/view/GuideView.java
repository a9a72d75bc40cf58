/*
 * Display calls for the guide; in the fragment, showEpgData must run before updateEpgData, which
 * attaches events to the channels that showEpgData built.
 */
package com.welnovio.tceverywhere.guide.ui.view;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.model.epg.EpgDataModel;

public interface GuideView extends BackPressHandler {

    void showEpgData(EpgDataModel data);

    void updateEpgData(EpgDataModel data);

    void hideChannelProgress(int index);

    void showConflictError(String message);
}
