/*
 * Binds the plaintext fragment's required toolbar view and its resource values at construction;
 * unbind clears only the view reference and can run once per binding.
 */
package com.welnovio.tceverywhere.plaintext.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class PlaintextFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlaintextFragment target;

  public PlaintextFragment_ViewBinding(PlaintextFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
    target.backDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_back);
    target.extraTitle = res.getString(R.string.extra_settings_title);
    target.extraText = res.getString(R.string.extra_settings_text);
  }

  @Override
  public void unbind() {
    PlaintextFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
