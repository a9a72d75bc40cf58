/*
 * Injects itself and lets the base activity build the layout and its observable button. It then
 * swaps in the theme's reset text and wires the single button to finish the screen.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.BasisObservable;

/**
 * Tells the user that the password reset email is on its way. Its button ends the screen with
 * RESULT_OK, which the forgot-password screen passes on.
 */
public class ElraraPwSentActivity extends BaseActivity {

  private StyledButtonModel doneButton;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_elrara_pw_sent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Placed ahead of super.onCreate, so anything the base setup reads from injected fields is
    // already filled.
    getAppComponent().injectElraraPwSent(this);
    super.onCreate(savedInstanceState);
    // When this returns false, setup stops here with no toolbar, text or click listener set.
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    // A null reset text leaves the layout's own text in reset_msg.
    String text = getBaseApplication().getThemeModel().getThemeAPIModel().getReset_password_text();
    if (text != null) {
      ((TextView) findViewById(R.id.reset_msg)).setText(text);
    }
    // doneButton is assigned only in createObservable, so that must have run before this line or
    // it throws NullPointerException.
    doneButton.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setResult(RESULT_OK);
        finish();
      }
    });
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
  }

  @Override
  protected BasisObservable createObservable() {
    // The label comes from resources and the look from the styling model; returning the button
    // makes it the screen's observable.
    doneButton = StyledButtonModel.create(this, getString(R.string.elrara_pw_sent_button), getStylingModel());
    return doneButton;
  }
}
