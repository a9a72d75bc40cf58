/*
 * Binds the guide fragment to an inflated layout: the constructor sets the required EpgView and
 * the smart-phone flag, and unbind clears the view reference before passing on to the base unbind.
 */
package com.welnovio.tceverywhere.guide.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;
import com.drabelix.androidcore.epg.EpgView;

public class GuideFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Throws if the layout has no epg_view of type EpgView.
    target.epgView = Utils.findRequiredViewAsType(source, R.id.epg_view, "field 'epgView'", EpgView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epgView = null;

    super.unbind();
  }
}
