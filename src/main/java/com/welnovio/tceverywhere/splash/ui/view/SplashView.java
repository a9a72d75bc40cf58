/*
 * Contract the splash presenter uses to reach its screen. It extends the back-press and video
 * player auth callbacks, and adds hooks for loaded menus, customer params, API conflict alerts,
 * city auto-select and contexts.
 */
package com.welnovio.tceverywhere.splash.ui.view;

import android.content.Context;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.sinclairapi.data.response.geo.CustParamsResponse;

import java.util.List;

import app.core.common.data.mvpd.AuthManager;

public interface SplashView extends BackPressHandler, AuthManager.VideoPlayerCallbacks {
   void onMenuLoaded(List<ApiMenuModel> apiMenuModel);
   void showApiConflictError(String errorMessage);
   Context getAppContext();
   @Override
   boolean isActive();
   void checkCityAutoSelect();
   void onCustParamsLoaded(CustParamsResponse response);
   void showConfigApiConflict();
}
