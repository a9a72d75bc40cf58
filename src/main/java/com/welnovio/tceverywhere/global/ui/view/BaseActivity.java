/*
 * Base activity that wires shared setup into the lifecycle: onCreate marks it active, asks the
 * subclass for an optional observable, sets the content view (through data binding only when an
 * observable exists), binds ButterKnife resources, then hands off to setupViews. It also lazily
 * builds an ActivityComponent from the application's AppComponent, reads menu and theme data held
 * by BaseApplication, switches toolbar items by menuMode, and shows alert dialogs only while
 * resumed. onResume registers the activity with CastQueueManager before the superclass runs.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindBool;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sbgtv.marqueesports.R;
import cast.queue.CastQueueManager;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.component.ActivityComponent;
import com.welnovio.tceverywhere.global.component.ActivityComponentImpl;
import com.welnovio.tceverywhere.global.component.ActivityModule;
import com.welnovio.tceverywhere.global.component.AppComponent;
import com.welnovio.tceverywhere.global.component.AppComponentProvider;
import com.welnovio.tceverywhere.splash.ui.view.SplashActivity;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.SinclairDal;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.pagelayout.PageLayoutCategory;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.List;

/**
 * Parent class for all application activity.
 */
public abstract class BaseActivity extends ConnectivityBaseActivity implements AppComponentProvider {
    /**
     * Set only when createObservable returns non-null; otherwise it stays null and getBinding
     * returns null.
     */
    private ViewDataBinding binding;
    private BasisObservable observable;
    private Unbinder unbinder;
    /**
     * Built on the first getAppComponent call and reused afterwards.
     */
    private ActivityComponent activityComponent;

    protected Menu menu;

    /**
     * True from onCreate until onDestroy; views check it before acting on late callbacks.
     */
    protected boolean active;


    /**
     * Filled from the smart_phone boolean resource when ButterKnife.bind runs in onCreate.
     */
    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    // 0: search, 1: close, 3: green close
    protected int menuMode = 0;

    /**
     * Sets enter and exit animations for the forward step plus popEnter and popExit for back
     * navigation, and returns the same transaction so calls can be chained.
     */
    public static FragmentTransaction applySlideTransition(FragmentTransaction transaction) {
        transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.fade_out_and_stay, android.R.anim.fade_in, R.anim.pop_zoom_out);
        return transaction;
    }

    /**
     * Stops at the first menu model whose type equals the Search category type and reports whether
     * that model has a path; later Search entries are not checked, and a null list or no match
     * gives false.
     */
    private boolean hasSearchItem() {
        List<ApiMenuModel> modelMenuList = getMenuModels();
        if (modelMenuList != null) {
            for (ApiMenuModel model : modelMenuList) {
                String type = model.getType();
                if (type != null && type.equals(PageLayoutCategory.Search.getType())) {
                    return model.getPath() != null;
                }
            }
        }
        return false;
    }

    /**
     * When menu models or the theme model are missing, finishes this activity and starts
     * SplashActivity with CLEAR_TOP, then returns false so the caller can stop its own setup;
     * returns true when both are present.
     */
    protected boolean redirectToSplashIfNeeded() {
        if (getMenuModels() == null || getBaseApplication().getThemeModel() == null) {
            finish();
            Intent mainIntent = new Intent(this, SplashActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(mainIntent);
            return false;
        }
        return true;
    }

    /**
     * Provides layout res id for the activity content view, so that base
     * activity will take care of the content view setup.
     *
     * @return layout resource id
     */
    protected abstract int getLayoutResId();

    /**
     * Without an observable a plain layout is set; with one, DataBindingUtil inflates it, so the
     * layout must be a data binding layout that declares the variable the observable is bound to.
     */
    protected void setupContentView() {
        int layout = getLayoutResId();
        BasisObservable observable = this.observable;
        if (observable == null) {
            setContentView(layout);
        } else {
            binding = DataBindingUtil.setContentView(this, layout);
            binding.setVariable(157, observable);
        }
    }

    protected AppComponent getApplicationComponent() {
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    protected BaseApplication getBaseApplication() {
        return (BaseApplication) getApplication();
    }

    /**
     * Unchecked cast to whatever type the caller expects, so a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    protected <T extends ViewDataBinding> T getBinding() {
        return (T) binding;
    }

    protected List<ApiMenuModel> getMenuModels() {
        return getBaseApplication().getMenuModels();
    }

    public ViewGroup getContainerView() {
        return null;
    }

    public SinclairDal getSinclairDal() {
        return getApplicationComponent().dal();
    }

    public StylingModel getStylingModel() {
        // Follows application, theme model and styling model without null checks, so it needs the
        // theme loaded, which redirectToSplashIfNeeded checks for.
        return getApplicationComponent().application().getThemeModel().getStylingModel();
    }

    /**
     * Lazily combines the application component with an ActivityModule for this activity and
     * caches the result for later calls.
     */
    @Override
    public ActivityComponent getAppComponent() {
        if (activityComponent == null) {
            ActivityComponentImpl.Builder componentImpl = ActivityComponentImpl.builder();
            componentImpl.appComponent(getApplicationComponent());
            componentImpl.activityModule(new ActivityModule(this));
            activityComponent = componentImpl.build();
        }
        return activityComponent;
    }

    /**
     * Creates the main observable object to be binded with {@link ViewDataBinding} object
     * so that variables of this model would be accessible directly.
     * <br>
     *
     * @return BasisObservable
     */
    protected BasisObservable createObservable() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        // Must precede setupContentView, which picks plain or data-bound layout from this value;
        // ButterKnife.bind then runs after the content view exists and before setupViews, so bound
        // fields are ready there.
        observable = createObservable();

        setupContentView();
        unbinder = ButterKnife.bind(this);

        setupViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
        // Releases the binder that ButterKnife.bind returned in onCreate.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        // Hands this activity to CastQueueManager before the superclass resume callbacks run.
        CastQueueManager.getInstance().setActivity(this);
        super.onResume();
    }


    protected abstract void setupViews(Bundle savedInstanceState);

    /**
     * All three items are hidden first, then only the one for menuMode is shown; any value other
     * than 0, 1 or 3 leaves all hidden. Nothing happens until menu has been assigned, and the menu
     * must contain the search, close and close_green items.
     */
    protected void updateMenuItems() {
        if (menu != null) {
            menu.findItem(R.id.search).setVisible(false);
            menu.findItem(R.id.close).setVisible(false);
            menu.findItem(R.id.close_green).setVisible(false);
            switch (menuMode) {
                case 1:
                    final MenuItem item = menu.findItem(R.id.close);
                    item.setVisible(true);
                    // mutate keeps the color filter from reaching other users of the same icon
                    // drawable; the navigation button color string goes through Color.parseColor,
                    // which throws on a malformed value.
                    item.getIcon().mutate().setColorFilter(Color.parseColor(getStylingModel().getNavigation().getButtonColor()), PorterDuff.Mode.SRC_IN);
                    break;
                case 3:
                    menu.findItem(R.id.close_green).setVisible(true);
                    break;
                case 0:
                    menu.findItem(R.id.search).setVisible(hasSearchItem());
                    break;

            }
        }
    }

    /**
     * Stores the mode and refreshes at once; if menu is still null, the mode is only stored.
     */
    public void setMenuMode(int menuMode) {
        this.menuMode = menuMode;
        updateMenuItems();
    }

    /**
     * Uses the platform Cancel string as the single button and passes no dismiss listener.
     */
    public void showAlert(Context context, String title, String message) {
        showDialog(context, title, message, getString(android.R.string.cancel), null);
    }

    public void showAlertWithListener(Context context, String title, String message, DialogInterface.OnDismissListener listener) {
        showDialog(context, title, message, getString(android.R.string.cancel), listener);
    }

    /**
     * The negative button cancels the dialog, which also dismisses it and runs listener when one
     * is given; when the activity is not resumed nothing is shown and listener is not called.
     */
    public void showDialog(Context context, String title, String message, String negButton, DialogInterface.OnDismissListener listener) {
        // Do not show the dialog if current activity is in the background.
        if (isResumed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            builder.setMessage(message);
            builder.setNegativeButton(negButton, (dialog, which) -> dialog.cancel());
            builder.setOnDismissListener(listener);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }
    }
}
