/*
 * Binds a SettingsViewModel to a settings layout with an included account section. It colours the
 * root and the divider, sets the title colour, shows or hides the section, title and divider
 * together, and writes the summary text. Changes the model reports arrive through onFieldChange,
 * which turns each observed property id into one bit of mDirtyFlags. executeBindings later takes
 * those bits under the lock, rereads only the getters whose masks they hit, and writes the views.
 * The same model is observed twice: as local field 1, set by setModel, and as local field 0,
 * registered again during binding and passed to the included section before that section's own
 * bindings run.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.settings.viewmodel.SettingsViewModel;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;

public class AccountSettingsBinding extends ListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 (accountRoot) contains the settings_section_account include, whose binding is
        // placed in slot 5 of the seven-entry slot array.
        sIncludes.setIncludes(1, new String[]{"settings_section_account"},
                        new int[]{5},
                        new int[]{R.layout.settings_section_account});
        sViewsWithIds = new SparseIntArray();
        // The one view found by id rather than by tag fills slot 6, which the constructor hands to
        // the base type.
        sViewsWithIds.put(R.id.settings_text_pages, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout accountRoot;
    @NonNull
    private final AccountSectionBinding accountSection;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView summaryText;
    /**
     * Handles local field 0 (the section copy of the model). Only field id 0 is handled; it sets
     * bit 0x1, which appears in mask 0x83 alone, so the model is registered again and passed to
     * the section.
     */
    private boolean onAccountFieldChange(SettingsViewModel Account, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps property ids of the model to dirty bits: 0 to 0x2, 11 to 0x4, 3 to 0x8, 53 to 0x10, 26
     * to 0x20, 156 to 0x40. Bit 0x2 is in every mask, so id 0 rereads everything. Any other id
     * returns false and triggers no rebind.
     */
    private boolean onSettingsFieldChange(SettingsViewModel Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public AccountSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all seven slots from the inflated root before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.accountRoot = (LinearLayout) bindings[1];
        this.accountRoot.setTag(null);
        this.accountSection = (AccountSectionBinding) bindings[5];
        // Links the included binding so it is invalidated, given a lifecycle owner and executed
        // together with this one.
        setContainedBinding(this.accountSection);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough, because every mask in executeBindings includes it; the
                // included section is invalidated as well.
                mDirtyFlags = 0x80L;
        }
        accountSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or the included section still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 157 is accepted, as the model; any other id returns false, so callers
        // know this layout has no such variable.
        if (157 == variableId) {
            setModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SettingsViewModel Model) {
        // Moves the local field 1 observation to the new model. Bit 0x2 is part of every mask, so
        // all views are refreshed from it, or reset to default values when it is null.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountSection.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks by registration slot: 0 is the registration made in executeBindings, 1
        // the one made in setModel.
        switch (localFieldId) {
            case 0 :
                return onAccountFieldChange((SettingsViewModel) object, fieldId);
            case 1 :
                return onSettingsFieldChange((SettingsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accountBackgroundColor = 0;
        int settingsDividerColor = 0;
        int modelAccountVisibility = 0;
        String modelDeviceCountText = null;
        SettingsViewModel accountModel = null;
        int settingsHeadlineColor = 0;
        SettingsViewModel model = this.model;

        // Example: after property 53 changes, only 0x10 is set; 0x10 & 0x92 is nonzero, so the
        // headline colour is read and applied to titleText, while every other mask gives zero and
        // is skipped.
        if ((dirtyFlags & 0xffL) != 0) {



                // With a null model the locals keep 0 or null and are still written below, so the
                // backgrounds get colour 0 and the views get visibility 0.
                if ((dirtyFlags & 0xa2L) != 0 && model != null) {
                    // read model.dividerColor
                    settingsDividerColor = model.getDividerColor();
                }
                if ((dirtyFlags & 0x8aL) != 0 && model != null) {
                    // read model.accountVisibility
                    modelAccountVisibility = model.getIapSectionVisibility();
                }
                // A null model leaves accountModel null, which clears the local field 0
                // registration.
                if ((dirtyFlags & 0x83L) != 0) {
                    // the model itself is also observed as local field 0
                    if (model != null) {
                        accountModel = model;
                    }
                    updateRegistration(0, accountModel);
                }
                if ((dirtyFlags & 0xc2L) != 0 && model != null) {
                    // read model.deviceCountText
                    modelDeviceCountText = model.getVersion();
                }
                if ((dirtyFlags & 0x92L) != 0 && model != null) {
                    // read model.headlineColor
                    settingsHeadlineColor = model.getHeadlineColor();
                }
                if ((dirtyFlags & 0x86L) != 0 && model != null) {
                    // read model.backgroundColor
                    accountBackgroundColor = model.getBackgroundColor();
                }
        }

        if ((dirtyFlags & 0x86L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(accountBackgroundColor));
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // One visibility value drives the section root, the title and the divider together.
            this.accountSection.getRoot().setVisibility(modelAccountVisibility);
            this.titleText.setVisibility(modelAccountVisibility);
            this.divider.setVisibility(modelAccountVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The section gets the model before executeBindingsOn runs it, so it binds the current
            // model in this same pass.
            this.accountSection.setModel(accountModel);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.titleText.setTextColor(settingsHeadlineColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(settingsDividerColor));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindings.setHtmlTextWithBreaks(this.summaryText, modelDeviceCountText);
        }
        // Runs the included section's pending bindings last. mDirtyFlags starts with all bits set,
        // but the constructor's invalidateAll call narrows it to 0x80; every access to it holds
        // this binding's monitor.
        executeBindingsOn(accountSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
