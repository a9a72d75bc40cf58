/*
 * Binds MvpdWebViewActivity to its layout and resources: the constructor looks up the toolbar view
 * and reads two extra-key strings and a phone flag from resources, and unbind clears the view
 * reference again. The base binding does its share before these fields are set and after they are
 * cleared.
 */
package com.welnovio.tceverywhere.adobepass.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity_ViewBinding;

public class MvpdWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MvpdWebViewActivity target;

  public MvpdWebViewActivity_ViewBinding(MvpdWebViewActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Fails with an exception if the layout has no toolbar view or that view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.extraMediaTitle = res.getString(R.string.extra_media_title);
    target.extraMediaId = res.getString(R.string.extra_media_item_id);
    target.smartPhone = res.getBoolean(R.bool.smart_phone);
  }

  @Override
  public void unbind() {
    MvpdWebViewActivity target = this.target;
    // A second unbind throws; only the toolbar is cleared, while the strings and the flag stay.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
