/*
 * Binds one settings row to a SettingsViewModel. It fills texts, colours and visibilities and two
 * sign-in or sign-out buttons from the model, and routes clicks back to it. setModel observes the
 * model in local slot 0, so each property change arrives through onFieldChange, where
 * setDirtyField turns the field id into one dirty bit. executeBindings snapshots the bits, calls
 * only the getters whose mask matches, and writes only the views those masks cover. Three small
 * listener classes are cached and re-pointed at the model whenever the model itself changes or
 * everything is invalidated.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.settings.viewmodel.SettingsViewModel;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;

public class SettingsRowBinding extends AccountSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means mapBindings locates views by their binding tags rather than by resource id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created lazily in executeBindings and reused across rebinds; only the view model each one
     * points at changes.
     */
    private SettingsClickListener settingsClickListener;
    private HelpClickListener helpClickListener;
    private SignInClickListener signInClickListener;

    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final View dividerView;
    private final RelativeLayout topContainer;
    private final TextView valueView;
    private final TextView detailView;
    private final TextView actionButton;
    private final RelativeLayout bottomContainer;
    private final TextView footerView;
    /**
     * Bit 0x1 is the model itself, 0x2 to 0x4000 are single properties, and 0x8000 is
     * invalidate-all; every read and write is done under synchronized(this).
     */
    private long dirtyFlags;

    public SettingsRowBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 is the root and the rest are tagged views, including the two
        // Buttons at 7 and 11 that go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[7], (Button) bindings[11]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 0x8000.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find the view; the same
        // is done for each mapped view below.
        rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        titleView.setTag(null);
        this.subtitleView = (TextView) bindings[10];
        subtitleView.setTag(null);
        this.dividerView = (View) bindings[2];
        dividerView.setTag(null);
        this.topContainer = (RelativeLayout) bindings[3];
        topContainer.setTag(null);
        this.valueView = (TextView) bindings[4];
        valueView.setTag(null);
        this.detailView = (TextView) bindings[5];
        detailView.setTag(null);
        this.actionButton = (TextView) bindings[6];
        actionButton.setTag(null);
        this.bottomContainer = (RelativeLayout) bindings[8];
        bottomContainer.setTag(null);
        this.footerView = (TextView) bindings[9];
        footerView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind so views get their default values even before a model is set.
        invalidateAll();
    }

    // Marks the dirty bit that belongs to the changed view model property id.
    private boolean setDirtyField(SettingsViewModel viewModel, int index) {
        // Each listed id sets its own bit. For example, id 53 sets 0x2, which only the 0x8003 mask
        // in executeBindings tests, so only the title colour is refreshed. Id 0 sets 0x1, which
        // every mask includes.
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (index == 53) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (index == 26) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (index == 127) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (index == 124) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (index == 136) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (index == 31) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (index == 134) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (index == 49) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (index == 39) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (index == 13) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (index == 153) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (index == 138) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (index == 99) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (index == 78) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unlisted ids return false, so onFieldChange reports that nothing this binding uses has
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copies and clears under the lock, so changes that arrive during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every value below stays at its default: colours and visibilities 0,
        // texts and listeners null. The two button labels are the exception and fall back to the
        // sign-in string.
        SettingsViewModel settingsRow = this.model;
        int detailTextColor = 0;
        SettingsClickListener settingsListener = null;
        HelpClickListener helpListener = null;
        SignInClickListener signInListener = null;
        int actionVisibility = 0;
        int detailVisibility = 0;
        int valueTextColor = 0;
        int topContainerVisibility = 0;
        boolean primarySignedIn = false;
        String primaryButtonText = null;
        int subtitleVisibility = 0;
        int bottomContainerVisibility = 0;
        int dividerColor = 0;
        String detailText = null;
        Drawable buttonBackground = null;
        String subtitleText = null;
        int titleTextColor = 0;
        boolean secondarySignedIn = false;
        String secondaryButtonText = null;
        // 0xFFFF covers the model bit, every property bit and the invalidate bit, so any pending
        // change reaches the reads below.
        if ((dirtyFlags & 0xFFFFL) != 0) {
            // Each mask here is 0x8000 plus 0x1 plus one property bit; this one adds 0x80, set by
            // field id 134.
            if ((dirtyFlags & 0x8081L) != 0) {
                if (settingsRow != null) {
                    detailTextColor = settingsRow.getSubHeadlineColor();
                }
            }
            if ((dirtyFlags & 0x8001L) != 0) {
                // Listeners are re-pointed only when the model itself changed or everything was
                // invalidated; a single property change leaves the installed ones as they are.
                if (settingsRow != null) {
                    if (settingsClickListener == null) {
                        settingsClickListener = new SettingsClickListener();
                    }
                    settingsListener = settingsClickListener.setViewModel(settingsRow);
                    if (helpClickListener == null) {
                        helpClickListener = new HelpClickListener();
                    }
                    helpListener = helpClickListener.setViewModel(settingsRow);
                    if (signInClickListener == null) {
                        signInClickListener = new SignInClickListener();
                    }
                    signInListener = signInClickListener.setViewModel(settingsRow);
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (settingsRow != null) {
                    actionVisibility = settingsRow.getLoggedOutVisibility();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (settingsRow != null) {
                    detailVisibility = settingsRow.getLoggedInVisibility();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (settingsRow != null) {
                    valueTextColor = settingsRow.getSubHeadlineColor();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (settingsRow != null) {
                    topContainerVisibility = settingsRow.getIapEnabledVisibility();
                }
            }
            // Mask bit 0x200 comes from field id 39. A true isLoggedIn picks settings_sign_out,
            // and false, including the null-model case, picks settings_sign_in.
            if ((dirtyFlags & 0x8201L) != 0) {
                if (settingsRow != null) {
                    primarySignedIn = settingsRow.isLoggedIn();
                }
                if ((dirtyFlags & 0x8201L) != 0) {
                    if (primarySignedIn) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (primarySignedIn) {
                    primaryButtonText = primaryButton.getResources().getString(R.string.settings_sign_out);
                }
                else {
                    primaryButtonText = primaryButton.getResources().getString(R.string.settings_sign_in);
                }
            }
            // 0x2000 comes from field id 99, so a change to subtitle visibility alone does not
            // re-read the subtitle text, which uses 0x1000.
            if ((dirtyFlags & 0xA001L) != 0) {
                if (settingsRow != null) {
                    subtitleVisibility = settingsRow.getSectionVisibility();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (settingsRow != null) {
                    bottomContainerVisibility = settingsRow.getTvProviderVisibility();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (settingsRow != null) {
                    dividerColor = settingsRow.getDividerColor();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (settingsRow != null) {
                    detailText = settingsRow.getTitle();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (settingsRow != null) {
                    buttonBackground = settingsRow.getButtonDrawable();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (settingsRow != null) {
                    subtitleText = settingsRow.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (settingsRow != null) {
                    titleTextColor = settingsRow.getHeadlineColor();
                }
            }
            // The secondary button label depends on isSectionVisible in the same way: true picks
            // the sign-out string and false the sign-in string. Its property bit 0x4000 comes from
            // field id 78.
            if ((dirtyFlags & 0xC001L) != 0) {
                if (settingsRow != null) {
                    secondarySignedIn = settingsRow.isSectionVisible();
                }
                if ((dirtyFlags & 0xC001L) != 0) {
                    if (secondarySignedIn) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (secondarySignedIn) {
                    secondaryButtonText = secondaryButton.getResources().getString(R.string.settings_sign_out);
                }
                else {
                    secondaryButtonText = secondaryButton.getResources().getString(R.string.settings_sign_in);
                }
            }
        }
        // Views are written in a second pass with the same masks as the reads, so a view is
        // changed only when the value it shows was recomputed.
        if ((dirtyFlags & 0x8003L) != 0) {
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0xA001L) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // Converters turns the colour int into a drawable for the divider's background.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.topContainer.setVisibility(topContainerVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.valueView.setTextColor(valueTextColor);
            // valueView and footerView share one colour from getSubHeadlineColor under field id
            // 124, while detailView reads the same getter separately under id 134.
            this.footerView.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.detailView, detailText);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            this.detailView.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.detailView.setTextColor(detailTextColor);
        }
        // actionButton goes to onForgotPasswordClick, primaryButton to onLoginClick and
        // secondaryButton to onProviderClick. With a null model all three handlers are set to
        // null.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.actionButton.setOnClickListener(helpListener);
            this.primaryButton.setOnClickListener(signInListener);
            this.secondaryButton.setOnClickListener(settingsListener);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.actionButton.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.bottomContainer.setVisibility(bottomContainerVisibility);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // Both buttons get the drawable returned by getButtonDrawable.
            ViewBindingAdapter.setBackground(this.primaryButton, buttonBackground);
            ViewBindingAdapter.setBackground(this.secondaryButton, buttonBackground);
        }
        if ((dirtyFlags & 0xC001L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.secondaryButton, secondaryButtonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x8000, which every mask in executeBindings
                // includes, so all views are rewritten on the next pass.
                this.dirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Only local slot 0, the registered view model, is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return setDirtyField(((SettingsViewModel)object), fieldId);
        }
        return false;
    }

    @Override
    public void setModel(SettingsViewModel settingsRow) {
        // Moves observation to the new model in slot 0, so that later property changes on it reach
        // onFieldChange.
        updateRegistration(0, settingsRow);
        this.model = settingsRow;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model refreshes every view and re-points the
            // listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Variable id 157 is the only one accepted; it goes through setModel so that registration
        // and dirty bits are handled.
        if (157 == variableId) {
            setModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class SettingsClickListener implements View.OnClickListener{
        private SettingsViewModel viewModel;
        public SettingsClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields a null listener, so the view ends up with no click handler.
            if (viewModel == null) {
                    return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Uses the model from the most recent setViewModel call, so a reused listener follows
            // the current model.
            this.viewModel.onProviderClick(view);
        }
    }
    public static class HelpClickListener implements View.OnClickListener{
        private SettingsViewModel viewModel;
        public HelpClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                    return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the current model's onForgotPasswordClick.
            this.viewModel.onForgotPasswordClick(view);
        }
    }
    public static class SignInClickListener implements View.OnClickListener{
        private SettingsViewModel viewModel;
        public SignInClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                    return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the current model's onLoginClick.
            this.viewModel.onLoginClick(view);
        }
    }
}
