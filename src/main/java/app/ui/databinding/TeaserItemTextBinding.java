/*
 * Binds a LinearLayout with a title TextView and a text TextView to a DetailViewModel, setting
 * each view's HTML text and text colour. The model is observed as local field 0. onChangeViewModel
 * turns each change callback into one bit of dirtyFlags, and executeBindings reads and applies
 * again only the properties whose bits are set. setVariable with id 157 and setViewModel both
 * install the model and request a rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.text.DetailViewModel;

public class TeaserItemTextBinding extends TitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout linearLayout;
    private final TextView titleView;
    private final TextView textView;

    private long dirtyFlags = -1L;


    static {
        // No includes and no views mapped by ID; mapBindings finds the three views by their layout
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }


    public TeaserItemTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Bits are 1 for a whole-model change, 2 for field 143, 4 for field 144, 8 for field 21 and 16
     * for field 22. Any other field id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(DetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized(this) {
                this.dirtyFlags |= (long) 2;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized(this) {
                this.dirtyFlags |= (long) 4;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized(this) {
                this.dirtyFlags |= (long) 8;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized(this) {
                this.dirtyFlags |= (long) 16;
            }
            return true;
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so callbacks during binding set bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        String viewModelText = null;
        String viewModelTitle = null;
        int viewModelTitleColor = 0;
        int viewModelTextColor = 0;

        // 0x3f is any of the six bits; only invalidateAll sets bit 32.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Each mask combines model bit 1, invalidate bit 32 and one property bit: 0x25
                // adds 4, 0x23 adds 2, 0x29 adds 8 and 0x31 adds 16.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleColor
                            viewModelTitleColor = viewModel.getTitleColor();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                // A field 21 change leaves the flags at 8. Only 8 & 0x29 is non-zero, so only the
                // subtitle is read again and only textView's text is set.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelText = viewModel.getSubtitle();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitleColor
                            viewModelTextColor = viewModel.getSubtitleColor();
                        }
                }
        }
        // The writes use the same masks as the reads, so each view property is set only when its
        // value was just computed. A null model yields null text and colour 0.
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.titleView.setTextColor(viewModelTitleColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.textView, viewModelText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.textView.setTextColor(viewModelTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone is enough, because every mask includes it; it replaces the initial -1.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DetailViewModel viewModel) {
        // Moves the local field 0 listener to the new model, so its callbacks reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((DetailViewModel) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 157 :
                setViewModel((DetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private TeaserItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the model.
        super(bindingComponent, root, 1
        );
        // Slot 0 is the root, and slots 1 and 2 are the title and text views; each tag is cleared
        // once the view is mapped.
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);

        setRootTag(root);
        // The first pass runs with bit 32, so all four properties are read.
        invalidateAll();
    }

}
