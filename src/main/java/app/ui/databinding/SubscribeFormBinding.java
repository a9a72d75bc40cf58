/*
 * Binds a subscribe form whose colours come from a StyledButtonModel. setState watches the model
 * as local field 0 and marks it dirty. executeBindings applies the grey colour to the input hints,
 * the checkbox and the included app button, and applies the accent colour to the selected borders
 * and the checkbox. The terms text is loaded from a string resource only on a full refresh, and
 * the included button's own bindings are executed after the form's views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.androidcore.utils.CustomBindingAdapter;
import com.drabelix.androidcore.utils.CustomEditText;
import com.drabelix.androidcore.utils.StyleableCheckBox;
import com.drabelix.androidcore.utils.StyleableTextInputLayout;

public class SubscribeFormBinding extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout containerLayout;
    private final FrameLayout mboundView5;
    private final AppButtonBinding mboundView6;
    // One bit per changed property; executeBindings refreshes only the affected views.
    private long mDirtyFlags = -1L;

    /**
     * Field 0 (whole model) sets bit 1 and field 1 sets bit 2. Bit 2 lies outside mask 0x5, so it
     * refreshes the accent colours but leaves the grey colours and the button's view model alone.
     */
    private boolean onChangeState(StyledButtonModel themeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public SubscribeFormBinding(DataBindingComponent component, View root) {
        // Eleven slots: 0 is the root, 1 to 4 are the input layouts, checkbox and terms text, 5 is
        // the frame hosting the included button at 6, and 7 to 10 are the title, price and two
        // edit texts found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private SubscribeFormBinding(DataBindingComponent component, View root, Object[] objectArray) {
        super(component, root, 1, (TextView) objectArray[8], (TextView) objectArray[7], (StyleableTextInputLayout) objectArray[2], (StyleableTextInputLayout) objectArray[1], (CustomEditText) objectArray[10], (StyleableCheckBox) objectArray[3], (TextView) objectArray[4], (CustomEditText) objectArray[9]);
        this.containerLayout = (LinearLayout) objectArray[0];
        this.containerLayout.setTag(null);
        this.mboundView5 = (FrameLayout) objectArray[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppButtonBinding) objectArray[6];
        // Marks the button binding as contained, so its rebind requests are forwarded through this
        // form binding.
        this.setContainedBinding(this.mboundView6);
        this.usernameLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.termsCheckBox.setTag(null);
        this.termsText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StyledButtonModel themeState = this.themeState;
        // stateFlags holds bits 1, 2 and 4 together; any one of them triggers an accent colour
        // refresh.
        long stateFlags = dirtyFlags & 0x7L;
        int greyColor = 0;
        int accentColor;
        if (stateFlags != 0L) {
            // Example: a field-1 change leaves flags of 2. 2 & 0x5 is 0, so greyColor stays 0, but
            // it is never written because the hint, checkbox and button writes below also require
            // mask 0x5.
            if ((dirtyFlags & 0x5L) != 0L && themeState != null) {
                greyColor = themeState.getGreyColor();
            } else {
                greyColor = 0;
            }
            // A null model gives 0 for the accent colour, and that 0 is written to the borders and
            // checkbox.
            if (themeState != null) {
                accentColor = themeState.getAccentColor();
            } else {
                accentColor = 0;
            }
        } else {
            accentColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.mboundView6.setViewModel(themeState);
            CustomBindingAdapter.setTextColorHint(this.usernameLayout, greyColor);
            CustomBindingAdapter.setTextColorHint(this.passwordLayout, greyColor);
            this.termsCheckBox.setNormalColor(greyColor);
        }
        if (stateFlags != 0L) {
            this.usernameLayout.setSelectedBorderColor(accentColor);
            this.passwordLayout.setSelectedBorderColor(accentColor);
            this.termsCheckBox.setSelectedColor(accentColor);
        }
        // Only invalidateAll sets bit 4, so the terms HTML is read from resources on each full
        // refresh and never on model changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextView termsText = this.termsText;
            ViewBindings.setHtmlText(termsText, termsText.getResources().getString(R.string.elrara_subscribe_terms));
        }
        // Runs after the button has received the model above, so the button shows it in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included button also counts as pending for the form.
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside masks 0x7, 0x5 and 0x4, so a full refresh reapplies every colour,
            // the button model and the terms text.
            this.mDirtyFlags = 4L;
        }
        this.mboundView6.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setState(StyledButtonModel themeState) {
        // Watching the model routes its field changes to onChangeState. A null model makes every
        // colour fall back to 0 on the next pass.
        this.updateRegistration(0, themeState);
        this.themeState = themeState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeState((StyledButtonModel) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (157 == variableId) {
            // Variable id 157 is routed to setState; any other id returns false, and a value of
            // the wrong type fails the cast.
            this.setState((StyledButtonModel) object);
            return true;
        }
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 5, the FrameLayout, hosts the widget_app_button include, which is mapped into slot
        // 6.
        sIncludes.setIncludes(5, new String[]{"widget_app_button"}, new int[]{6}, new int[]{R.layout.widget_app_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subs_4_title, 7);
        sViewsWithIds.put(R.id.subs_4_price, 8);
        sViewsWithIds.put(R.id.subscribe_username, 9);
        sViewsWithIds.put(R.id.subscribe_password, 10);
    }
}
