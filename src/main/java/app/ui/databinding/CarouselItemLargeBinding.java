/*
 * Binds one large carousel teaser item: a label, an image, two text views and a divider background
 * are filled from a teaser view model, and each view property is refreshed only when its source
 * changed. Model property callbacks arrive through onFieldChange, where each known field id sets
 * its own bit in a long dirty mask. setViewModel sets bit 1 and invalidateAll sets bit 131072.
 * executeBindings snapshots and clears the mask, reads from the model only the values whose masks
 * match, and then pushes those values to the views, so an unrelated field change touches no view.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carousel.adapter.TeaserItemViewModel;

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.List;

public class CarouselItemLargeBinding extends TeaserItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View dividerView;
    /**
     * Bits 1 to 65536 track the model and its single fields, and 131072 marks a full invalidation;
     * the mask is guarded by the instance lock after construction.
     */
    private long mDirtyFlags;

    public CarouselItemLargeBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing together keeps flags raised by callbacks during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null model these defaults are the values written to the views, so text, colors,
        // typefaces and the background are cleared.
        float imageAspectRatio = 0.0f;
        TeaserItemViewModel teaserItem = this.item;
        Typeface descriptionTypeface = null;
        int labelColor;
        int imageWidth;
        Typeface labelTypeface;
        int titleDimension;
        List<TeaserThumbnail> thumbnailList;
        int titleColor;
        GradientDrawable backgroundDrawable;
        Typeface titleTypeface;
        String description;
        String title;
        String label;
        int descriptionDimension;
        int descriptionSecondDimension;
        int descriptionColor;
        // Each bit marks a changed model field; bit 131072 forces a full rebind
        if ((dirtyFlags & 262143) != 0) {
            // Each mask below is 131072 plus 1 plus one field bit. For example, 131137 is 131072 +
            // 64 + 1, so a callback for field id 6 (bit 64), a new model or invalidateAll
            // refreshes the label color and nothing else.
            labelColor = (dirtyFlags & 131137) != 0 && teaserItem != null ? teaserItem.getUnderlineColor() : 0;
            if ((dirtyFlags & 131201) != 0 && teaserItem != null) {
                labelTypeface = teaserItem.getSemiboldTypeface();
            } else {
                labelTypeface = null;
            }
            // 131087 is 131072 + 15, so the three image inputs are re-read together when field id
            // 57, 93 or 58 fires (bits 2, 4 and 8), keeping the placeholder, aspect ratio and
            // thumbnails consistent.
            if ((dirtyFlags & 131087) != 0 && teaserItem != null) {
                imageWidth = teaserItem.getPlaceholderRes();
                imageAspectRatio = teaserItem.getAspectRatio();
                thumbnailList = teaserItem.getThumbnails();
            } else {
                thumbnailList = null;
                imageWidth = 0;
                imageAspectRatio = 0.0f;
            }
            if ((dirtyFlags & 163841) != 0 && teaserItem != null) {
                titleColor = teaserItem.getTitleColor();
            } else {
                titleColor = 0;
            }
            // 131089 (131072 + 16 + 1) ties the divider background to field id 50.
            if ((dirtyFlags & 131089) != 0 && teaserItem != null) {
                backgroundDrawable = teaserItem.getGradientDrawable();
            } else {
                backgroundDrawable = null;
            }
            if ((dirtyFlags & 196609) != 0 && teaserItem != null) {
                titleTypeface = teaserItem.getHeadlineTypeface();
            } else {
                titleTypeface = null;
            }
            // 132097 is 131072 + 1024 + 1, so field id 21 drives the summary shown in primaryText.
            if ((dirtyFlags & 132097) != 0 && teaserItem != null) {
                description = teaserItem.getSummary();
            } else {
                description = null;
            }
            if ((dirtyFlags & 147457) != 0 && teaserItem != null) {
                title = teaserItem.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 131105) != 0 && teaserItem != null) {
                label = teaserItem.getAttribution();
            } else {
                label = null;
            }
            if ((dirtyFlags & 131329) != 0 && teaserItem != null) {
                descriptionDimension = teaserItem.getTextShadowColor();
            } else {
                descriptionDimension = 0;
            }
            // Unlike its neighbours, this has no else branch; the null initializer above supplies
            // the default.
            if ((dirtyFlags & 135169) != 0 && teaserItem != null) {
                descriptionTypeface = teaserItem.getTypeface();
            }
            if ((dirtyFlags & 131585) != 0 && teaserItem != null) {
                descriptionSecondDimension = teaserItem.getTextShadowBlur();
            } else {
                descriptionSecondDimension = 0;
            }
            if ((dirtyFlags & 133121) != 0 && teaserItem != null) {
                descriptionColor = teaserItem.getTextColor();
            } else {
                descriptionColor = 0;
            }
            if ((dirtyFlags & 139265) != 0 && teaserItem != null) {
                titleDimension = teaserItem.getHeadlineShadowColor();
            } else {
                titleDimension = 0;
            }
        } else {
            label = null;
            labelTypeface = null;
            thumbnailList = null;
            description = null;
            descriptionTypeface = null;
            title = null;
            titleTypeface = null;
            backgroundDrawable = null;
            imageWidth = 0;
            labelColor = 0;
            descriptionDimension = 0;
            descriptionSecondDimension = 0;
            descriptionColor = 0;
            titleDimension = 0;
            titleColor = 0;
        }
        // Views are updated in a second pass with the same masks, so each view property is written
        // only when its value was recomputed above.
        if ((dirtyFlags & 131105) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, label);
        }
        if ((dirtyFlags & 131137) != 0) {
            this.titleView.setTextColor(labelColor);
        }
        if ((dirtyFlags & 131201) != 0) {
            this.titleView.setTypeface(labelTypeface);
        }
        if ((dirtyFlags & 131087) != 0) {
            // Passes the thumbnail list, the value read by getPlaceholderRes and the aspect ratio
            // to the shared image loader in one call.
            ViewBindings.loadThumbnail(this.iconView, thumbnailList, imageWidth, imageAspectRatio);
        }
        if ((dirtyFlags & 131329) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.primaryText, descriptionDimension);
        }
        if ((dirtyFlags & 131585) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.primaryText, descriptionSecondDimension);
        }
        if ((dirtyFlags & 132097) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.primaryText, description);
        }
        if ((dirtyFlags & 133121) != 0) {
            this.primaryText.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 135169) != 0) {
            this.primaryText.setTypeface(descriptionTypeface);
        }
        if ((dirtyFlags & 139265) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.secondaryText, titleDimension);
        }
        if ((dirtyFlags & 147457) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.secondaryText, title);
        }
        if ((dirtyFlags & 163841) != 0) {
            this.secondaryText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 196609) != 0) {
            this.secondaryText.setTypeface(titleTypeface);
        }
        if ((dirtyFlags & 131089) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, backgroundDrawable);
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
            // Assigning rather than OR-ing replaces every other bit; 131072 alone matches every
            // mask in executeBindings, so every view is rewritten.
            this.mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // 157 is the id of the bound model variable
        if (157 == variableId) {
            setViewModel((TeaserItemViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(TeaserItemViewModel viewModel) {
        // Moves the property-change listener to the new model as local field 0, so its callbacks
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            // Bit 1 is part of every view mask, so a new model refreshes all views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the teaser model, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged((TeaserItemViewModel) object, fieldId);
    }

    private boolean onItemChanged(TeaserItemViewModel teaserItemViewModel, int fieldId) {
        // Maps each field id to one bit. Id 0, meaning any change, gives bit 1; ids 57, 93, 58,
        // 50, 5, 6, 14, 24, 25, 21, 22, 23, 148, 143, 144 and 145 give bits 2 through 65536 in
        // that order. Unknown ids return false and set nothing. For example, id 143 sets 16384,
        // which mask 147457 (131072 + 16384 + 1) matches, so the title is re-read into
        // secondaryText.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId != 145) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
    }

    static {
        // There are no includes and no views found only by id; all six bound views are tagged and
        // land at indices 0 to 5.
        includes = null;
        sViewsWithIds = null;
    }

    private CarouselItemLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        // All bits are set while the views are wired; invalidateAll then narrows the mask to
        // 131072 and schedules the first pass.
        this.mDirtyFlags = -1;
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
