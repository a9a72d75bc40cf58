/*
 * Binds a teaser row from an item model, which provides a teaser model for an included card, a
 * click listener for an icon, an HTML description and an attribution text. The item is observed as
 * local field 1 through setItem. The teaser model taken from it is observed as local field 0 from
 * inside executeBindings. Both routes end in onFieldChange, which sets dirty bits. Each pass then
 * writes only the views whose mask overlaps those bits, and the included card's bindings run at
 * the end.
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

public class ProgressTeaserBinding extends TeaserBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    // One bit per changed property; executeBindings refreshes only the affected views.
    private long mDirtyFlags = -1L;
    private final CardItemBindingBase mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView4;

    /**
     * Item field 0 maps to bit 2, field 154 to bit 4, field 133 to bit 1, field 87 to bit 8 and
     * field 155 to bit 16. Because bit 2 is in all four view masks, replacing or wholly changing
     * the item refreshes every output.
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
     * Sets bit 1 when the watched teaser model reports a whole-object change. That bit is only in
     * mask 0x23, so the card alone is updated.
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

    public ProgressTeaserBinding(DataBindingComponent bindingComponent, View view) {
        // Slot layout: 0 is the root, 1 to 4 are the views cast in the private constructor, 5 is
        // the included teaser_item binding and 6 is the progress wheel found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ProgressTeaserBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 2, (ProgressWheel) objectArray[6], (TextView) objectArray[1], (RelativeLayout) objectArray[2]);
        this.rootLayout = (RelativeLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (CardItemBindingBase) objectArray[5];
        // Links the included card to this binding so rebind requests from the card are forwarded
        // here instead of being queued on their own.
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
        // If no bit within 0x3F is set, all locals stay null. Nothing is written, though, because
        // every view write further down checks its own mask.
        if ((dirtyFlags & 0x3FL) != 0L) {
            attributionText = (dirtyFlags & 0x26L) != 0L && itemViewModel != null ? itemViewModel.getAttributionText() : null;
            description = (dirtyFlags & 0x32L) != 0L && itemViewModel != null ? itemViewModel.getDescription() : null;
            // Bits 1, 2 and 32 (mask 0x23) cause the teaser model to be fetched again and
            // re-registered as local field 0. With a null item, null is registered and the old
            // teaser observation is dropped.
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
        // Example: if the item reports field 87, flags become 8. 8 & 0x2A is nonzero, so the click
        // listener is set again, while masks 0x23, 0x32 and 0x26 give 0 and their views keep their
        // content.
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
        // The card's pending bindings are executed after setItem above, so the card reflects the
        // new teaser model in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included card has something to rebind.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view mask contains bit 32, so a full refresh rewrites all four outputs; the
            // card is invalidated as well.
            this.mDirtyFlags = 32L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public void setItem(ItemViewModel itemViewModel) {
        // Registering the item as local field 1 sends its later property changes to
        // onChangeItemModel; this happens before the field is assigned.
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
        // Index 0 is the teaser model registered during executeBindings and index 1 is the item
        // registered in setItem; other indexes return false.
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
        // The included card receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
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
        // The container layout at index 2 hosts the teaser_item include, which is mapped into slot
        // 5.
        sIncludes.setIncludes(2, new String[]{"teaser_item"}, new int[]{5}, new int[]{R.layout.teaser_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_wheel, 6);
    }
}
