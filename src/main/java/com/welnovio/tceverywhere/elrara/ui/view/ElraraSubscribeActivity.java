/*
 * Drives the offer through two presenters: ElraraLoginPresenter reports account creation and the
 * customer token to onResult, then SubscribePresenter loads purchase options and answers through
 * showPurchaseOptions or showError. The progress layer is shown when a request starts and hidden
 * by onError or showPurchaseOptions. Whether the user is signed in is asked of the dal each time,
 * and that answer picks both the visible blocks in onCreate and the path in subscribe.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.CreateAccountEvents;
import com.welnovio.tceverywhere.global.analytics.events.SubscriptionEvents;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.ProgressFragment;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import com.drabelix.dal.model.firebase.PurchaseOptionsResponseModel;
import com.drabelix.dal.model.firebase.SubscriptionModel;
import com.drabelix.dal.model.theme.ThemeAPIModel;
import app.elrara.login.ElraraLoginPresenter;
import app.elrara.subscribe.SubscribePresenter;
import app.ui.databinding.SubscribeBinding;

/**
 * The offer screen for content that needs a subscription. A new user creates an account in the
 * form, a signed-in user subscribes directly; either way the subscription account's customer
 * token is fetched and the plan offered for the content ends the screen with RESULT_OK (extra
 * extra_elrara_subscription_model), for the purchase screen. "Sign in" ends it with RESULT_CANCELED
 * and the extra "sign-in".
 */
public class ElraraSubscribeActivity extends BaseActivity implements ElraraPurchaseView, ElraraLoginPresenter.ElraraLoginView {

  /**
   * Package-private so ElraraSubscribeBindings can set it; it creates the account and fetches the
   * customer token, reporting back through onResult.
   */
  ElraraLoginPresenter presenter;
  AnalyticsManager analyticsManager;
  /**
   * Besides loading purchase options, it is the screen's observable and supplies both styled
   * buttons.
   */
  SubscribePresenter subscribePresenter;

  private ProgressFragment progressFragment;
  private SubscribeBinding binding;
  /**
   * Read once in onCreate; it is sent with the abandon event and picks which purchase options
   * load.
   */
  private String restriction;

  /**
   * reason is the content's restriction ("elrara+" and its offers); previousPage names the screen
   * it is opened from.
   */
  public static Intent createIntent(Context context, String reason, String previousPage) {
    // The extra keys are string resources, so a reader must look them up through the same resource
    // ids, as onCreate does for the restriction.
    Intent intent = new Intent(context, ElraraSubscribeActivity.class);
    intent.putExtra(context.getString(R.string.extra_elrara_restriction), reason);
    intent.putExtra(context.getString(R.string.extra_previous_page), previousPage);
    return intent;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_elrara_subscribe;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // subscribePresenter must be injected before createObservable calls attachView on it, which
    // has to happen before the buttons are read further down.
    getAppComponent().injectElraraSubscribe(this);
    super.onCreate(savedInstanceState);
    // A false result ends setup here, leaving progressFragment, restriction and the buttons unset.
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    // Every request path shows or hides this layer, so it has to be found before any click can
    // fire.
    progressFragment = (ProgressFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_progress_layer);
    restriction = getIntent().getStringExtra(getString(R.string.extra_elrara_restriction));
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Every offer text comes from the theme config; the toolbar title is written to a view inside
    // the toolbar, not through the action bar.
    ThemeAPIModel texts = getBaseApplication().getThemeModel().getThemeAPIModel();
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(texts.getPurchase_screen_text());
    setText(R.id.subs_1_title, texts.getSubscription_title_text());
    setText(R.id.subs_1_text, texts.getSubscription_generic_text());
    setText(R.id.subs_promo_text, texts.getSubscription_promo_text());
    setText(R.id.subs_2_title, texts.getSubscription_section_2_title());
    setText(R.id.subs_2_text, texts.getSubscription_section_2_text());
    setText(R.id.subs_3_title, texts.getSubscription_section_3_title());
    setText(R.id.subs_3_text, texts.getSubscription_section_3_text());
    setText(R.id.subs_4_title, texts.getSubscription_section_4_title());
    setText(R.id.subs_4_price, texts.getSubscription_section_4_price());
    setText(R.id.subs_5_title, texts.getSubscription_section_4_title());
    setText(R.id.subs_5_price, texts.getSubscription_section_4_price());

    // The subscribe button binds as the main presenter and the continue button as the secondary
    // one.
    binding = getBinding();
    boolean existingUser = isExistingUser();
    StyledButtonModel subscribeButton = subscribePresenter.getSubscribeButton();
    final StyledButtonModel continueButton = subscribePresenter.getContinueButton();
    binding.setPresenter(subscribeButton);
    binding.setSecondaryPresenter(continueButton);
    // A signed-in user sees the item block instead of the sign-up form and gets no sign-in title
    // to tap.
    binding.formBlock.getRoot().setVisibility(existingUser ? View.GONE : View.VISIBLE);
    binding.itemBlock.getRoot().setVisibility(existingUser ? View.VISIBLE : View.GONE);
    binding.subscribeBlock1.titleView.setVisibility(existingUser ? View.GONE : View.VISIBLE);

    View.OnClickListener subscribe = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickDebouncer.debounceClick(v);
        subscribe();
      }
    };
    subscribeButton.setClickListener(subscribe);
    // For a signed-in user both buttons subscribe; for a new user, continue only scrolls the form
    // into view, since an account must be created first.
    continueButton.setClickListener(existingUser ? subscribe : new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((NestedScrollView) findViewById(R.id.scrollview)).smoothScrollTo(0, binding.formBlock.getRoot().getTop());
      }
    });
    binding.subscribeBlock1.titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // RESULT_CANCELED with sign-in set to true lets the caller tell a switch to sign-in apart
        // from the close button, which cancels with no extra.
        setResult(RESULT_CANCELED, new Intent().putExtra("sign-in", true));
        finish();
      }
    });
    binding.formBlock.termsText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opened over this screen, so the form keeps its input when the terms are closed.
        startActivity(new Intent(ElraraSubscribeActivity.this, ElraraTermsActivity.class));
      }
    });
  }

  private void setText(int id, String text) {
    ((TextView) findViewById(id)).setText(text);
  }

  /**
   * A signed-in user goes straight to the customer token; a new one first creates the account,
   * which needs the terms agreed to.
   */
  private void subscribe() {
    // Signed-in path: fetchToken gets a null email, and its answer comes back to onResult as step
    // 5.
    if (isExistingUser()) {
      progressFragment.showProgress();
      presenter.fetchToken(null, this);
      return;
    }
    // An unchecked box stops before any request; onError hides a progress layer that is not yet
    // showing and shows the toast.
    if (!binding.formBlock.termsCheckBox.isChecked()) {
      onError(getString(R.string.elrara_subscribe_terms_needed));
      return;
    }
    // Clears the error from an earlier attempt before a new one starts.
    binding.formBlock.passwordLayout.setError(null);
    progressFragment.showProgress();
    // Only the email is trimmed; the password goes exactly as typed. The account result returns to
    // onResult as step 2.
    String email = ((EditText) findViewById(R.id.subscribe_username)).getText().toString().trim();
    presenter.subscribeWithFirebase(email, ((EditText) findViewById(R.id.subscribe_password)).getText().toString(), this);
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
  }

  /**
   * The presenter is the screen's observable; it needs the screen before its buttons are made.
   */
  @Override
  protected BasisObservable createObservable() {
    subscribePresenter.attachView(this);
    return subscribePresenter;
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
      // Closing counts as abandoning the offer for this restriction and cancels with no extra,
      // unlike the sign-in link.
      analyticsManager.trackEvent(SubscriptionEvents.abandon(restriction));
      setResult(RESULT_CANCELED);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Step 2 is the new account, whose refusal carries an error code; step 5 the customer token,
   * after which the plans offered for the content are loaded.
   */
  @Override
  public void onResult(int step, FireBaseResponseModel result, String email) {
    // Any other step number is ignored and leaves the progress layer showing.
    switch (step) {
      case 2:
        // A missing access token means the account was refused; the result message becomes the
        // toast and nothing more is requested.
        if (result.getAccessToken() == null) {
          analyticsManager.trackEvent(CreateAccountEvents.abandon());
          onError(result.getMessage());
          return;
        }
        analyticsManager.trackEvent(CreateAccountEvents.success());
        // Tokens are saved first, then the customer token is requested with the new email, which
        // comes back here as step 5.
        presenter.saveFirebaseTokens(result, email, this);
        presenter.fetchToken(email, this);
        break;
      case 5:
        // The customer token is stored before the options for this restriction load; the answer
        // arrives in showPurchaseOptions or showError.
        presenter.saveElraraToken(result, this);
        subscribePresenter.loadPurchaseOptions(restriction);
        break;
    }
  }

  @Override
  public void showPurchaseOptions(PurchaseOptionsResponseModel options) {
    progressFragment.hideProgress();
    // Null and empty lists both count as no offer: an error toast appears and the screen stays
    // open.
    if (options.getSubscriptions() == null || options.getSubscriptions().isEmpty()) {
      onError(getString(R.string.elrara_subscribe_no_offer));
      return;
    }
    // Only the first plan is passed on; with three offers, for example, the second and third are
    // dropped.
    SubscriptionModel subscription = options.getSubscriptions().get(0);
    analyticsManager.trackEvent(SubscriptionEvents.subscribe());
    // The result key is a string resource, so the receiving screen reads it through the same id.
    setResult(RESULT_OK, new Intent().putExtra(getString(R.string.extra_elrara_subscription_model), subscription));
    finish();
  }

  @Override
  public void onError(String error) {
    // The failure paths all end here, so the progress layer is hidden before the toast appears.
    progressFragment.hideProgress();
    Toast.makeText(this, error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showError(String message) {
    onError(message);
  }

  @Override
  public boolean isExistingUser() {
    // Read from the dal on every call rather than stored, so onCreate and subscribe each check it
    // again.
    return getSinclairDal().isFireBaseLoggedIn();
  }

  @Override
  public boolean isConnected() {
    return hasNetworkConnection();
  }

  @Override
  public boolean isActive() {
    return active;
  }
}
