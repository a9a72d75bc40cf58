/*
 * Binds only the extra_api_show_item string into UpNextFragment; no views are looked up, and there
 * is no unbind override of its own.
 */
package com.welnovio.tceverywhere.bingewatch.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class UpNextFragment_ViewBinding extends BaseFragment_ViewBinding {

  @Deprecated
  public UpNextFragment_ViewBinding(UpNextFragment target, View source) {
    this(target, source.getContext());
  }

  public UpNextFragment_ViewBinding(UpNextFragment target, Context context) {
    super(target, context);
    Resources res = context.getResources();
    target.extraApiShowItem = res.getString(R.string.extra_api_show_item);
  }

}
