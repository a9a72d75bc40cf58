/*
 * Binds ShowDescriptionFragment's toolbar and resource values from an inflated view and its
 * context. Unlike the category binding, the toolbar is required here, so the lookup fails when the
 * view is absent instead of leaving the field null. unbind nulls the target first, so a second
 * call throws IllegalStateException; only the toolbar reference is cleared.
 */
package com.welnovio.tceverywhere.showdetail.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class ShowDescriptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShowDescriptionFragment target;

  public ShowDescriptionFragment_ViewBinding(ShowDescriptionFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    target.backDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_back);
    target.extraTeaserModel = res.getString(R.string.extra_teaser_model);
  }

  @Override
  public void unbind() {
    ShowDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
