/*
 * Shows the settings screen: the TV-provider (MVPD) sign-in state, the app's own user login state,
 * and a list of link rows built from the menu passed in the fragment's arguments. Dependencies are
 * injected at the start of onCreateView. After that the view model is attached, the toolbar is
 * styled, account state is read and the link rows are built. While its view exists, the fragment
 * is registered with MainActivity as a login and MVPD listener, and both callbacks reread all
 * account state through refreshAccountState. Clicks either change state directly (MVPD logout,
 * user logout) or start a separate screen for login or password recovery.
 */
package com.welnovio.tceverywhere.settings.ui.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import app.core.common.data.mvpd.AuthManager;
import app.common.core.mvpd.auth.MvpdUtils;
import app.settings.viewmodel.SettingsViewModel;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraForgotPwActivity;
import com.welnovio.tceverywhere.elrara.ui.view.ElraraLoginActivity;
import com.welnovio.tceverywhere.global.analytics.AnalyticsEvent;
import com.welnovio.tceverywhere.global.analytics.AnalyticsManager;
import com.welnovio.tceverywhere.global.analytics.events.SettingsEvents;
import com.welnovio.tceverywhere.global.analytics.events.SubscriptionEvents;
import com.welnovio.tceverywhere.global.analytics.model.Screen;
import com.welnovio.tceverywhere.global.ui.view.BaseActivity;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.global.ui.view.MainActivity;
import com.welnovio.tceverywhere.global.ui.view.ViewStateListener;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.PersistentData;
import com.welnovio.tceverywhere.global.utils.SessionTokenStore;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.androidcore.utils.TextUtils;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.theme.StylingModel;

/**
 * Serves as the click handler for the settings layout and also as a listener for MainActivity's
 * login and MVPD state changes.
 */
public class SettingsFragment extends BaseToolbarFragment implements SettingsClickHandler,
    MainActivity.LoginStateListener, MainActivity.MvpdStateListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings_text_pages) ViewGroup textPagesLayout;

    /**
     * These dependency fields are package-private so that SettingsFragmentInjector can assign
     * them. They are null until injectSettings runs in onCreateView.
     */
    AnalyticsManager analyticsManager;

    SinclairDal sinclairDal;

    SettingsViewModel accountViewModel;

    SessionTokenStore sessionTokenStore;

    StylingModel stylingModel;
    AuthManager mvpdManager;

    /**
     * Resource-backed fields are filled by SettingsFragment_ViewBinding when the view is bound,
     * not by the injector.
     */
    @BindDrawable(R.drawable.arrow_back)
    Drawable backDrawable;

    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    @BindString(R.string.extra_channel)
    String extraChannel;

    @BindString(R.string.extra_elrara_login_allow_subscribe)
    String extraElraraLoginAllowSubscribe;

    @BindString(R.string.extra_elrara_pw_sent_from_login)
    String extraElraraPwSentFromLogin;

    @BindString(R.string.extra_previous_page)
    String extraPreviousPage;

    /**
     * The menu entry this screen was opened for, read in initViews. It stays null when the
     * fragment has no arguments. Its children decide both IAP visibility and which link rows are
     * shown.
     */
    private ApiMenuModel menuModel;

    /**
     * Maps the brand resource value to the key passed to MvpdUtils. Only "marqueesports" changes
     * case; any other brand, "welnovio" included, is returned as given. A null brand throws
     * in the switch.
     */
    private String mapBrandKey(final String brand) {
        switch (brand) {
            case "welnovio":
                return "welnovio";
            case "marqueesports":
                return "MarqueeSports";
        }
        return brand;
    }

    /**
     * Sends a settings-view analytics event named after the tapped menu item's title.
     */
    private void trackMenuSelection(ApiMenuModel item) {
        AnalyticsEvent contentEvent = SettingsEvents.view(item.getTitle());
        analyticsManager.trackEvent(contentEvent);
    }

    /**
     * Acts as a toggle. When already authenticated it logs out, hides the account section and
     * clears the view model cache; otherwise it hands the whole login flow to the auth manager.
     */
    @Override
    public void onMvpdAuthClick(View view) {
        ClickDebouncer.debounceClick(view);
        if (mvpdManager.isAuthenticated()) {
            mvpdManager.logout();
            accountViewModel.setSectionVisible(false);
            accountViewModel.clearCache();
        } else {
            mvpdManager.login();
        }
    }

    @Override protected Drawable getNavigationIcon() {
        return backDrawable;
    }

    @Override protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Only the serialized menu model is restored here. It is looked up under the key held in
     * extraChannel.
     */
    @Override protected void initViews(Bundle savedInstanceState) {

        if (getArguments() != null) {
            menuModel =
                (ApiMenuModel) getArguments().getSerializable(extraChannel);
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @Override protected boolean handleBackPressed() {
        return false;
    }

    @Override protected String getToolbarTitle() {
        return getResources().getString(R.string.settings_title);
    }

    /**
     * An empty or null message falls back to the provider-blocked text. The host activity must be
     * a BaseActivity, because the alert is shown through it.
     */
    @Override public void showErrorDialog(String errorMessage) {
        String errorTitle = getString(R.string.dialog_fragment_error_title);
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.mvpd_logged_provider_blocked);
        }
        ((BaseActivity) getActivity()).showAlert(getContext(), errorTitle, errorMessage);
    }

    /**
     * The toolbar colour comes from the view model only when the styling model defines a toolbar
     * background. Otherwise the fixed dark green-blue resource is used.
     */
    @Override protected void setupTransparentToolbar() {
        super.setupTransparentToolbar();

        if (stylingModel.getNavigation().getToolBarBackground() != null) {
            toolbar.setBackgroundColor(accountViewModel.getToolbarColor());
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.dark_green_blue));
        }

        // The title view may be absent from the toolbar layout, so it is made visible only if
        // found.
        TextView titleView = getToolbar().findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }

        // This call is made only on non-phone layouts, where smartPhone is false.
        if (!smartPhone) {
            notifyActivityMode(1);
        }
    }

    /**
     * Both flags are false, so the password screen neither offers subscribing nor treats the
     * request as coming from the login screen. Because the fragment's startActivityForResult is
     * used, the result with request code 7 is routed back to this fragment.
     */
    @Override public void onForgotPasswordClick(View view) {
        Intent intent = new Intent(getContext(), ElraraForgotPwActivity.class);
        intent.putExtra(extraElraraLoginAllowSubscribe, false);
        intent.putExtra(extraElraraPwSentFromLogin, false);
        startActivityForResult(intent, 7);
    }

    /**
     * Back navigation in the toolbar is enabled only on phone layouts.
     */
    @Override protected boolean isNavigationEnabled() {
        return smartPhone;
    }

    /**
     * This returns the injected view model, so injection must happen before super.onCreateView,
     * which is the order onCreateView keeps.
     */
    @Override protected BasisObservable createModel() {
        return accountViewModel;
    }

    /**
     * Rebuilds account fields from current sources rather than from the callback arguments. The
     * section is visible only while the MVPD is authenticated. The logged-in flag is reset to
     * null, while user logout sets it to Boolean.FALSE instead. Subtitle and title are only
     * overwritten when a current MVPD or a stored user name exists, so old values otherwise
     * remain.
     */
    protected void refreshAccountState() {
        accountViewModel.setSectionVisible(mvpdManager.isAuthenticated());
        accountViewModel.setLoggedIn(null);

        Mvpd mvpd = mvpdManager.getCurrentMvpd();
        if (mvpd != null) {
            accountViewModel.setSubtitle(mvpd.getDisplayName());
        }

        String firebaseUserName = (String) PersistentData.readObject2(getContext(), "PERSISTANCE_KEY_FIREBASE_USER_NAME");
        if (firebaseUserName != null) {
            accountViewModel.setTitle(firebaseUserName);
        }

        // Only the first child is checked. For example, children typed [Settings, Text] make IAP
        // visible, but [Text, Settings] do not. Nothing here ever sets it back to false.
        if (menuModel.getChildren() != null && menuModel.getChildren().size() > 0) {
            final ApiMenuModel iapModel = menuModel.getChildren().get(0);
            if (PageLayoutCategory.valueFor(iapModel.getType()) == PageLayoutCategory.Settings) {
                accountViewModel.setIapVisible(true);
            }
        }
    }

    /**
     * Clears the container first so repeated calls do not duplicate rows. Text children open
     * through openTextPage, Page children through openPage with false, and any other type adds no
     * row. Color.parseColor throws IllegalArgumentException if the styled link colour is not a
     * parsable colour string.
     */
    protected void populateTextPages() {
        textPagesLayout.removeAllViews();

        if (menuModel.getChildren() != null) {
            for (final ApiMenuModel child : menuModel.getChildren()) {

                if (PageLayoutCategory.valueFor(child.getType()) == PageLayoutCategory.Text) {
                    // The row is inflated with attachToRoot false so that the container's layout
                    // params apply, and it is added explicitly below.
                    TextView textPage =
                        (TextView) LayoutInflater.from(getContext()).inflate(R.layout.settings_text_page_row, textPagesLayout, false);

                    textPage.setText(child.getTitle());
                    textPage.setTextColor(Color.parseColor(stylingModel.getSettings().getLinkColor()));

                    textPage.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            ClickDebouncer.debounceClick(view);

                            // Track menu selection
                            trackMenuSelection(child);

                            ((MainActivity) getActivity()).openTextPage(child);
                        }
                    });

                    textPagesLayout.addView(textPage);
                } else if (PageLayoutCategory.valueFor(child.getType()) == PageLayoutCategory.Page) {
                    TextView textPage =
                        (TextView) LayoutInflater.from(getContext()).inflate(R.layout.settings_text_page_row, textPagesLayout, false);

                    textPage.setText(child.getTitle());
                    textPage.setTextColor(Color.parseColor(stylingModel.getSettings().getLinkColor()));

                    textPage.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            ClickDebouncer.debounceClick(view);

                            // Track menu selection
                            trackMenuSelection(child);

                            ((MainActivity) getActivity()).openPage(child, false);
                        }
                    });

                    textPagesLayout.addView(textPage);
                }
            }
        }
    }

    /**
     * The boolean is ignored; all account state is reread instead.
     */
    @Override public void onLoginStateChanged(boolean isLoggedIn) {
        refreshAccountState();
    }

    /**
     * The order matters. Injection comes first because super.onCreateView needs the view model
     * from createModel and the later steps use the injected managers. Listeners added here are
     * removed in onDestroyView, so callbacks stop once the view is gone.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        getFragmentComponent().injectSettings(this);

        super.onCreateView(inflater, container, savedInstanceState);

        accountViewModel.setView(this);

        analyticsManager.trackScreen(getActivity(), Screen.SETTINGS);

        // Register state listeners
        ((MainActivity) getActivity()).addLoginStateListener(this);
        ((MainActivity) getActivity()).addMvpdStateListener(this);

        setupTransparentToolbar();
        refreshAccountState();

        populateTextPages();

        return getRootView();
    }

    @Override
    public void onDestroyView() {

        // Unregister state listeners
        ((MainActivity) getActivity()).removeMvpdStateListener(this);
        ((MainActivity) getActivity()).removeLoginStateListener(this);

        super.onDestroyView();
    }

    @Override public void onResume() {

        super.onResume();

        // Only activities that implement ViewStateListener are told to dismiss when this screen
        // resumes.
        if (getActivity() != null && getActivity() instanceof ViewStateListener) {
            ((ViewStateListener) getActivity()).onDismiss();
        }
    }

    /**
     * After a successful MVPD login, the brand resource is mapped to the key MvpdUtils expects,
     * and the matching MVPD id is passed to checkMvpd.
     */
    @Override public void onMvpdStateChanged(boolean isLoggedIn) {
        refreshAccountState();
        if (isLoggedIn) {
            String mvpdKey = mapBrandKey(getString(R.string.brand));
            String mvpdId = MvpdUtils.getMvpdId(mvpdKey, null);
            mvpdManager.checkMvpd(mvpdId);
        }
    }

    @Override public void onLoginClick(View view) {
        ClickDebouncer.debounceClick(view);
        // Logout clears every token store: view model preferences, Firebase, Elrara and the DAL
        // token. This is done so no layer keeps the session.
        if (accountViewModel.isSignedIn()) {

            // Track Logout event
            analyticsManager.trackEvent(SubscriptionEvents.logOut());

            // Clear preferences
            accountViewModel.saveTokens("", "", "");

            // Clear Firebase
            sessionTokenStore.saveFirebaseTokens(getContext(), null, null, null);

            // Clear Elrara
            sessionTokenStore.saveElraraToken(getContext(), null);

            // Clear DAL token
            sinclairDal.setFireBaseToken(null);

            // This is set only after every token store above has been cleared.
            accountViewModel.setLoggedIn(Boolean.FALSE);

            // The menu fragment is updated only while the fragment is still attached to its
            // activity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).getMenuFragment().setUserLoggedIn(false);
            }
        } else {
            // The login screen is told not to offer subscribing and that it was opened from
            // "Settings".
            Intent userLoginIntent = new Intent(getContext(), ElraraLoginActivity.class);

            // This key is read from the same resource as the extraElraraLoginAllowSubscribe field.
            userLoginIntent.putExtra(getString(R.string.extra_elrara_login_allow_subscribe), false);
            userLoginIntent.putExtra(extraPreviousPage, "Settings");

            // Because the activity's startActivityForResult is used, the result with request code
            // 4 goes to the activity, not to this fragment.
            getActivity().startActivityForResult(userLoginIntent, 4);
        }
    }
}
