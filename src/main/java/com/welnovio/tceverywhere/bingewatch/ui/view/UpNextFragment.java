/*
 * Shows an up-next card for a teaser and forwards the user's choice to a player callback. The host
 * sets the teaser, player and dismiss listener before the view is created. onCreateView then
 * injects the presenter and styling, wraps the teaser in a TeaserViewModel and hands it to the
 * presenter. Both onPlayNext and a teaser click first notify the dismiss listener and then pass a
 * teaser to the player, and the image block is resized for the current orientation on creation and
 * on each configuration change.
 */
package com.welnovio.tceverywhere.bingewatch.ui.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;

import app.presentation.features.bingewatch.upnext.viewmodel.ItemViewModel;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment;
import com.welnovio.tceverywhere.video.ui.view.TeaserCallback;
import com.welnovio.tceverywhere.widgets.teaser.view.listener.TeaserClickListener;
import com.welnovio.tceverywhere.widgets.teaser.view.model.TeaserViewModel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.teaser.ApiTeaserModel;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.concurrent.TimeUnit;

public class UpNextFragment extends BaseFragment implements UpNextActions, TeaserClickListener {

  @BindString(R.string.extra_api_show_item)
  String extraApiShowItem;
  ItemViewModel presenter;
  StylingModel stylingModel;

  private ApiTeaserModel teaser;
  private TeaserCallback player;
  private DismissListener dismissListener;

  public void setDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  public void setPlayer(TeaserCallback player) {
    this.player = player;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_up_next;
  }

  @Override
  protected BasisObservable createModel() {
    return presenter;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection comes first because presenter is used on the next line and is what createModel
    // returns.
    getFragmentComponent().injectUpNext(this);
    presenter.setView(this);
    super.onCreateView(inflater, container, savedInstanceState);
    // teaser is read here, so setTeaser must be called before the view is created; a later call
    // does not reach this view model.
    TeaserViewModel teaserViewModel = new TeaserViewModel(teaser, this, getContext(), stylingModel);
    presenter.setTeaserModel(teaserViewModel, getContext());
    updateImageBlockSize();
    return rootView;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateImageBlockSize();
  }

  @Override
  protected boolean handleBackPressed() {
    return false;
  }


  public void setTeaser(ApiTeaserModel teaser) {
    this.teaser = teaser;
  }

  public void updateCurrentTime(long timeMs) {
    // presenter is null until onCreateView injects it, so earlier calls are dropped.
    if (null != presenter) {
      // toSeconds truncates, so 12999 ms is sent as "12".
      presenter.setCurrentTime(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeMs)));
    }
  }

  @Override
  public void onPlayNext() {
    notifyDismissed();

    // The listener is notified even when there is no teaser; only playback is skipped, and
    // playback relies on setPlayer having been called.
    if (null != this.teaser) {
      player.onTeaserSelected(teaser);
    }
  }

  public void notifyDismissed() {
    if (null != this.dismissListener) {
      this.dismissListener.onDismiss();
    }
  }

  private void updateImageBlockSize() {
    View imageBlock = getRootView().findViewById(R.id.up_next_image_block);
    Configuration currentConf = getResources().getConfiguration();
    boolean isPortrait = currentConf.orientation == Configuration.ORIENTATION_PORTRAIT;
    int height;
    int width;
    // Any orientation other than portrait uses the landscape sizes.
    if (isPortrait) {
      // getDimension returns pixels as a float; the cast drops the fraction.
      height = (int) getResources().getDimension(R.dimen.up_next_height_portrait);
      width = (int) getResources().getDimension(R.dimen.up_next_width_portrait);
    } else {
      height = (int) getResources().getDimension(R.dimen.up_next_height_landscape);
      width = (int) getResources().getDimension(R.dimen.up_next_width_landscape);
    }

    ViewGroup.LayoutParams params = imageBlock.getLayoutParams();
    params.height = height;
    params.width = width;
    imageBlock.setLayoutParams(params);
  }

  @Override
  public void onTeaserClick(View v, ApiTeaserModel teaser) {
    notifyDismissed();
    player.onTeaserSelected(teaser);
  }


  public interface DismissListener {
    void onDismiss();
  }
}
