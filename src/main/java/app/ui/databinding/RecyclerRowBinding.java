/*
 * Binds a row layout whose only mapped child is a RecyclerView, with a CategoryTitleModel as its
 * item. The constructor maps the two views, then invalidateAll marks the binding dirty and
 * requests a rebind. executeBindings only clears the dirty bits, because no view here takes a
 * value from the model. A field change on the item observed in local slot 0 sets bit 0x1.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.showcategory.model.CategoryTitleModel;

import com.sbgtv.marqueesports.R;

public class RecyclerRowBinding extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the RecyclerView found by this id into slot 1 of the bindings array; slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.show_detail_row, 1);
    }

    public RecyclerRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, 0, which onFieldChange routes to setDirtyItem.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole item changed and sets bit 0x1; any other id returns false, so the
     * change is not treated as affecting this binding.
     */
    private boolean setDirtyItem(CategoryTitleModel categoryTitleModel, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return setDirtyItem(((CategoryTitleModel)object), fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
                // Assigns instead of ORing, so any earlier bits are replaced by the single
                // invalidate bit 0x2.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setItem(CategoryTitleModel categoryTitleModel) {
        // Only stores the item in the inherited model field; it sets no dirty bit, registers no
        // observer and requests no rebind.
        this.model = categoryTitleModel;
    }
    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 157 is accepted; any other id returns false to tell the caller the
        // variable was not set.
        if (157 == variableId) {
            setItem((CategoryTitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
