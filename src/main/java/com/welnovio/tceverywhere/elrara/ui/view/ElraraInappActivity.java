/*
 * A store purchase for the plan's offer id starts as soon as the screen is created, and presenter
 * callbacks drive the rest. A paid purchase becomes a ReceiptRequest submitted with the customer
 * token, step 3 then requests access for the offer, and step 6 saves the token and finishes.
 * Failures and an unpaid purchase both go to onError, which replaces the verifying layer with a
 * message and leaves the screen open. The result is set to RESULT_CANCELED at the start, so only
 * step 6 changes it.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SubscriptionEvents;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.SubscriptionModel;
import com.drabelix.sinclairapi.data.request.firebase.ReceiptRequest;
import app.elrara.login.ElraraLoginPresenter;
import store.StoreStandIn;

/**
 * Buys the plan the subscribe screen chose (extra extra_elrara_subscription_model) in the app
 * store, sends the store's receipt to the subscription service and waits for the access it grants.
 * Only granted access ends the screen with RESULT_OK; anything else shows why and leaves it
 * cancelled.
 */
public class ElraraInappActivity extends BaseActivity implements ElraraLoginPresenter.ElraraLoginView {

  ElraraLoginPresenter presenter;
  SinclairDal dal;
  AnalyticsManager analyticsManager;

  /**
   * The chosen plan, read once from the Intent; its offer id is used for the purchase, the receipt
   * and the access request.
   */
  private SubscriptionModel subscription;
  /**
   * Shown while the purchase is being checked; onError hides it and nothing here shows it again.
   */
  private View verifyingLayer;
  private TextView message;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_elrara_inapp;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getAppComponent().injectElraraInapp(this);
    super.onCreate(savedInstanceState);
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    // The extra must be present, because the title line just below dereferences subscription.
    subscription = (SubscriptionModel) getIntent().getSerializableExtra(getString(R.string.extra_elrara_subscription_model));
    verifyingLayer = findViewById(R.id.verifying_layer);
    // The title joins the plan title and price with one space, so "Monthly" and "4.99" show as
    // "Monthly 4.99".
    message = findViewById(R.id.reset_msg);
    ((TextView) findViewById(R.id.title)).setText(subscription.getTitle() + " " + subscription.getPrice());
    message.setText(R.string.elrara_inapp_verifying);
    // Any exit other than step 6, such as the close item or back, therefore reports
    // RESULT_CANCELED.
    setResult(RESULT_CANCELED);

    StoreStandIn.purchase(subscription.getOfferId(), new StoreStandIn.PurchaseListener() {
      @Override
      public void onPurchased(StoreStandIn.Purchase purchase) {
        // The token is read when the purchase completes, not when the screen opened, and is sent
        // both inside the receipt and next to it.
        String customerToken = dal.getElraraCustomerToken();
        // In order, the receipt holds the purchase's order id, this app's package name, the
        // product id, time and state, an empty string, the purchase token, the plan's offer id and
        // the customer token.
        ReceiptRequest receipt = new ReceiptRequest(purchase.orderId, getPackageName(), purchase.productId, purchase.purchaseTime,
                purchase.purchaseState, "", purchase.purchaseToken, subscription.getOfferId(), customerToken);
        presenter.submitReceipt(receipt, customerToken, ElraraInappActivity.this);
      }

      @Override
      public void onNotPaid(String reason) {
        // The store's reason is dropped: a cancel event is tracked and the user sees a fixed
        // not-paid text.
        analyticsManager.trackEvent(SubscriptionEvents.cancel());
        onError(getString(R.string.elrara_inapp_not_paid));
      }
    });
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
  }

  /**
   * Step 3: the receipt was taken, so the access for the plan is polled; step 6: it was granted.
   */
  @Override
  public void onResult(int step, FireBaseResponseModel result, String email) {
    // Step values other than 3 and 6 match no case and are ignored.
    switch (step) {
      case 3:
        // Access is requested for the same offer that was bought.
        presenter.requestAccess(subscription.getOfferId(), this);
        break;
      case 6:
        // The token is saved before RESULT_OK is set and the screen finishes.
        presenter.saveElraraToken(result, this);
        analyticsManager.trackEvent(SubscriptionEvents.purchase());
        setResult(RESULT_OK);
        finish();
        break;
    }
  }

  @Override
  public void onError(String error) {
    // The screen stays open after an error; the user leaves with close, which keeps the
    // RESULT_CANCELED set in onCreate.
    verifyingLayer.setVisibility(View.GONE);
    message.setText(error);
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.close, menu);
    this.menu = menu;
    setMenuMode(1);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.close) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
