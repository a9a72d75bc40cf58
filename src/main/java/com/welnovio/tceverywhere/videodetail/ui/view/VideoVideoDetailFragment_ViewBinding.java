/*
 * Binds the fragment's root_view layout and two resource values into its fields, after first
 * letting BaseFragment_ViewBinding bind with the source's Context.
 */
package com.welnovio.tceverywhere.videodetail.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class VideoVideoDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoVideoDetailFragment target;

  public VideoVideoDetailFragment_ViewBinding(VideoVideoDetailFragment target, View source) {
    super(target, source.getContext());
    this.target = target;

    // Optional lookup: detailRootView stays null if the layout lacks root_view, which
    // addRootViewToHide then passes on as is.
    target.detailRootView = Utils.findOptionalViewAsType(source, R.id.root_view, "field 'detailRootView'", RelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    target.extraTeaserModel = res.getString(R.string.extra_teaser_model);
  }

  @Override
  public void unbind() {
    VideoVideoDetailFragment target = this.target;
    // A second unbind throws; this class clears its own field before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRootView = null;

    super.unbind();
  }
}
