/*
 * Playback control view that inflates its layout directly into itself, binds the child controls
 * with ButterKnife and hands each of them to BasePlaybackControlView through overridden accessors.
 * Each constructor runs init after the superclass constructor, so the views exist before any
 * accessor is used. Hiding delegates to hideControls, and showing passes 5000 to showControls.
 */
package com.drabelix.smartexoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabelix.smartexoplayer.view.DurationBar;

import app.databinding.LayoutIds;

public class SmartPlaybackControlView extends BasePlaybackControlView
{
    @BindView(1800)
    ImageView     backButton;
    @BindView(1806)
    RelativeLayout    bottomControls;
    @BindView(1948)
    MediaRouteButton mediaRouteButton;
    @BindView(2028)
    ImageView playButton;
    @BindView(1950)
    DurationBar progressBar;
    /**
     * Holds the value returned by inflate, which is this view itself because the layout is
     * attached to this root.
     */
    private View          smartControlView;
    @BindView(2107)
    TextView      time;
    @BindView(2108)
    TextView      timeCurrent;
    @BindView(2109)
    TextView      title;
    @BindView(2120)
    RelativeLayout topControls;
    @BindView(2123)
    ImageView     tracksButton;
    @BindView(2139)
    ImageView     volumeButton;

    public SmartPlaybackControlView(Context context)
    {
        super(context);
        this.init();
    }

    public SmartPlaybackControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init();
    }

    public SmartPlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Order matters: binding must follow inflation because it searches this view's children, and
     * topControls is only non-null after binding.
     */
    private void init()
    {
        this.smartControlView = LayoutInflater.from(this.getContext()).inflate(LayoutIds.smart_playback_view, this);
        ButterKnife.bind(this);

        // Copies the configuration's layout direction onto the top bar alone, so an RTL locale
        // mirrors it while the other controls keep their own direction.
        if (this.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
        {
            this.topControls.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else
        {
            this.topControls.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    protected View getBackButton()
    {
        return this.backButton;
    }

    @Override
    protected View getControlView()
    {
        return this.smartControlView;
    }

    @Override
    protected TextView getCurrentTimeView()
    {
        return this.timeCurrent;
    }

    /**
     * May return null, because the binding looks this view up as optional while every other
     * control is required.
     */
    @Override
    public MediaRouteButton getMediaRouteButton()
    {
        return this.mediaRouteButton;
    }

    @Override
    protected ImageView getPlayButton()
    {
        return this.playButton;
    }

    @Override
    protected DurationBar getProgressbar()
    {
        return this.progressBar;
    }

    @Override
    protected TextView getTimeView()
    {
        return this.time;
    }

    @Override
    protected TextView getTitleView()
    {
        return this.title;
    }

    @Override
    protected ImageView getTracksButton()
    {
        return this.tracksButton;
    }

    @Override
    protected ImageView getVolumeButton()
    {
        return this.volumeButton;
    }

    @Override
    public void hide()
    {
        this.hideControls();
    }

    @Override
    public void show()
    {
        this.showControls(5000);
    }
}
