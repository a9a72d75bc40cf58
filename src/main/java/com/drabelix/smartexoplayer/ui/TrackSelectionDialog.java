/*
 * Full-screen dialog that wraps a TrackSelectionView to let the user pick an audio track, a
 * subtitle track or both. The constructor only stores the flags, track lists and current
 * preferences; onCreate inflates the layout and pushes them into the view, then applies the
 * optional TrackSelectorStyle, so setStyle must be called before the dialog is created to take
 * effect. The dialog listens to its own selection view and closes after a pick only when a style
 * hides the close button; the chosen preferences are read back through the two getters.
 */
package com.drabelix.smartexoplayer.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;
import com.drabelix.smartexoplayer.style.TrackSelectorStyle;

import java.util.List;

import app.databinding.LayoutIds;
import app.databinding.StyleIds;
import app.databinding.ViewIds;

public class TrackSelectionDialog extends Dialog implements TrackSelectionView.SelectionListener
{
    private final boolean audio;
    private final boolean subtitles;
    private List<TrackInfo> audioTracks;
    private ImageView closeView;
    private TrackPreferences trackPreferences;
    private TrackSelectorStyle style;
    private List<TrackInfo> subtitlesTracks;
    private TrackSelectionView trackSelectionView;

    public TrackSelectionDialog(Context context, boolean audio, boolean subtitles, List<TrackInfo> audioTracks, List<TrackInfo> subtitlesTracks, TrackPreferences trackPreferences)
    {
        super(context, StyleIds.FullscreenDialog);
        this.audio = audio;
        this.subtitles = subtitles;
        this.audioTracks = audioTracks;
        this.subtitlesTracks = subtitlesTracks;
        this.trackPreferences = trackPreferences;

        // Cancel and outside-touch dismissal stay on because the close icon is hidden unless a
        // style shows it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Must run here, before setContentView in onCreate, since Android rejects window features
        // requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // Private methods.

    private void setCloseVisible(boolean visible)
    {
        this.closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads straight from the selection view, so it only works after onCreate has run; before that
     * trackSelectionView is null.
     */
    public TrackPreference getAudioPreference()
    {
        return this.trackSelectionView.getAudioPreference();
    }

    public TrackPreference getSubtitlesPreference()
    {
        return this.trackSelectionView.getSubtitlesPreference();
    }

    /**
     * With no style set the dialog stays open after a pick; a style that hides the close icon
     * makes each audio pick dismiss it instead.
     */
    @Override
    public void onAudioSelected(TrackPreference track)
    {
        if (this.style != null && !this.style.isCloseVisible())
        {
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(LayoutIds.track_selection_fullscreen_dialog);
        this.closeView = (ImageView) this.findViewById(ViewIds.close);

        this.closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TrackSelectionDialog.this.dismiss();
            }
        });

        this.trackSelectionView = (TrackSelectionView) this.findViewById(ViewIds.track_selection_view);
        this.trackSelectionView.addListener(this);

        if (this.audio)
        {
            // Audio offers neither a default entry nor a no-audio entry, while subtitles below do
            // allow a none choice.
            this.trackSelectionView.setDefaultAudioAllowed(false);
            this.trackSelectionView.setNoAudioAllowed(false);
            this.trackSelectionView.setAudioTracks(this.audioTracks);
        }
        else
        {
            this.trackSelectionView.setAudioVisible(false);
        }

        if (this.subtitles)
        {
            this.trackSelectionView.setDefaultSubtitlesAllowed(false);
            this.trackSelectionView.setNoSubtitlesAllowed(true);
            this.trackSelectionView.setSubtitlesTracks(this.subtitlesTracks);
        }
        else
        {
            this.trackSelectionView.setSubtitlesVisible(false);
        }

        // When only one section is shown its heading is dropped; a style applied below sets both
        // titles again regardless.
        if ((!this.audio || !this.subtitles))
        {
            this.trackSelectionView.setAudioTitle(null);
            this.trackSelectionView.setSubtitlesTitle(null);
        }

        if (this.audio)
        {
            this.trackSelectionView.setAudioPreference(this.trackPreferences.getAudio());
        }

        if (this.subtitles)
        {
            this.trackSelectionView.setSubtitlesPreference(this.trackPreferences.getSubtitles());
        }

        // Hidden by default; only a style can make the close icon visible.
        this.setCloseVisible(false);

        if (this.style != null)
        {
            this.findViewById(ViewIds.dialog_root).setBackground(this.style.getBackgroundDrawable());
            this.setCloseVisible(this.style.isCloseVisible());
            this.trackSelectionView.setAudioTitle(this.style.getAudioTitle());
            this.trackSelectionView.setSubtitlesTitle(this.style.getSubtitleTitle());

            Rect selectorPadding = this.style.getSelectorPadding();
            this.trackSelectionView.setPadding(selectorPadding.left, selectorPadding.top, selectorPadding.right, selectorPadding.bottom);
            this.trackSelectionView.setStyle(this.style.getSelectorStyle());
        }
    }

    @Override
    public void onSubtitlesSelected(TrackPreference track)
    {
        if (this.style != null && !this.style.isCloseVisible())
        {
            this.dismiss();
        }
    }

    public void setStyle(TrackSelectorStyle style)
    {
        this.style = style;
    }
}
