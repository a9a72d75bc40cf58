/*
 * The provider's sign-in page runs in a WebView with JavaScript on, and every navigation the page
 * starts is checked. The first URL that begins with the redirect URL ends the screen and is never
 * loaded, while all other URLs load normally in the same WebView. An optional media title from the
 * Intent replaces the toolbar text.
 */
package com.welnovio.tceverywhere.adobepass.ui.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import app.core.common.data.mvpd.AuthManager;

/**
 * Shows the TV provider's sign-in page (extra extra_mvpd_url). When the page leads to
 * AccessEnabler.ADOBEPASS_REDIRECT_URL the user has signed in, and the screen ends with RESULT_OK;
 * closing it cancels the sign-in.
 */
public class MvpdWebViewActivity extends BaseActivity {

  AuthManager presenter;
  AnalyticsManager analyticsManager;

  Toolbar toolbar;
  String extraMediaTitle;
  String extraMediaId;
  boolean smartPhone;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_mvpd_web_view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getAppComponent().injectMvpdWebView(this);
    super.onCreate(savedInstanceState);
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    // The extra's key is the value of the extraMediaTitle field.
    String mediaTitle = getIntent().getStringExtra(extraMediaTitle);
    // The toolbar text changes only when that extra holds a string; otherwise the layout's title
    // stays.
    if (mediaTitle != null) {
      ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(mediaTitle);
    }
    setSupportActionBar(toolbar);
    SoftInputResizer.install(this);

    WebView webView = findViewById(R.id.mvpd_web_view);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // startsWith also matches the redirect URL with more text appended, for example the
        // redirect URL followed by "?x=1". Returning true stops the WebView from loading it.
        if (url.startsWith(AccessEnabler.ADOBEPASS_REDIRECT_URL)) {
          setResult(RESULT_OK);
          finish();
          return true;
        }
        // Returning false lets the WebView load every other URL itself, so the provider's page
        // flow stays inside this screen.
        return false;
      }
    });
    // The start URL is read from the extra named by the extra_mvpd_url string resource.
    webView.loadUrl(getIntent().getStringExtra(getString(R.string.extra_mvpd_url)));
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
      // Closing before the redirect cancels the sign-in, because only the redirect sets RESULT_OK.
      setResult(RESULT_CANCELED);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
