/*
 * Declares two status queries and two outcome callbacks, one showing the loaded options and one an
 * error text, that a screen implements to receive purchase options.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;

/**
 * The screen SubscribePresenter loads purchase options for. It must be a Context (an activity),
 * since the presenter reads its resources through it.
 */
public interface ElraraPurchaseView {
  boolean isExistingUser();

  boolean isConnected();

  void showPurchaseOptions(PurchaseOptionsResponseModel options);

  void showError(String message);
}
