/*
 * Binds ShowDetailFragment's views and resources. The constructor looks up five views by id in the
 * inflated source and reads the phone flag, the menu drawable and the string keys from resources
 * into the fragment's fields. unbind nulls the view fields so the fragment holds no views after
 * teardown.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class ShowDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShowDetailFragment target;

  public ShowDetailFragment_ViewBinding(ShowDetailFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws if the view is missing from the layout or has a different type, so a
    // layout without one of these ids fails here instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.seasonTabLayout = Utils.findRequiredViewAsType(source, R.id.season_tabs, "field 'seasonTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    // Resource values are read once at binding time, so they reflect the configuration of the
    // source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    target.menuDrawable = ContextCompat.getDrawable(context, R.drawable.menu);
    target.extraTeaserModel = res.getString(R.string.extra_teaser_model);
    target.extraPageLayout = res.getString(R.string.extra_page_layout);
    target.saveInstanceKeyShowDetail = res.getString(R.string.save_instance_show_detail);
    target.saveInstanceKeyShowSeasonSelect = res.getString(R.string.save_instance_show_season_select);
    target.saveInstanceKeyPageScrolls = res.getString(R.string.save_instance_page_scrolls);
  }

  @Override
  public void unbind() {
    ShowDetailFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the resource values stay on the fragment.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.appBarLayout = null;
    target.seasonTabLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
