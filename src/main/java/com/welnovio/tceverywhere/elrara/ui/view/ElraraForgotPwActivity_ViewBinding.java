/*
 * Binds ElraraForgotPwActivity's toolbar, content root, username field and its input layout from
 * the layout, plus four intent-extra key strings from resources. unbind clears the four view
 * fields again.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity_ViewBinding;

public class ElraraForgotPwActivity_ViewBinding extends BaseActivity_ViewBinding {

  private ElraraForgotPwActivity target;

  public ElraraForgotPwActivity_ViewBinding(ElraraForgotPwActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup fails with an exception if its id is missing from the layout or the view has
    // another type, so the layout must contain all four views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", ViewGroup.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.forgot_pw_username, "field 'username'", EditText.class);
    target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.login_input_layout_username, "field 'usernameInputLayout'", TextInputLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings are the keys under which onCreate and onResult read and write intent extras.
    target.extraMediaTitle = res.getString(R.string.extra_media_title);
    target.extraMediaId = res.getString(R.string.extra_media_item_id);
    target.extraElraraLoginAllowSubscribe = res.getString(R.string.extra_elrara_login_allow_subscribe);
    target.extraElraraPwSentFromLogin = res.getString(R.string.extra_elrara_pw_sent_from_login);
  }

  @Override
  public void unbind() {
    ElraraForgotPwActivity target = this.target;
    // A second unbind throws; the string keys are left in place, and the base binding is unbound
    // last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentRoot = null;
    target.username = null;
    target.usernameInputLayout = null;

    super.unbind();
  }

}
