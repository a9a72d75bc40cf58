/*
 * Supplies a settings screen's bound values: login and visibility flags whose setters notify
 * observers, colors parsed from the styling model, and click handlers forwarded to a
 * SettingsClickHandler. The constructor derives the in-app purchase and TV provider flags from the
 * dal, given whether the application supports each. setView must be called before any click
 * method, since every click goes through that handler.
 */
package app.settings.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.welnovio.tceverywhere.settings.ui.view.SettingsClickHandler;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.theme.StylingModel;
import com.drabelix.dal.model.theme.styling.StylingButton;

public class SettingsViewModel extends BasisObservable {

    private SinclairDal dal;

    private String title = "";
    private String subtitle = "";

    private boolean sectionVisible = false;
    private boolean loggedIn = false;
    private boolean iapVisible = false;
    private boolean iapEnabled = false;
    private boolean tvProviderEnabled = false;

    StylingModel styling;

    public SettingsViewModel(final SinclairDal dal, StylingModel styling, BaseApplication application) {
        this.dal = dal;
        this.styling = styling;
        // The dal decides each flag, taking the application's support flag as input.
        setIapEnabled(dal.isIapEnabled(application.isIapSupported()));
        setTvProviderEnabled(dal.isTvProviderEnabled(application.isTvProviderSupported()));

    }

    private void setTvProviderEnabled(boolean tvProviderEnabled) {
        this.tvProviderEnabled = tvProviderEnabled;
        notifyPropertyChanged(153);
    }

    private void setIapEnabled(boolean iapEnabled) {
        this.iapEnabled = iapEnabled;
        notifyPropertyChanged(127);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTvProviderVisibility() {
        return tvProviderEnabled ? View.VISIBLE : View.GONE;
    }


    public boolean isSignedIn() {
        // Reads the login state from the dal on each call, unlike isLoggedIn, which returns the
        // flag cached by setLoggedIn.
        return dal.isFireBaseLoggedIn();
    }

    public void onLoginClick(View v) {
        view.onLoginClick(v);
    }

    public void onForgotPasswordClick(View v) {
        view.onForgotPasswordClick(v);
    }

    public void onProviderClick(View v) {
        view.onMvpdAuthClick(v);
    }

    public void setLoggedIn(Boolean loggedIn) {
        // A null argument falls back to the dal's current login state; the three notifications let
        // each binding derived from this flag re-read it.
        this.loggedIn = loggedIn == null ? dal.isFireBaseLoggedIn() : loggedIn;
        notifyPropertyChanged(31);
        notifyPropertyChanged(49);
        notifyPropertyChanged(39);
    }

    public void saveTokens(String elraraToken, String refreshToken, String fireBaseRefreshToken) {
        dal.setElraraToken(elraraToken);
        dal.setFireBaseRefreshToken(refreshToken);
        dal.setFireBaseRefreshToken(fireBaseRefreshToken);
    }

    public void setSectionVisible(boolean sectionVisible) {
        this.sectionVisible = sectionVisible;
        // Raises two change notifications, so bindings registered under either id re-read the
        // section state.
        notifyPropertyChanged(99);
        notifyPropertyChanged(78);
    }

    public void setIapVisible(boolean iapVisible) {
        this.iapVisible = iapVisible;
        notifyPropertyChanged(3);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(136);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(138);
    }

    public void setView(SettingsClickHandler view) {
        this.view = view;
    }

    public void clearCache() {
        dal.clearMvpdCache();
    }

    public int getIapSectionVisibility() {

        // Example: iapVisible true, iapEnabled false and tvProviderEnabled true gives VISIBLE;
        // with iapVisible false the section is always GONE.
        if (iapVisible && (iapEnabled || tvProviderEnabled)) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public int getBackgroundColor() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // color getter depends on well-formed styling values.
        return Color.parseColor(styling.getSettings().getBackgroundColor());
    }

    public Drawable getButtonDrawable() {

        StylingButton btn = styling.getButton();
        // The state drawable combines the button's "on" gradient with its "off" color, border
        // color and border size.
        return StyledButtonModel.buildStateDrawable(btn.getColorOn().getGradientDrawable(), btn.getColorOff(), btn.getBorderColorOff(), btn.getBorderSize());
    }

    public int getDividerColor() {
        return Color.parseColor(styling.getSettings().getSeparatorColor());
    }

    public int getLoggedInVisibility() {
        return loggedIn ? View.VISIBLE : View.GONE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public int getLoggedOutVisibility() {
        return loggedIn ? View.GONE : View.VISIBLE;
    }

    public int getHeadlineColor() {
        return Color.parseColor(styling.getSettings().getHeadlineColor());
    }

    private SettingsClickHandler view;

    public boolean isSectionVisible() {
        return sectionVisible;
    }

    public int getSectionVisibility() {
        if (sectionVisible) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public int getSubHeadlineColor() {
        return Color.parseColor(styling.getSettings().getSubHeadlineColor());
    }

    public int getIapEnabledVisibility() {
        return iapEnabled ? View.VISIBLE : View.GONE;
    }

    public int getToolbarColor() {
        return Color.parseColor(styling.getNavigation().getToolBarBackground());
    }

    public String getVersion() {
        return "1.7.0";
    }
}
