/*
 * Binds a TeaserItemViewModel onto a teaser row. The row has a thumbnail, a title and a summary
 * with their own shadows, colors and typefaces, an attribution line, and an accent bar whose
 * background is a gradient drawable from the model. Property callbacks only set bits in
 * dirtyFlags, one per property. executeBindings copies and clears those bits, reads the values
 * whose mask matches, and calls the matching setter. Every mask includes 0x1 for a new item and
 * 0x40000 for invalidateAll, so either of those rewrites the whole row.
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

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import carousel.adapter.TeaserItemViewModel;

import java.util.List;

public class TeaserItemBinding extends TeaserItemBindingBase {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 through 0x20000 stand for the item and its single properties, and 0x40000 means
     * refresh everything. All updates happen under synchronized(this) outside the constructor.
     */
    private long dirtyFlags;
    /**
     * Taken from bindings[2]; only its background is bound, set to the model's gradient drawable.
     */
    private final View accentBar;
    private final RelativeLayout root;
    // the base's primaryText, iconView and secondaryText, under the names the bindings use
    private final TextView summaryView;
    /**
     * Filled through loadThumbnail from the model's thumbnail list, placeholder and aspect ratio.
     */
    private final ImageView thumbnailView;
    /**
     * Receives the attribution text, a typeface from getSemiboldTypeface, and a text color from
     * getUnderlineColor.
     */
    private final TextView attributionView;

    public TeaserItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // Each observed model property sets its own dirty bit.
    private boolean onModelFieldChanged(TeaserItemViewModel model, int fieldId) {
        // Example: id 50 sets 0x10, which only mask 0x40011 contains, so only the accent bar
        // background is replaced. Ids 57, 93 and 58 set 0x2, 0x4 and 0x8, all inside 0x4000f, so
        // each of them reloads the thumbnail.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        } else if (fieldId != 145) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing together under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float aspectRatio = 0.0f;
        TeaserItemViewModel modelVar = this.item;
        Typeface summaryTypeface = null;
        Typeface attributionTypeface;
        int placeholderRes;
        int attributionTextColor;
        int headlineShadowColor;
        List<TeaserThumbnail> list;
        int titleColor;
        GradientDrawable gradientDrawable;
        Typeface headlineTypeface;
        String summary;
        String title;
        String attribution;
        int textShadowColor;
        int headlineShadowBlur;
        int textShadowBlur;
        int textColor;
        // The mask 0x7ffff covers bits 0x1 through 0x40000, every bit this class can set. A null
        // item leaves every value at null, 0 or 0f.
        if ((0x7ffffL & dirtyFlags2) != 0) {
            // The attribution text color is read from getUnderlineColor, not from a text-color
            // getter.
            if ((dirtyFlags2 & 0x40021L) != 0 && modelVar != null) {
                attributionTextColor = modelVar.getUnderlineColor();
            } else {
                attributionTextColor = 0;
            }
            attributionTypeface = (dirtyFlags2 & 0x40041L) != 0 && modelVar != null ? modelVar.getSemiboldTypeface() : null;
            // The list, placeholder and aspect ratio are fetched together because loadThumbnail
            // needs all three at once.
            if ((dirtyFlags2 & 0x4000fL) != 0 && modelVar != null) {
                placeholderRes = modelVar.getPlaceholderRes();
                aspectRatio = modelVar.getAspectRatio();
                list = modelVar.getThumbnails();
            } else {
                list = null;
                placeholderRes = 0;
                aspectRatio = 0.0f;
            }
            if ((dirtyFlags2 & 0x50001L) != 0 && modelVar != null) {
                titleColor = modelVar.getTitleColor();
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags2 & 0x40011L) != 0 && modelVar != null) {
                gradientDrawable = modelVar.getGradientDrawable();
            } else {
                gradientDrawable = null;
            }
            if ((dirtyFlags2 & 0x60001L) != 0 && modelVar != null) {
                headlineTypeface = modelVar.getHeadlineTypeface();
            } else {
                headlineTypeface = null;
            }
            if ((dirtyFlags2 & 0x40401L) != 0 && modelVar != null) {
                summary = modelVar.getSummary();
            } else {
                summary = null;
            }
            if ((dirtyFlags2 & 0x48001L) != 0 && modelVar != null) {
                title = modelVar.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags2 & 0x40081L) != 0 && modelVar != null) {
                attribution = modelVar.getAttribution();
            } else {
                attribution = null;
            }
            if ((dirtyFlags2 & 0x40101L) != 0 && modelVar != null) {
                textShadowColor = modelVar.getTextShadowColor();
            } else {
                textShadowColor = 0;
            }
            // summaryTypeface keeps its initial null when this mask misses, the same default the
            // else branch gives.
            if ((dirtyFlags2 & 0x41001L) != 0 && modelVar != null) {
                summaryTypeface = modelVar.getTypeface();
            }
            if ((dirtyFlags2 & 0x44001L) != 0 && modelVar != null) {
                headlineShadowBlur = modelVar.getHeadlineShadowBlur();
            } else {
                headlineShadowBlur = 0;
            }
            if ((dirtyFlags2 & 0x40201L) != 0 && modelVar != null) {
                textShadowBlur = modelVar.getTextShadowBlur();
            } else {
                textShadowBlur = 0;
            }
            if ((dirtyFlags2 & 0x40801L) != 0 && modelVar != null) {
                textColor = modelVar.getTextColor();
            } else {
                textColor = 0;
            }
            if ((dirtyFlags2 & 0x42001L) != 0 && modelVar != null) {
                headlineShadowColor = modelVar.getHeadlineShadowColor();
            } else {
                headlineShadowColor = 0;
            }
        } else {
            attribution = null;
            list = null;
            attributionTypeface = null;
            summaryTypeface = null;
            summary = null;
            title = null;
            headlineTypeface = null;
            gradientDrawable = null;
            textColor = 0;
            attributionTextColor = 0;
            placeholderRes = 0;
            textShadowColor = 0;
            textShadowBlur = 0;
            headlineShadowColor = 0;
            headlineShadowBlur = 0;
            titleColor = 0;
        }
        if ((dirtyFlags2 & 0x40021L) != 0) {
            this.attributionView.setTextColor(attributionTextColor);
        }
        if ((dirtyFlags2 & 0x40041L) != 0) {
            this.attributionView.setTypeface(attributionTypeface);
        }
        if ((dirtyFlags2 & 0x40081L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.attributionView, attribution);
        }
        if ((dirtyFlags2 & 0x4000fL) != 0) {
            ViewBindings.loadThumbnail(this.thumbnailView, list, placeholderRes, aspectRatio);
        }
        if ((dirtyFlags2 & 0x40101L) != 0) {
            // TextViewBindingAdapter changes only the shadow color here, or only the radius below,
            // and keeps the view's other shadow settings. That is why color and blur can use
            // separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.summaryView, textShadowColor);
        }
        if ((dirtyFlags2 & 0x40201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.summaryView, textShadowBlur);
        }
        if ((dirtyFlags2 & 0x40401L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.summaryView, summary);
        }
        if ((dirtyFlags2 & 0x40801L) != 0) {
            this.summaryView.setTextColor(textColor);
        }
        if ((0x41001L & dirtyFlags2) != 0) {
            this.summaryView.setTypeface(summaryTypeface);
        }
        // The title gets its own shadow pair, from the headline shadow getters, independent of the
        // summary's shadow.
        if ((0x42001L & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.titleView, headlineShadowColor);
        }
        if ((0x44001L & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.titleView, headlineShadowBlur);
        }
        if ((0x48001L & dirtyFlags2) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, title);
        }
        if ((dirtyFlags2 & 0x50001L) != 0) {
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags2 & 0x60001L) != 0) {
            this.titleView.setTypeface(headlineTypeface);
        }
        if ((dirtyFlags2 & 0x40011L) != 0) {
            // A null model or a null gradient clears the accent bar's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.accentBar, gradientDrawable);
        }
    }

    /**
     * This is true right after construction, because invalidateAll leaves 0x40000 pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Only 0x40000 is set; every setter mask contains it, so the next pass rereads and rewrites
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        requestRebind();
    }

    /**
     * Observes the new model in slot 0, marks 0x1 so every view rereads, announces variable 157
     * and schedules a rebind.
     */
    public void setItem(TeaserItemViewModel model) {
        updateRegistration(0, model);
        this.item = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    /**
     * Only slot 0, the item registered by setItem, is observed; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChanged((TeaserItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 157. A value that is not a TeaserItemViewModel throws
     * ClassCastException at the cast, while null clears the item.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (157 != variableId) {
            return false;
        }
        setItem((TeaserItemViewModel) variable);
        return true;
    }

    /**
     * Passes views 3, 1, 4 and 5 to the base class with one observable slot, and keeps local
     * aliases for three base fields. It takes the root and the accent bar from indices 0 and 2 and
     * clears every tag. invalidateAll then replaces the -1 with 0x40000 and schedules the first
     * full pass.
     */
    private TeaserItemBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 1, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.summaryView = primaryText;
        this.thumbnailView = iconView;
        this.attributionView = secondaryText;
        this.attributionView.setTag(null);
        this.thumbnailView.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.accentBar = (View) bindings[2];
        this.accentBar.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }
}
