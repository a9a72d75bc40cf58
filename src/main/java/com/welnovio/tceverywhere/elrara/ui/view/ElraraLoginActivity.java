/*
 * Sign-in runs as a chain of presenter callbacks into onResult. The button sends the trimmed email
 * and the raw password; step 1 either reports a refusal or saves the account tokens and fetches
 * the customer token; step 5 saves that token, tracks the sign-in and finishes. The progress layer
 * stays up from the click until step 5 or onError. A second button opens the forgot-password
 * screen and tells it whether subscribing is allowed.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SubscriptionEvents;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.ProgressFragment;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import app.elrara.login.ElraraLoginPresenter;
import app.ui.databinding.LoginBaseBinding;

/**
 * Signs the user in with email and password: the account first, then the subscription account's
 * customer token. The presenter saves both, and the screen ends with RESULT_OK. A refused sign-in
 * shows the backend's message under the password.
 */
public class ElraraLoginActivity extends BaseActivity implements ElraraLoginPresenter.ElraraLoginView {

  ElraraLoginPresenter presenter;
  AnalyticsManager analyticsManager;

  private ProgressFragment progressFragment;
  /**
   * Created in createObservable, which must have run before onCreate sets its click listener, or
   * that call fails with no object to act on.
   */
  private StyledButtonModel signInButton;
  private LoginBaseBinding binding;
  /**
   * Defaults to true when the Intent lacks the extra; it is only passed on to the forgot-password
   * screen.
   */
  private boolean allowSubscribe;
  /**
   * Attached to the sign-in and failure events; null when the Intent has no such extra.
   */
  private String mediaItemId;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_elrara_login;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getAppComponent().injectElraraLogin(this);
    super.onCreate(savedInstanceState);
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    progressFragment = (ProgressFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_progress_layer);
    allowSubscribe = getIntent().getBooleanExtra(getString(R.string.extra_elrara_login_allow_subscribe), true);
    mediaItemId = getIntent().getStringExtra(getString(R.string.extra_media_item_id));

    Toolbar toolbar = findViewById(R.id.toolbar);
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.elrara_login_button);
    setSupportActionBar(toolbar);
    // binding must be set here: the next lines put a listener on its loginButton, and the sign-in
    // click writes to its passwordLayout.
    binding = getBinding();

    final EditText username = findViewById(R.id.login_username);
    final EditText password = findViewById(R.id.login_password);
    signInButton.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickDebouncer.debounceClick(v);
        // The old error is cleared first, so a stale message does not stay visible during the new
        // attempt.
        binding.passwordLayout.setError(null);
        progressFragment.showProgress();
        // Only the email is trimmed; leading and trailing spaces in the password are sent as
        // typed.
        presenter.signInWithFirebase(username.getText().toString().trim(), password.getText().toString(), ElraraLoginActivity.this);
      }
    });
    binding.loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ElraraLoginActivity.this, ElraraForgotPwActivity.class);
        // The forgot-password screen gets the same allowSubscribe value and a flag saying it was
        // opened from sign-in.
        intent.putExtra(getString(R.string.extra_elrara_login_allow_subscribe), allowSubscribe);
        intent.putExtra(getString(R.string.extra_elrara_pw_sent_from_login), true);
        // The screen is started for a result under request code 7.
        startActivityForResult(intent, 7);
      }
    });
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
  }

  @Override
  protected BasisObservable createObservable() {
    // The button is built from its label and the app's styling model, and the same object is
    // returned as this screen's observable.
    signInButton = StyledButtonModel.create(this, getString(R.string.elrara_login_button), getStylingModel());
    return signInButton;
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
      // Close reports RESULT_CANCELED, so the caller does not treat the user as signed in.
      setResult(RESULT_CANCELED);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Step 1 is the account sign-in, whose refusal carries an error code; step 5 the customer token,
   * which ends the sign-in.
   */
  @Override
  public void onResult(int step, FireBaseResponseModel result, String email) {
    // Step values other than 1 and 5 match no case and are ignored.
    switch (step) {
      case 1:
        // A null access token marks a refused sign-in: its message goes under the password field
        // and the chain stops here.
        if (result.getAccessToken() == null) {
          onError(result.getMessage());
          return;
        }
        // The account tokens are saved before the customer token fetch, which uses the same email.
        presenter.saveFirebaseTokens(result, email, this);
        presenter.fetchToken(email, this);
        break;
      case 5:
        presenter.saveElraraToken(result, this);
        analyticsManager.trackEvent(SubscriptionEvents.signIn(mediaItemId));
        // Progress is hidden only now, after both steps, because step 1 leaves it showing.
        progressFragment.hideProgress();
        setResult(RESULT_OK);
        finish();
        break;
    }
  }

  @Override
  public void onError(String error) {
    // Also called for the step-1 refusal, so every failure hides the progress layer, tracks one
    // authFail event and shows its text as the password error.
    progressFragment.hideProgress();
    analyticsManager.trackEvent(SubscriptionEvents.authFail(mediaItemId));
    binding.passwordLayout.setError(error);
  }

  @Override
  public boolean isActive() {
    return active;
  }
}
