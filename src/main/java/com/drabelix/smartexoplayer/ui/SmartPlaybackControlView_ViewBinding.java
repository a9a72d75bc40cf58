/*
 * Fills the package-private view fields of SmartPlaybackControlView by looking each one up by id
 * under a source view, and clears them again on unbind. Required lookups fail when a view is
 * missing or of the wrong type, using the quoted field description in the error; only the media
 * route button may come back null.
 */
package com.drabelix.smartexoplayer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabelix.smartexoplayer.view.DurationBar;

import app.databinding.ViewIds;

public class SmartPlaybackControlView_ViewBinding implements Unbinder
{
    private SmartPlaybackControlView target;

    /**
     * Uses the target as its own source, which fits a view that inflates its layout into itself.
     */
    public SmartPlaybackControlView_ViewBinding(SmartPlaybackControlView target)
    {
        this(target, target);
    }

    public SmartPlaybackControlView_ViewBinding(SmartPlaybackControlView target, View source)
    {
        this.target = target;

        target.playButton = Utils.findRequiredViewAsType(source, ViewIds.play, "field 'playButton'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, ViewIds.time, "field 'time'", TextView.class);
        target.timeCurrent = Utils.findRequiredViewAsType(source, ViewIds.time_current, "field 'timeCurrent'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.mediacontroller_progress, "field 'progressBar'", DurationBar.class);
        target.title = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'title'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, ViewIds.back_arrow, "field 'backButton'", ImageView.class);
        target.volumeButton = Utils.findRequiredViewAsType(source, ViewIds.volume, "field 'volumeButton'", ImageView.class);
        target.tracksButton = Utils.findRequiredViewAsType(source, ViewIds.tracks, "field 'tracksButton'", ImageView.class);
        // Optional lookup: a layout without this id leaves mediaRouteButton null rather than
        // throwing.
        target.mediaRouteButton = Utils.findOptionalViewAsType(source, ViewIds.media_route_button, "field 'mediaRouteButton'", MediaRouteButton.class);
        target.topControls = Utils.findRequiredViewAsType(source, ViewIds.top_controls, "field 'topControls'", RelativeLayout.class);
        target.bottomControls = Utils.findRequiredViewAsType(source, ViewIds.bottom_controls, "field 'bottomControls'", RelativeLayout.class);
    }

    /**
     * Taking and clearing target first makes a second call fail with IllegalStateException instead
     * of nulling the fields again; after unbind every bound field, including the optional one, is
     * null.
     */
    @Override
    public void unbind()
    {
        SmartPlaybackControlView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playButton = null;
        target.time = null;
        target.timeCurrent = null;
        target.progressBar = null;
        target.title = null;
        target.backButton = null;
        target.volumeButton = null;
        target.tracksButton = null;
        target.mediaRouteButton = null;
        target.topControls = null;
        target.bottomControls = null;
    }
}
