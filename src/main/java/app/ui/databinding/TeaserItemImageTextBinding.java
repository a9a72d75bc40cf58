/*
 * Binds a tile's HTML title text and text color from a TileViewModel, leaving the image view to
 * the base class. The model is observed as local field 0. Its callbacks set bit 2 for field id 21
 * and bit 4 for id 22, while setViewModel sets bit 1 and invalidateAll sets bit 8. executeBindings
 * snapshots and clears this mask, then refreshes the title, the color or both, according to the
 * bits set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.text.TileViewModel;

public class TeaserItemImageTextBinding extends TitleImageBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView titleView;
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public TeaserItemImageTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing inside the lock keeps flags raised by callbacks during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null model leaves these defaults, so the title is cleared and the color is set to 0.
        int textColor = 0;
        String title = null;
        TileViewModel item = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            // 11 is 8 + 2 + 1, so the title is re-read on invalidation, on field id 21 or on a new
            // model; 13 is 8 + 4 + 1 for the color and id 22, so a color change leaves the text
            // alone.
            if ((dirtyFlags & 11) != 0 && item != null) {
                title = item.getText();
            }
            if ((dirtyFlags & 13) != 0 && item != null) {
                textColor = item.getTextColor();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, title);
        }
        if ((dirtyFlags & 13) != 0) {
            this.titleView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches both masks, so both properties are rewritten.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 157 is the id of the bound model variable
        if (157 == variableId) {
            setViewModel((TileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TileViewModel viewModel) {
        // Moves the property listener to the new model; the bit 1 set below appears in both masks,
        // so a new model refreshes text and color.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemFieldChanged((TileViewModel) object, fieldId);
    }

    private boolean onItemFieldChanged(TileViewModel viewModel, int fieldId) {
        // Id 0 means any change and sets bit 1; ids other than 0, 21 and 22 return false and mark
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by resource id at index 2 of the mapped array and handed to the base
        // class.
        sViewsWithIds.put(R.id.title_image, 2);
    }

    private TeaserItemImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2]);
        // All bits are set while the views are wired; invalidateAll then sets the mask to 8 and
        // schedules the first pass.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
