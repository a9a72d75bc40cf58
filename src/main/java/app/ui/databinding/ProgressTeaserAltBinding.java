/*
 * Binds a teaser row in which an item model supplies four things: a teaser model for an included
 * card binding, an icon click listener, an HTML description and an attribution text. setItem
 * watches the item as local field 1, and executeBindings watches the teaser model it obtains as
 * local field 0. onFieldChange turns changes on either model into dirty bits. executeBindings
 * refreshes only the views whose mask meets those bits, pushes the teaser model into the card, and
 * runs the card's own bindings last.
 */
package app.ui.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.teaser.view.model.TeaserViewModel;
import com.welnovio.tceverywhere.widgets.progresswheel.ProgressWheel;
import app.presentation.features.bingewatch.upnext.viewmodel.ItemViewModel;

public class ProgressTeaserAltBinding extends TeaserBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // One bit per changed property; executeBindings refreshes only the affected views.
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final CardItemBindingBase mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView4;

    /**
     * Maps item field ids to bits: 0 (whole object) sets 2, 154 sets 4, 133 sets 1, 87 sets 8 and
     * 155 sets 16. Bit 2 is present in every view mask, so a whole-object change refreshes all
     * four outputs.
     */
    private boolean onChangeItemModel(ItemViewModel itemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            if (fieldId == 133) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            } else if (fieldId == 87) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            } else {
                if (fieldId == 155) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * A whole-object change on the watched teaser model sets bit 1. Only mask 0x23 contains bit 1,
     * so only the included card is fed again.
     */
    private boolean onChangeWidgetModel(TeaserViewModel teaserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public ProgressTeaserAltBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 4 are the bound views, 5 is the included teaser_item
        // binding and 6 is the progress wheel found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProgressTeaserAltBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 2, (ProgressWheel) objectArray[6], (TextView) objectArray[1], (RelativeLayout) objectArray[2]);
        this.rootLayout = (RelativeLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (CardItemBindingBase) objectArray[5];
        // Marks the card binding as contained, so the card's rebind requests go through this
        // binding rather than being scheduled separately.
        this.setContainedBinding(this.mboundView0);
        this.mboundView2 = (ImageView) objectArray[3];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) objectArray[4];
        this.mboundView4.setTag(null);
        this.attributionView.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemViewModel itemViewModel = this.item;
        View.OnClickListener noListener = null;
        Spannable attributionText;
        String description;
        TeaserViewModel teaserViewModel;
        View.OnClickListener clickListener;
        // 0x3F is the union of all six bits. When none are set, every value stays null, but
        // nothing is written because each view write below is gated by its own mask.
        if ((dirtyFlags & 0x3FL) != 0L) {
            attributionText = (dirtyFlags & 0x26L) != 0L && itemViewModel != null ? itemViewModel.getAttributionText() : null;
            description = (dirtyFlags & 0x32L) != 0L && itemViewModel != null ? itemViewModel.getDescription() : null;
            // The teaser model is read again and registered as local field 0 whenever bit 1, 2 or
            // 32 is set. A null item registers null, which drops any previous teaser observation.
            if ((dirtyFlags & 0x23L) != 0L) {
                if (itemViewModel != null) {
                    teaserViewModel = itemViewModel.getTeaserModel();
                } else {
                    teaserViewModel = null;
                }
                this.updateRegistration(0, teaserViewModel);
            } else {
                teaserViewModel = null;
            }
            clickListener = (dirtyFlags & 0x2AL) != 0L && itemViewModel != null ? itemViewModel.getIconClickListener() : noListener;
        } else {
            clickListener = null;
            attributionText = null;
            description = null;
            teaserViewModel = null;
        }
        // Example: a change to item field 154 alone leaves flags of 4. Since 4 & 0x26 is nonzero,
        // the attribution text is reloaded, while 4 & 0x23, 4 & 0x2A and 4 & 0x32 are all 0, so
        // the card, the listener and the description are left untouched.
        if ((dirtyFlags & 0x23L) != 0L) {
            this.mboundView0.setItem(teaserViewModel);
        }
        if ((dirtyFlags & 0x2AL) != 0L) {
            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindings.setHtmlTextWithBreaks(this.mboundView4, description);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            TextViewBindingAdapter.setText(this.attributionView, attributionText);
        }
        // Runs after the card has received its teaser model above, so the card shows the new model
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included card also counts, even when this binding has no dirty bits
        // of its own.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 belongs to every view mask, so a full refresh rewrites all four outputs. The
            // card is invalidated along with this binding.
            this.mDirtyFlags = 32L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    public void setItem(ItemViewModel itemViewModel) {
        // Watching the item as local field 1 routes its later property changes to
        // onChangeItemModel. The registration is updated before the field is assigned.
        this.updateRegistration(1, itemViewModel);
        this.item = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the teaser model registered in executeBindings and 1 is the item from
        // setItem; any other index is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onChangeItemModel((ItemViewModel) object, fieldId);
        }
        return this.onChangeWidgetModel((TeaserViewModel) object, fieldId);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included card observes with the same lifecycle as this
        // binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (157 == variableId) {
            this.setItem((ItemViewModel) object);
            return true;
        }
        return false;
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 2, the container layout, hosts the teaser_item include, which mapBindings places
        // in slot 5.
        sIncludes.setIncludes(2, new String[]{"teaser_item"}, new int[]{5}, new int[]{R.layout.teaser_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_wheel, 6);
    }
}
