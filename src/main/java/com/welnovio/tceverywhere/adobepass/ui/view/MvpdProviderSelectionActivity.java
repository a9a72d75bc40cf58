/*
 * A presenter loads the provider list through the data layer and reports back through
 * showProviders or showError. showProviders splits the providers into two lists that share one
 * click listener. Both callbacks do nothing once active is false, so an answer that arrives late
 * does not touch the views. A provider click returns an AccessEnabler Mvpd built from the
 * provider's id, name and image URL. The close menu item returns RESULT_CANCELED instead.
 */
package com.welnovio.tceverywhere.adobepass.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.sinclairapi.data.response.firebase.MvpdProviderResponse;

import java.util.ArrayList;
import java.util.List;

import app.zenralix.adapter.MvpdProviderAdapter;
import app.zenralix.model.MvpdProvider;
import app.zenralix.presenter.MvpdProviderPresenter;
import app.zenralix.viewmodel.MvpdProviderItemViewModel;

/**
 * Lets the user pick a TV provider: the favourites as logos, the others as a list. The pick ends
 * the screen with RESULT_OK and the provider as the extra "mvpd".
 */
public class MvpdProviderSelectionActivity extends BaseActivity implements MvpdProviderPresenter.MvpdProviderView {

  AnalyticsManager analyticsManager;
  /**
   * Passed to both list adapters.
   */
  BaseApplication application;
  /**
   * Handed to the presenter, which loads the providers through it.
   */
  SinclairDal dal;
  StylingModel styling;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_mvpd_provider_selection;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getAppComponent().injectMvpdProviderSelection(this);
    super.onCreate(savedInstanceState);
    // When redirectToSplashIfNeeded returns false, the rest of setup is skipped, including the
    // toolbar and the provider load.
    if (!redirectToSplashIfNeeded()) {
      return;
    }
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    // The presenter is not kept in a field; its results come back through this activity's
    // MvpdProviderView methods.
    new MvpdProviderPresenter(this, dal).loadMvpdProviders();
  }

  @Override
  protected void setupViews(Bundle savedInstanceState) {
  }

  @Override
  public void showProviders(MvpdProviderResponse response) {
    if (!active) {
      return;
    }
    List<MvpdProvider> favorites = new ArrayList<>();
    List<MvpdProvider> others = new ArrayList<>();
    // Each provider goes to exactly one list, chosen by its favourite flag, and response order is
    // kept. For example, A (favourite), B, C (favourite) gives favourites [A, C] and others [B].
    for (MvpdProviderResponse.Provider provider : response.getProviders()) {
      (provider.isFavorite() ? favorites : others).add(new MvpdProvider(provider));
    }
    // One listener serves both lists, so picking from the grid or from the plain list returns the
    // same kind of result.
    MvpdProviderItemViewModel.ItemClickListener listener = new MvpdProviderItemViewModel.ItemClickListener() {
      @Override
      public void onClick(View view, MvpdProvider item) {
        Intent data = new Intent();
        data.putExtra("mvpd", new Mvpd(item.getId(), item.getName(), item.getImageUrl()));
        // The result has to be set before finish so that the caller receives RESULT_OK together
        // with the Mvpd.
        setResult(RESULT_OK, data);
        finish();
      }
    };
    RecyclerView favoriteList = findViewById(R.id.mvpd_favorite_list);
    // Favourites show in a two-column grid and the other providers in a single-column list.
    favoriteList.setLayoutManager(new GridLayoutManager(this, 2));
    // The boolean tells each adapter which list it fills: true for the favourite grid, false for
    // the plain list.
    favoriteList.setAdapter(new MvpdProviderAdapter(favorites, true, application, listener));
    RecyclerView providerList = findViewById(R.id.mvpd_provider_list);
    providerList.setLayoutManager(new LinearLayoutManager(this));
    providerList.setAdapter(new MvpdProviderAdapter(others, false, application, listener));
  }

  @Override
  public void showError(String message) {
    // The presenter's message is not shown; the user always sees the same localized error text.
    if (active) {
      Toast.makeText(this, getString(R.string.mvpd_provider_list_error), Toast.LENGTH_LONG).show();
    }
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
      // Closing returns RESULT_CANCELED with no data, so the caller gets no provider.
      setResult(RESULT_CANCELED);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
