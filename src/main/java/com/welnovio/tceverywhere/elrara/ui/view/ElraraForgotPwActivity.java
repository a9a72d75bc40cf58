/*
 * Screen where a user enters a username and asks the presenter to send a password reset. The send
 * button comes from createObservable and is enabled only while the field is non-empty. A click
 * shows the progress layer and calls presenter.sendFirebasePassword with this activity as the
 * view. The presenter answers through onError or onResult: three listed account errors are shown
 * under the field, while other responses under result code 4 record an analytics event and open
 * ElraraPwSentActivity. When that screen returns, this one finishes with RESULT_OK, and the close
 * menu item finishes with RESULT_CANCELED instead.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindString;
import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SettingsEvents;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.ProgressFragment;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.firebase.FireBaseResponseModel;
import app.elrara.login.ElraraLoginPresenter;

public class ElraraForgotPwActivity extends BaseActivity implements ElraraLoginPresenter.ElraraLoginView {

  ElraraLoginPresenter presenter;
  AnalyticsManager analyticsManager;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.content_root) ViewGroup contentRoot;

  @BindView(R.id.forgot_pw_username) EditText username;
  @BindView(R.id.login_input_layout_username) TextInputLayout usernameInputLayout;

  @BindString(R.string.extra_media_title) String extraMediaTitle;
  @BindString(R.string.extra_media_item_id) String extraMediaId;
  @BindString(R.string.extra_elrara_login_allow_subscribe) String extraElraraLoginAllowSubscribe;
  @BindString(R.string.extra_elrara_pw_sent_from_login) String extraElraraPwSentFromLogin;

  private ProgressFragment progressFragment;
  private String mediaItemId;
  private StyledButtonModel actionButtons;
  /**
   * Read from the launch intent, defaulting to false, and forwarded unchanged to
   * ElraraPwSentActivity.
   */
  boolean pwSentFromLogin;
  /**
   * Handled like pwSentFromLogin, but defaults to true when the extra is missing.
   */
  boolean allowSubscribe;

  private void setupListeners(){

    // actionButtons must already exist here; it is created in createObservable, not in onCreate.
    actionButtons.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickDebouncer.debounceClick(v);

        // The text is sent as typed, without trimming.
        String usr = username.getText().toString();

        // The progress layer is hidden again in onError or in onResult.
        progressFragment.showProgress();
        presenter.sendFirebasePassword(usr, ElraraForgotPwActivity.this);
      }
    });

    username.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSendButtonState();
      }
      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // Sets the initial state, so an empty field starts with a disabled button.
    updateSendButtonState();

  }

  private void updateSendButtonState(){
    String usernameText = username.getText().toString();

    // Only emptiness is checked: a single space enables the button.
    boolean correctKey = !usernameText.isEmpty();

    actionButtons.setEnabled(correctKey);

    // Any error shown by onError is cleared as soon as the text changes.
    usernameInputLayout.setError("");
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_elrara_forgot_pw;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so presenter and analyticsManager are set before the
    // base setup.
    getAppComponent().injectElraraForgotPw(this);
    super.onCreate(savedInstanceState);
    // When the redirect check returns false, setup stops here and no toolbar or listeners are set.
    if (!redirectToSplashIfNeeded()) {
      return;
    }

    FragmentManager fm = getSupportFragmentManager();
    this.progressFragment = (ProgressFragment) fm.findFragmentById(R.id.fragment_progress_layer);

    // get the intent
    if (getIntent() != null) {
      String mediaTitle = getIntent().getStringExtra(extraMediaTitle);
      // Null when the extra is missing; it is later passed to the pw reset event as is.
      mediaItemId = getIntent().getStringExtra(extraMediaId);
      allowSubscribe = getIntent().getBooleanExtra(extraElraraLoginAllowSubscribe, true);
      pwSentFromLogin = getIntent().getBooleanExtra(extraElraraPwSentFromLogin, false);
    }
    setupToolbar();

    setupListeners();

  }


  @Override public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.close, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.close:
        // Cancels with an explicit intent to this class, so the caller sees RESULT_CANCELED.
        setResult(RESULT_CANCELED, new Intent(ElraraForgotPwActivity.this, ElraraForgotPwActivity.class));
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  protected void setupToolbar() {
    TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
    ImageView toolbarLogo = (ImageView) toolbar.findViewById(R.id.toolbar_logo);

    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.arrow_back));
      // The back arrow drawable is set but the up button stays hidden. The title is made
      // invisible, keeping its space, and the logo, when present, is removed from the layout.
      ab.setDisplayHomeAsUpEnabled(false);

      toolbarTitle.setVisibility(View.INVISIBLE);
      if (toolbarLogo != null) {
        toolbarLogo.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {

  }

  @Override protected BasisObservable createObservable() {
    actionButtons = StyledButtonModel.create(
            this,
            getString(R.string.elrara_forgot_pw_send_button),
            getStylingModel());
    return actionButtons;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // Matches the request code used when ElraraPwSentActivity is started in onResult; whatever
      // that screen returns, this one finishes with RESULT_OK.
      case 8:
        setResult(RESULT_OK, new Intent(ElraraForgotPwActivity.this, ElraraForgotPwActivity.class));
        finish();
        break;
    }
  }

  @Override public ViewGroup getTouchableRoot() {
    return contentRoot;
  }

  @Override
  public void onError(String errorMessage) {
    progressFragment.hideProgress();
    usernameInputLayout.setError(errorMessage);
  }

  @Override
  public boolean isActive() {
    return isResumed;
  }

  @Override
  public void onResult(int resultCode, FireBaseResponseModel fireBaseResponseModel, String email) {
    // Hidden for every result code, including those the switch ignores.
    progressFragment.hideProgress();
    switch (resultCode) {
      // Only result code 4 is handled; any other code just hides the progress layer.
      case 4:
        String errorCode = fireBaseResponseModel.getCode();

        switch (errorCode) {
          // These three codes put the response's message under the username field through onError.
          case "auth/invalid-email":
          case "auth/user-disabled":
          case "auth/user-not-found":
            String firebaseMessage = fireBaseResponseModel.getMessage();
            onError(firebaseMessage);
            break;

          // Every other code in this branch counts as a sent reset: the event is tracked and the
          // sent screen is opened with both flags.
          default:
            analyticsManager.trackEvent(SettingsEvents.pwReset(mediaItemId));

            Intent intent = new Intent(ElraraForgotPwActivity.this, ElraraPwSentActivity.class);
            intent.putExtra(extraElraraLoginAllowSubscribe, allowSubscribe);
            intent.putExtra(extraElraraPwSentFromLogin, pwSentFromLogin);
            startActivityForResult(intent, 8);
            break;
        }
        break;
    }
  }
}
