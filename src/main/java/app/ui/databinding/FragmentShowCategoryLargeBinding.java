/*
 * Binds a category header: a LinearLayout with a title TextView, plus a RecyclerView row that is
 * handed to the ListBinding base. setItem registers a CategoryTitleModel. A new model, or a change
 * to its title property, marks the binding dirty, and executeBindings then reads the title and
 * shows it as HTML text with line breaks.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;
import app.showcategory.model.CategoryTitleModel;

public class FragmentShowCategoryLargeBinding extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The row has no binding expression, so it is found by id and placed at index 2.
        sViewsWithIds.put(R.id.show_detail_row, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;

    /**
     * Bit 0x1 means a new model or all properties changed, 0x2 means the title changed and 0x4
     * means a full invalidation. The constructor's invalidateAll replaces the all-ones start value
     * with 0x4.
     */
    private long dirtyFlags = -1L;
    public FragmentShowCategoryLargeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Field id 143 is the title property and sets 0x2. Any id other than 0 or 143 returns false
     * and schedules no rebind.
     */
    private boolean updateDirtyFlags(CategoryTitleModel Object, int fieldId) {
        // 0 marks all properties as changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 143) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding stay
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CategoryTitleModel model = this.model;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxModelTitle = null;

        // Mask 0x7 joins all three bits, so any pending change re-reads the title. With a null
        // model the title stays null, and null is passed to the adapter.
        if (((dirtyFlags & 0x7L) != 0)) {

            if (model != null) {
                // read model.title
                androidDatabindingViewDataBindingSafeUnboxModelTitle = model.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.titleView, androidDatabindingViewDataBindingSafeUnboxModelTitle);
        }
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // setters
    public void setItem(@Nullable CategoryTitleModel item) {
        // Registers the model as local field 0, so title changes reach onFieldChange.
        updateRegistration(0, item);
        this.model = item;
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
                return updateDirtyFlags((CategoryTitleModel) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value under id 157 that is not a CategoryTitleModel throws
        // ClassCastException at the cast.
        if (157 == variableId) {
            setItem((CategoryTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private FragmentShowCategoryLargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView is at index 2, the container at index 0 and the title at index 1, which
        // is why mapBindings is asked for 3 views.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // A full invalidation at the end forces the first bind.
        invalidateAll();
    }

}
