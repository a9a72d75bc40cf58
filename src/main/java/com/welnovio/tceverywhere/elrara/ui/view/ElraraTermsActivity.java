/*
 * Injects itself, sets a fixed title and asks the dal for the text at the theme's terms link. The
 * answer arrives in a callback that writes either the HTML, rendered with line breaks, or the
 * failure message into the text view.
 */
package com.welnovio.tceverywhere.elrara.ui.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.drabelix.dal.ApiCallback;

/**
 * Shows the subscription terms, loaded from the terms link of the config.
 */
public class ElraraTermsActivity extends BaseActivity {

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_elrara_terms;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getAppComponent().injectElraraTerms(this);
    super.onCreate(savedInstanceState);
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    Toolbar toolbar = findViewById(R.id.toolbar);
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.elrara_terms_title);
    setSupportActionBar(toolbar);
    // Final so the anonymous callback can still write to it after onCreate has returned.
    final TextView termsText = findViewById(R.id.elrara_terms_text);
    getSinclairDal().getTextContent(getBaseApplication().getThemeModel().getThemeAPIModel().getElraraTermsLink(), new ApiCallback<String>() {
      @Override
      public void onResponse(String text) {
        // The answer can arrive after the screen has closed; when active is false it is dropped.
        if (active) {
          ViewBindings.setHtmlTextWithBreaks(termsText, text);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (active) {
          // The failure message is shown in place of the terms; a null message leaves the view
          // empty.
          termsText.setText(throwable.getMessage());
        }
      }
    });
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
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
      // Close only finishes, with no result set.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
