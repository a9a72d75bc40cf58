/*
 * Binds resources onto a SplashActivity: the base binding runs first, then appName is filled from
 * the app_name string. The deprecated View constructor only forwards the view's context.
 */
package com.welnovio.tceverywhere.splash.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.welnovio.tceverywhere.global.ui.view.BaseActivity_ViewBinding;
import com.drabelix.dal.R;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

  @Deprecated
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this(target, source.getContext());
  }

  public SplashActivity_ViewBinding(SplashActivity target, Context context) {
    super(target, context);
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_name);
  }
}
