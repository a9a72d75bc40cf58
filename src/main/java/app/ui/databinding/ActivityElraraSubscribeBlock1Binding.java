/*
 * Binds a subscribe block whose content frame includes a reusable app button layout. setItem
 * stores a StyledButtonModel, registers it for property callbacks that come back through
 * onFieldChange, and schedules a rebind. executeBindings then passes the model to the nested
 * button binding and, on a full invalidation, fills the title with HTML text from a string
 * resource. Invalidation, pending checks and the lifecycle owner are all forwarded to the nested
 * binding, so both refresh together.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class ActivityElraraSubscribeBlock1Binding extends ContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include inside the view at index 1 is inflated from widget_app_button, and its
        // binding is stored at index 3 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"widget_app_button"}, new int[]{3}, new int[]{R.layout.widget_app_button});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions are found by id and take indexes 4 to 7.
        sViewsWithIds.put(R.id.subs_1_content, 4);
        sViewsWithIds.put(R.id.subs_1_title, 5);
        sViewsWithIds.put(R.id.subs_1_text, 6);
        sViewsWithIds.put(R.id.subs_promo_text, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final WidgetAppButtonBinding buttonBinding;
    @NonNull
    private final android.widget.FrameLayout contentFrame;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation. The constructor's
     * invalidateAll replaces this all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;
    public ActivityElraraSubscribeBlock1Binding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Only field id 0, meaning every property, sets a bit here, because this layout reads no
     * single property of the model. Any other id returns false and schedules no rebind.
     */
    private boolean updateDirtyFlags(StyledButtonModel Object, int fieldId) {
        // 0 marks all properties as changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final StyledButtonModel item = this.item;

        // Mask 0x3 hands the model to the button both when a new item is set (0x1) and on a full
        // invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                this.buttonBinding.setViewModel(item);
        }

        // The title text does not depend on the item, so only a full invalidation (0x2) sets it. A
        // setItem call, which sets 0x1 alone, skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlText(this.titleView, this.titleView.getResources().getString(R.string.elrara_has_account_text));
        }
        // This runs the nested button binding right after it receives the model, instead of
        // waiting for its own scheduled pass.
        executeBindingsOn(buttonBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested button binding can hold changes of its own even when this binding's flags are
        // clear.
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        buttonBinding.invalidateAll();
        requestRebind();
    }
    // setters
    @Override
    public void setItem(@Nullable StyledButtonModel item) {
        // Registers the item as local field 0, so its property callbacks reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 157 is the id of the item variable
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((StyledButtonModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value under id 157 that is not a StyledButtonModel throws
        // ClassCastException at the cast.
        if (157 == variableId) {
            setItem((StyledButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ActivityElraraSubscribeBlock1Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable registered in setItem. Indexes
        // 4 to 7 come from the id table, and index 2 becomes titleView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the layout tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.buttonBinding = (WidgetAppButtonBinding) bindings[3];
        // Attaches the included binding as a child of this one.
        setContainedBinding(this.buttonBinding);
        this.titleView.setTag(null);
        setRootTag(root);
        // A full invalidation at the end forces the first complete bind.
        invalidateAll();
    }

}
