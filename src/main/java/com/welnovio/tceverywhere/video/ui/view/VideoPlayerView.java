/*
 * Base contract for a video player screen: it exposes its Context, loads or plays a teaser with a
 * title and a resumable flag, shows messages, receives DRM validation results and inherits
 * back-press handling.
 */
package com.welnovio.tceverywhere.video.ui.view;

import android.content.Context;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.sinclairapi.data.response.drm.DrmValidateResponse;

public interface VideoPlayerView extends BackPressHandler {

    Context getContext();

    void loadTeaserData(final ApiTeaserModel teaserModel, final String title, boolean resumable);

    void showMessage(String message);

    void onDrmValidated(DrmValidateResponse drmResponse);

    void playTeaser(final ApiTeaserModel teaserModel, final String title, boolean resumable);


}
