package com.drabelix.smartexoplayer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;
import com.drabelix.smartexoplayer.style.TrackSelectionViewStyle;
import com.drabelix.smartexoplayer.style.TrackSelectorStyle;
import com.drabelix.smartexoplayer.ui.BasePlaybackControlView;
import com.drabelix.smartexoplayer.ui.TrackSelectionDialog;
import com.drabelix.smartexoplayer.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ColorRes;
import app.databinding.DimenRes;
import app.databinding.StringRes;

public class TrackSelector {

    /**
     * Both lists are refilled in place by onTrackOptions and handed by reference to each dialog,
     * so an open dialog sees later refills.
     */
    private List<TrackInfo> audioTracks, subtitlesTracks;

    /**
     * Must be set through setTrackPreferences before any click handler or isToggleOn runs; those
     * dereference it without a null check.
     */
    private TrackPreferences trackPreferences;

    private BasePlaybackControlView controlsView;
    private TrackSelectorStyle style;
    private Context context;

    /**
     * Constructs a TrackSelector object to enable track selection from a dialog
     * and to be used with PlayerControlView by listening to presentation tracks
     * options and setting audio and caption controls visibilities
     * accordingly.
     *
     * @param context - required for the {@link TrackSelectionDialog}.
     */
    public TrackSelector(Context context) {
        this.context = context;

        audioTracks = new ArrayList<>();
        subtitlesTracks = new ArrayList<>();

        TypedValue accentColorValue = new TypedValue();
        // The resolved accent colour is not stored or used afterwards.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accentColorValue, true);

        // A default style is always present, so showDialog never passes a null style unless
        // setStyle(null) is called.
        this.style = new DefaultTrackSelectorStyle(context.getResources());
    }

    /**
     * Invokes creation of {@link TrackSelectionDialog} with views according to parameters
     * and sets the callback {@link DialogInterface.OnDismissListener}.<br/><br/>
     * Also, invokes {@link BasePlaybackControlView#onDialogCreate(TrackSelectionDialog)} if
     * controlsView is set.
     *
     * @param audio     - whether the audio track view should be shown
     * @param subtitles - whether the subtitles track view should be shown
     */
    private void showDialog(final boolean audio, final boolean subtitles) {
        // A new dialog is built on every click; the flags choose which track views it contains.
        final TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog(context,
            audio, subtitles, audioTracks, subtitlesTracks, trackPreferences);
        trackSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Preferences are written back only on dismiss, and only for the sections the
                // dialog showed, so a subtitles-only dialog leaves the audio preference untouched.
                if (controlsView != null) {
                    controlsView.onDialogDismiss(trackSelectionDialog);
                }
                if (audio) {
                    trackPreferences.setAudio(trackSelectionDialog.getAudioPreference());
                }
                if (subtitles) {
                    trackPreferences.setSubtitles(trackSelectionDialog.getSubtitlesPreference());
                }
            }
        });
        trackSelectionDialog.setStyle(style);
        trackSelectionDialog.show();

        // Called after show(), so the controls view receives a dialog that is already on screen.
        if (controlsView != null) {
            controlsView.onDialogCreate(trackSelectionDialog);
        }
    }

    /**
     * Whether there is a need to toggle a subtitle track in a shortcut-fashion instead of
     * offering two options view in a dialog via TrackSelectionView -
     * when there is only one audio and one subtitle track.
     *
     * @return true - if there is a need to toggle a subtitle track in a shortcut-fashion,
     *         false - if there is a need to choose both an audio and a subtitle track via a dialog.
     */
    public boolean isInToggleMode() {
        // Exactly one of each; with zero subtitle tracks this is false and the tracks button opens
        // the full dialog instead.
        return audioTracks.size() == 1 && subtitlesTracks.size() == 1;
    }

    /**
     * @return true - if a subtitle track is currently enabled.
     */
    public boolean isToggleOn() {
        // A null subtitle preference counts as off.
        return trackPreferences.getSubtitles() != null && !trackPreferences.getSubtitles().isDisabled();
    }

    /**
     * Invoked when the audio button has been clicked.<br/>
     * Invokes {@link #showDialog(boolean, boolean)} as only {@link TrackSelectionView} for audio
     * should be created.
     */
    public void onPlayerControlClickAudio() {
        showDialog(true, false);
    }

    /**
     * Invoked when the captions button has been clicked; opens a dialog with only the subtitle
     * view.
     */
    public void onPlayerControlClickCaptions() {
        showDialog(false, true);
    }

    /**
     * Invoked when the tracks button has been clicked.<br/>
     * If {@link #isInToggleMode()} returns <code>true</code> - toggles the subtitles track,
     * otherwise - invokes {@link #showDialog(boolean, boolean)} with both audio and subtitle
     * views.
     */
    public void onPlayerControlClickTracks() {
        if (isInToggleMode()) {
            // Toggle mode guarantees exactly one subtitle track, so index 0 is always present
            // here.
            trackPreferences.toggleSubtitle(TrackPreference.forTrackInfo(subtitlesTracks.get(0)));
        } else {
            showDialog(true, true);
        }
    }

    /**
     * Sorts the available presentation tracks into audio and subtitle tracks
     * and updates the controls view accordingly.
     *
     * @param trackInfos - a list with the available track options.
     */
    public void onTrackOptions(List<TrackInfo> trackInfos) {
        // Previous tracks are dropped first, so each call replaces the whole set rather than
        // appending.
        audioTracks.clear();
        subtitlesTracks.clear();
        for (TrackInfo track : trackInfos) {
            // Only the exact type strings "audio" and "subtitles" are kept; other types are
            // ignored. A track with a null type throws here.
            if (track.getType().equals("audio")) {
                audioTracks.add(track);
            } else if (track.getType().equals("subtitles")) {
                subtitlesTracks.add(track);
            }
        }

        // With one audio track there is nothing to pick, so the audio control stays hidden; one
        // subtitle track is enough for captions since it can be turned off.
        if (controlsView != null) {
            // Audio control for more than one audio track, captions control for any subtitle track
            controlsView.setTrackSelectorVisibleInternal(
                audioTracks.size() > 1,
                subtitlesTracks.size() > 0
            );
        }
    }

    /**
     * May be null; every use of controlsView is guarded.
     */
    public void setControlsView(BasePlaybackControlView controlsView) {
        this.controlsView = controlsView;
    }

    public void setStyle(TrackSelectorStyle style) {
        this.style = style;
    }

    public void setTrackPreferences(TrackPreferences trackPreferences) {
        this.trackPreferences = trackPreferences;
    }

    /**
     * Titles are upper-cased with the default locale, and each getter builds a new object per
     * call.
     */
    public static class DefaultTrackSelectorStyle implements TrackSelectorStyle {

        private Resources resources;

        public DefaultTrackSelectorStyle(Resources resources) {
            this.resources = resources;
        }

        @Override
        public String getAudioTitle() {
            return resources.getString(StringRes.audio).toUpperCase();
        }

        @Override
        public Drawable getBackgroundDrawable() {
            return new ColorDrawable(resources.getColor(ColorRes.semi_black_2));
        }

        @Override
        public Rect getSelectorPadding() {
            // The same pixel size is used on all four sides.
            int padding = resources.getDimensionPixelSize(DimenRes.smart_exo_player_spacing_xlarge);
            return new Rect(padding, padding, padding, padding);
        }

        @Override
        public TrackSelectionViewStyle getSelectorStyle() {
            return new TrackSelectionView.DefaultTrackSelectionViewStyle(resources);
        }

        @Override
        public String getSubtitleTitle() {
            return resources.getString(StringRes.subtitles).toUpperCase();
        }

        @Override
        public boolean isCloseVisible() {
            return true;
        }
    }
}
