/*
 * Binds one search-suggestion row to a SuggestionItemViewModel, setting the icon from
 * getIconResId() and the title from getLabel() through the shared view adapters. setItem registers
 * the item at local field 0 and sets bit 0x1, property ids 131 and 132 set 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings reads and applies each value only when its mask holds
 * one of those bits.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchSuggestionItemBinding extends IconTitleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1L;

    public SearchSuggestionItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all from tagged views: the root in 0, the icon in 1 and the title in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SearchSuggestionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xb and 0xd, so a full invalidation sets both the icon and
                // the title.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 157 is the only accepted variable id; any other returns false.
        if (157 == variableId) {
            setItem((app.search.viewmodel.SuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.search.viewmodel.SuggestionItemViewModel Item) {
        updateRegistration(0, Item);
        // Stored in the inherited item field, which executeBindings reads.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.search.viewmodel.SuggestionItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 131 dirties only the icon and id 132 only the title; id 0 dirties both, and anything else
     * is ignored with no rebind.
     */
    private boolean onChangeItem(app.search.viewmodel.SuggestionItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemIconResId = 0;
        app.search.viewmodel.SuggestionItemViewModel item = this.item;
        java.lang.String itemLabel = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is the icon bit 0x2 plus 0x1 and 0x8, and 0xd is the label bit 0x4 plus 0x1
                // and 0x8. For example, a 132 notification gives 0x4, which passes only 0xd, so
                // the icon is left alone.
                if ((dirtyFlags & 0xbL) != 0 && item != null) {
                    // read item.iconResId
                    itemIconResId = item.getIconResId();
                }
                if ((dirtyFlags & 0xdL) != 0 && item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null item the adapters still run, with icon id 0 and a null label.
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setImageResourceId(this.icon, itemIconResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.title, itemLabel);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.iconResId
        flag 2 (0x4L): item.label
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
