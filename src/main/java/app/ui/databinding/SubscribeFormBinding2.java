/*
 * Binds a subscription form to a StyledButtonModel. The model's accent color tints the two
 * input-layout borders and the checkbox, and the same model is handed to an included app-button
 * binding. setState, property notifications and invalidateAll set bits in mDirtyFlags.
 * executeBindings clears those bits, applies the matching updates and then always flushes the
 * child button binding. The child also shares this binding's lifecycle owner and invalidation.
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
import com.drabelix.androidcore.utils.CustomEditText;
import com.drabelix.androidcore.utils.StyleableCheckBox;
import com.drabelix.androidcore.utils.StyleableTextInputLayout;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class SubscribeFormBinding2 extends FormBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final FrameLayout titleFrame;
    private final AppButtonBinding subscribeButtonBinding;
    /**
     * Bits: 0x1 means the model was replaced or changed as a whole, 0x2 means property id 1
     * changed on the model, and 0x4 means invalidateAll was called.
     */
    private long mDirtyFlags;

    static {
        // Slot 5, the title frame, hosts an included widget_app_button whose binding lands in slot
        // 6. The ids mapped below fill slots 7 to 10 of the 11-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        SubscribeFormBinding2.sIncludes.setIncludes(0x5, new String[] { "widget_app_button" }, new int[] { 0x6 }, new int[] { R.layout.widget_app_button });
        (sViewsWithIds = new SparseIntArray()).put(R.id.subs_4_title, 0x7);
        SubscribeFormBinding2.sViewsWithIds.put(R.id.subs_4_price, 0x8);
        SubscribeFormBinding2.sViewsWithIds.put(R.id.subscribe_username, 0x9);
        SubscribeFormBinding2.sViewsWithIds.put(R.id.subscribe_password, 0xA);
    }
    
    public SubscribeFormBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 0xB, SubscribeFormBinding2.sIncludes, SubscribeFormBinding2.sViewsWithIds));
    }
    
    /**
     * Only ids 0 and 1 are tracked; any other id returns false and triggers no rebind.
     */
    private boolean onChangeButtonStyleViewModel(final StyledButtonModel obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Example: property id 1 sets 0x2. The accent color is reread under mask 0x7 and the three
     * widgets are recolored, but the button is not handed the model again because 0x5 does not
     * match. The terms string is read from resources only under 0x4, that is after invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StyledButtonModel themeState = this.themeState;
        int accentColor = 0;
        if ((mDirtyFlags & 0x7L) != 0x0L && themeState != null) {
            accentColor = themeState.getAccentColor();
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.subscribeButtonBinding.setViewModel(themeState);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.usernameLayout.setSelectedBorderColor(accentColor);
            this.passwordLayout.setSelectedBorderColor(accentColor);
            this.termsCheckBox.setNormalColor(accentColor);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            final TextView termsText = this.termsText;
            ViewBindings.setHtmlText(termsText, termsText.getResources().getString(R.string.elrara_subscribe_terms_tab));
        }
        // Runs the child's pending bindings after this binding's own, so the button reflects a
        // model set earlier in the same pass.
        ViewDataBinding.executeBindingsOn(this.subscribeButtonBinding);
    }
    
    /**
     * Pending if either this binding or the included button has work outstanding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.subscribeButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Sets 0x4 and invalidates the child as well, so both rebind fully in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.subscribeButtonBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Registers listener slot 0 on the new model. Bit 0x1 refreshes the button and colors but not
     * the terms text.
     */
    @Override
    public void setState(final StyledButtonModel themeState) {
        this.updateRegistration(0, themeState);
        this.themeState = themeState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    /**
     * Only listener slot 0 exists; other slots return false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = true;
        if (n != 0) {
            b = false;
        }
        else {
            return this.onChangeButtonStyleViewModel((StyledButtonModel)o, n2);
        }
        return b;
    }
    
    /**
     * Forwards the owner so the included button observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.subscribeButtonBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (157 == n) {
            this.setState((StyledButtonModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Slots 1 to 4 and 7 to 10 go to FormBindingBase in the order its constructor takes them. Slot
     * 6 is the included button binding, which setContainedBinding links to this binding. The -1
     * start value is replaced by invalidateAll with 0x4.
     */
    private SubscribeFormBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1, (TextView)array[8], (TextView)array[7], (StyleableTextInputLayout)array[2], (StyleableTextInputLayout)array[1], (CustomEditText)array[10], (StyleableCheckBox)array[3], (TextView)array[4], (CustomEditText)array[9]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.titleFrame = (FrameLayout)array[5];
        this.titleFrame.setTag((Object)null);
        this.subscribeButtonBinding = (AppButtonBinding)array[6];
        this.setContainedBinding(this.subscribeButtonBinding);
        this.usernameLayout.setTag((Object)null);
        this.passwordLayout.setTag((Object)null);
        this.termsCheckBox.setTag((Object)null);
        this.termsText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
