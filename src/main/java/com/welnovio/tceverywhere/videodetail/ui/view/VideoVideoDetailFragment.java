/*
 * Shows the header details of one teaser by handing it to the injected HeaderViewModel, which also
 * serves as the fragment's model. onCreateView injects dependencies, lets BaseFragment build the
 * root view, attaches the fragment to the presenter and pushes the teaser with the theme's primary
 * accent color; showTeaser repeats that push for a later teaser. When smart_phone is false, a
 * player view set through setPlayerView beforehand gets the root layout registered as a view to
 * hide.
 */
package com.welnovio.tceverywhere.videodetail.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.smartexoplayer.ui.SmartExoPlayerView;

import app.core.common.detail.ui.presenter.HeaderViewModel;

public class VideoVideoDetailFragment extends BaseFragment implements VideoDetailView {

    private SmartExoPlayerView playerView;
    @BindView(R.id.root_view)
    RelativeLayout detailRootView;

    private ApiTeaserModel teaserModel;

    HeaderViewModel presenter;

    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    @BindString(R.string.extra_teaser_model)
    String extraTeaserModel;

    /**
     * Supplies the injected presenter as this fragment's model.
     */
    @Override
    protected BasisObservable createModel() {
        return presenter;
    }

    public void setPlayerView(SmartExoPlayerView smartExoPlayerView) {
        this.playerView = smartExoPlayerView;
    }

    public void showTeaser(ApiTeaserModel item) {
        // Ignored when the presenter has not been injected yet or the item is null.
        if (presenter != null && item != null) {
            presenter.setTeaser(item, getThemeModel().getStylingModel().getAccent().getPrimary());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.getSerializable("KEY_ARGUMENTS_VIDEO_DETAIL_LISTENER") instanceof VideoDetailListener) {
                VideoDetailListener listener = (VideoDetailListener) args.getSerializable("KEY_ARGUMENTS_VIDEO_DETAIL_LISTENER");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because presenter is used right after the super call and
        // would otherwise be null.
        getFragmentComponent().injectVideoDetail(this);

        super.onCreateView(inflater, container, savedInstanceState);
        presenter.attachView(this);
        // setPlayerView must have been called before this point for the root layout to be
        // registered with the player.
        addRootViewToHide();

        // teaserModel is set only in initViews, from the argument whose key is the
        // extra_teaser_model string.
        presenter.setTeaser(teaserModel, getThemeModel().getStylingModel().getAccent().getPrimary());
        return getRootView();
    }

    private void addRootViewToHide() {
        // Skipped when the smart_phone resource is true and when no player view was given.
        if (!smartPhone && playerView != null) {
            playerView.addViewToHide(detailRootView);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments() is not null-checked here, so the fragment needs an arguments Bundle by
        // the time initViews runs.
        teaserModel = (ApiTeaserModel) getArguments().getSerializable(extraTeaserModel);
    }

    @Override
    protected boolean handleBackPressed() {
        return false;
    }
}
