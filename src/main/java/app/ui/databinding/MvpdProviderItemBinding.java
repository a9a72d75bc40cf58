/*
 * Binds one provider row to an MvpdProviderItemViewModel. The row's background and click listener
 * come from the item, and the name view gets the provider name through the HTML text adapter, with
 * a text color chosen by isDisabled(). setItem registers the item at local field 0, and each
 * watched property id sets its own bit. executeBindings then re-reads and reapplies only the
 * values whose mask includes that bit, the item bit 0x1, or the invalidate-all bit 0x20.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;

public class MvpdProviderItemBinding extends MvpdProviderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The arrow is found by id into slot 2; the root and the name view come from tagged slots
        // 0 and 1, three slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.arrow, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1L;

    public MvpdProviderItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private MvpdProviderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the arrow from slot 2 first, then the name view from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providerNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
                // all four values.
                dirtyFlags = 0x20L;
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
        // Variable id 157 is the only one accepted, and it is routed to setItem.
        if (157 == variableId) {
            setItem((app.zenralix.viewmodel.MvpdProviderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.zenralix.viewmodel.MvpdProviderItemViewModel Item) {
        updateRegistration(0, Item);
        // Stored in the inherited model field, which executeBindings reads back as Item.
        this.model = Item;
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
                return onChangeItem((app.zenralix.viewmodel.MvpdProviderItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits: 10 to 0x2 (background), 86 to 0x4 (click listener), 19 to 0x8
     * (text color from isDisabled()) and 83 to 0x10 (provider name). Id 0 sets 0x1, and unknown
     * ids return false without a rebind.
     */
    private boolean onChangeItem(app.zenralix.viewmodel.MvpdProviderItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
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
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringProviderName = null;
        int androidGraphicsColorWhite = 0;
        app.zenralix.viewmodel.MvpdProviderItemViewModel Item = model;
        boolean itemVisitedItem = false;
        android.graphics.drawable.Drawable itemBackground = null;
        android.view.View.OnClickListener itemOnClickListener = null;

        // Each value has its own mask, built from its property bit plus 0x1 and 0x20. For
        // instance, a change to id 83 gives 0x10, which matches only 0x31, so just the name text
        // is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                // Without an item, the color stays at the not-disabled choice, white, and the
                // name, background and listener stay null.
                if (Item != null) {
                    // read item.visitedItem
                    itemVisitedItem = Item.isDisabled();
                }

                if((dirtyFlags & 0x29L) != 0) {
                    if(itemVisitedItem) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // visited items get the grey text color, others white
                androidGraphicsColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(this.providerNameView, itemVisitedItem ? R.color.white_grey_4 : android.R.color.white);
            }
            if ((dirtyFlags & 0x31L) != 0 && Item != null) {
                // read item.providerName
                javaLangStringProviderName = Item.getProviderName();
            }
            if ((dirtyFlags & 0x23L) != 0 && Item != null) {
                // read item.background
                itemBackground = Item.getBackground();
            }
            if ((dirtyFlags & 0x25L) != 0 && Item != null) {
                // read item.onClickListener
                itemOnClickListener = Item.getOnClickListener();
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, itemBackground);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The listener is attached only when the item reports hasClickListener(); otherwise,
            // or when there is no item, the row's listener is set to null.
            this.rootLayout.setOnClickListener(Item != null && Item.hasClickListener() ? itemOnClickListener : null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.providerNameView.setTextColor(androidGraphicsColorWhite);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.providerNameView, javaLangStringProviderName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.background
        flag 2 (0x4L): item.onClickListener
        flag 3 (0x8L): item.visitedItem
        flag 4 (0x10L): item.providerName
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): visitedItem ? white_grey_4 : white
        flag 7 (0x80L): visitedItem ? white_grey_4 : white
    flag mapping end*/
}
