/*
 * Binds ShowCategoryFragment's views and resource values from an inflated view and its context,
 * and clears the view references on unbind. The recycler view is required, so the lookup fails if
 * it is missing; the toolbar is optional and may be left null. Resource values are read once in
 * the constructor and are not cleared on unbind. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.welnovio.tceverywhere.showcategory.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class ShowCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShowCategoryFragment target;

  public ShowCategoryFragment_ViewBinding(ShowCategoryFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.showDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_detail_row, "field 'showDetailRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    target.backDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_back);
    target.extraTeaserModel = res.getString(R.string.extra_teaser_model);
    target.extraTeaserItemCollectionModel = res.getString(R.string.extra_teaser_item_collection_model);
    target.extraTeaserItemShow = res.getString(R.string.extra_show_detail_teaser_model);
  }

  @Override
  public void unbind() {
    ShowCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showDetailRecyclerView = null;
    target.toolbar = null;

    super.unbind();
  }
}
