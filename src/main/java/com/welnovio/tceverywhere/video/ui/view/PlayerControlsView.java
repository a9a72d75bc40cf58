/*
 * Declares what a player controls view must do beyond VideoPlayerView: loading and spinner
 * indicators, showing and hiding controls and play/pause buttons, seeking, toggling sound and
 * playback, retrying DRM, reacting to ad and ready states, and loading or describing teasers.
 */
package com.welnovio.tceverywhere.video.ui.view;

import com.drabelix.dal.model.teaser.ApiTeaserModel;

public interface PlayerControlsView extends VideoPlayerView{


    void hideLoading();

    void showLoading();

    void showControls();

    void hideControls();

    void loadTeaser(ApiTeaserModel teaserModel);

    void showError(String title);

    void onPlaybackCompleted();

    void hidePlayButton();

    void showPlayButton();

    void showPauseButton();

    void exitFullScreen();

    void showSpinner();

    void togglePlayPause();

    void seekTo(long newTime);

    void hideSpinner();

    void toggleSound();

    long getPosition();

    void resume();

    void showVideoInfo(final ApiTeaserModel teaserModel);

    void retryDrm();

    void onBackPressed();
    void onAdStateChanged(boolean isAdPlaying);
    void onVideoReady();
    void prepareForPlayerSetup();
}
