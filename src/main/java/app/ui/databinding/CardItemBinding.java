/*
 * Binds one TeaserViewModel onto a card made of a clickable container, a thumbnail, and title,
 * subtitle, label and attribution text, using androidx data binding. setItem and the property
 * callbacks only record pending work as bits in dirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits, reads from the model only the values whose bits are set, and
 * pushes each value to its view. Each view update is guarded by a mask made of its own property
 * bit, bit 0x1 for a new or wholly changed item, and 0x400000 from invalidateAll. As a result, a
 * single property change reaches exactly one view update.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import com.welnovio.tceverywhere.widgets.teaser.view.model.TeaserViewModel;

import java.util.List;

public class CardItemBinding extends CardItemBindingBase {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id alone, so
     * mapBindings collects only the seven tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds the pending-update bits, set in the callbacks, setItem and invalidateAll under
     * synchronized(this). Bits 0x1 through 0x200000 stand for single properties, and 0x400000
     * means refresh everything.
     */
    private long dirtyFlags;
    /**
     * Taken from bindings[4] instead of a base-class field; it shows the subtitle text and its
     * visibility.
     */
    private final TextView subtitleView;
    // the base's actionLayout, contentLayout, iconView, descriptionView and priceView, under the
    // names the bindings use
    private final RelativeLayout container;
    private final RelativeLayout overlayView;
    /**
     * Filled through ViewBindings.loadThumbnail from the model's thumbnail list, placeholder and
     * aspect ratio.
     */
    private final ImageView thumbnailView;
    /**
     * Receives the attribution text, color, typeface and visibility.
     */
    private final TextView attributionView;
    /**
     * Receives a background color, text color, typeface, visibility and text.
     */
    private final TextView labelView;

    /**
     * Maps the seven bound views under the root into an array; the private constructor then reads
     * indices 0 to 6 from it.
     */
    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Turns a property id reported by the observed item into one dirty bit and returns true so a
     * rebind is scheduled; an id not listed returns false and changes nothing. Id 0 sets 0x1,
     * which every mask in executeBindings includes, so it refreshes all views. Example: id 72 sets
     * 0x4, which only mask 0x400005 contains, so only setViewWidth runs on the next pass.
     */
    private boolean onCardFieldChanged(TeaserViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 160) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                this.dirtyFlags |= 1048576L;
            }
            return true;
        } else if (fieldId != 145) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2097152L;
            }
            return true;
        }
    }

    /**
     * A null item leaves every value at null, 0 or 0f. Those defaults are still written to any
     * view whose bit is set, which blanks the card.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing under the lock means bits set by callbacks while the views are
        // being updated stay in this.dirtyFlags for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every getter below reads from this one local reference to the item.
        TeaserViewModel modelVar = this.item;
        float width = 0.0f;
        Typeface labelTypeface = null;
        int labelColor;
        Typeface attributionTypeface;
        int attributionColor;
        int labelTextColor;
        int titleColor;
        int viewVisibility;
        int attributionVisibility;
        String labelText;
        List<TeaserThumbnail> list;
        int placeholderRes;
        float aspectRatio;
        String attribution;
        String subtitle;
        int labelVisibility;
        int subtitleVisibility;
        float height;
        Typeface headlineTypeface;
        String title;
        View.OnClickListener clickListener;
        // The mask 0x7fffff covers bits 0x1 through 0x400000, which is every bit the callbacks,
        // setItem and invalidateAll can set.
        if ((0x7fffffL & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 0x420001L) != 0 && modelVar != null) {
                attributionTypeface = modelVar.getStreamFontTypeface();
            } else {
                attributionTypeface = null;
            }
            if ((dirtyFlags2 & 0x410001L) != 0 && modelVar != null) {
                attributionColor = modelVar.getAttributionColor();
            } else {
                attributionColor = 0;
            }
            if ((dirtyFlags2 & 0x500001L) != 0 && modelVar != null) {
                titleColor = modelVar.getTitleColor();
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags2 & 0x400011L) != 0 && modelVar != null) {
                viewVisibility = modelVar.getViewVisibility();
            } else {
                viewVisibility = 0;
            }
            // The attribution visibility depends on hasAttribution instead of a dedicated getter.
            // It is refreshed by bit 0x40000, by 0x1 or by 0x400000.
            long attributionMask = dirtyFlags2 & 0x440001L;
            if (attributionMask != 0) {
                boolean hasAttribution;
                if (modelVar != null) {
                    hasAttribution = modelVar.hasAttribution();
                } else {
                    hasAttribution = false;
                }
                if (attributionMask != 0) {
                    dirtyFlags2 |= hasAttribution ? 16777216L : 8388608L;
                }
                // A value of 0 is View.VISIBLE and 8 is View.GONE. Example: a model without
                // attribution, with bit 0x40000 set, hides attributionView; a null model also
                // hides it.
                attributionVisibility = hasAttribution ? 0 : 8;
            } else {
                attributionVisibility = 0;
            }
            if ((dirtyFlags2 & 0x401001L) != 0 && modelVar != null) {
                labelText = modelVar.getLabelText();
            } else {
                labelText = null;
            }
            // These three values are fetched together because loadThumbnail takes all three, so
            // any of bits 0x20, 0x40 or 0x80 refreshes the whole set.
            if ((dirtyFlags2 & 0x4000e1L) != 0 && modelVar != null) {
                list = modelVar.getThumbnails();
                placeholderRes = modelVar.getPlaceholderRes();
                aspectRatio = modelVar.getAspectRatio();
            } else {
                list = null;
                placeholderRes = 0;
                aspectRatio = 0.0f;
            }
            if ((dirtyFlags2 & 0x408001L) != 0 && modelVar != null) {
                attribution = modelVar.getAttribution();
            } else {
                attribution = null;
            }
            if ((dirtyFlags2 & 0x404001L) != 0 && modelVar != null) {
                subtitle = modelVar.getSubtitle();
            } else {
                subtitle = null;
            }
            if ((dirtyFlags2 & 0x400801L) != 0 && modelVar != null) {
                labelVisibility = modelVar.getLabelVisibility();
            } else {
                labelVisibility = 0;
            }
            if ((dirtyFlags2 & 0x402001L) != 0 && modelVar != null) {
                subtitleVisibility = modelVar.getSubtitleVisibility();
            } else {
                subtitleVisibility = 0;
            }
            if ((dirtyFlags2 & 0x400003L) != 0 && modelVar != null) {
                height = modelVar.getHeight();
            } else {
                height = 0.0f;
            }
            labelColor = (dirtyFlags2 & 0x400101L) != 0 && modelVar != null ? modelVar.getLabelColor() : 0;
            if ((dirtyFlags2 & 0x600001L) != 0 && modelVar != null) {
                headlineTypeface = modelVar.getHeadlineTypeface();
            } else {
                headlineTypeface = null;
            }
            if ((dirtyFlags2 & 0x480001L) != 0 && modelVar != null) {
                title = modelVar.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags2 & 0x400009L) != 0 && modelVar != null) {
                clickListener = modelVar.getClickListener();
            } else {
                clickListener = null;
            }
            // labelTypeface and width keep their initial null and 0f when their mask misses, the
            // same defaults the other values get in their else branches.
            if ((dirtyFlags2 & 0x400401L) != 0 && modelVar != null) {
                labelTypeface = modelVar.getLabelTypeface();
            }
            if ((dirtyFlags2 & 0x400005L) != 0 && modelVar != null) {
                width = modelVar.getWidth();
            }
            if ((dirtyFlags2 & 0x400201L) != 0 && modelVar != null) {
                labelTextColor = modelVar.getLabelTextColor();
            } else {
                labelTextColor = 0;
            }
        } else {
            attribution = null;
            attributionTypeface = null;
            clickListener = null;
            labelTypeface = null;
            labelText = null;
            subtitle = null;
            list = null;
            title = null;
            headlineTypeface = null;
            height = 0.0f;
            width = 0.0f;
            labelVisibility = 0;
            viewVisibility = 0;
            labelTextColor = 0;
            attributionColor = 0;
            attributionVisibility = 0;
            aspectRatio = 0.0f;
            labelColor = 0;
            subtitleVisibility = 0;
            placeholderRes = 0;
            titleColor = 0;
        }
        if ((dirtyFlags2 & 0x408001L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.attributionView, attribution);
        }
        if ((dirtyFlags2 & 0x410001L) != 0) {
            this.attributionView.setTextColor(attributionColor);
        }
        if ((dirtyFlags2 & 0x420001L) != 0) {
            this.attributionView.setTypeface(attributionTypeface);
        }
        if ((dirtyFlags2 & 0x440001L) != 0) {
            this.attributionView.setVisibility(attributionVisibility);
        }
        // Height and width both size the container but use separate bits, 0x2 and 0x4, so one can
        // change without rewriting the other.
        if ((dirtyFlags2 & 0x400003L) != 0) {
            ViewBindings.setViewHeight(this.container, height);
        }
        if ((dirtyFlags2 & 0x400005L) != 0) {
            ViewBindings.setViewWidth(this.container, width);
        }
        if ((dirtyFlags2 & 0x400009L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // This applies viewVisibility to the whole card container; a null model passes 0.
        if ((dirtyFlags2 & 0x400011L) != 0) {
            ViewBindings.setVisibility(this.container, viewVisibility);
        }
        if ((dirtyFlags2 & 0x400101L) != 0) {
            // The int color is turned into a drawable by Converters.convertColorToDrawable and set
            // as labelView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelView, androidx.databinding.adapters.Converters.convertColorToDrawable(labelColor));
        }
        if ((dirtyFlags2 & 0x400201L) != 0) {
            this.labelView.setTextColor(labelTextColor);
        }
        if ((0x400401L & dirtyFlags2) != 0) {
            this.labelView.setTypeface(labelTypeface);
        }
        if ((0x400801L & dirtyFlags2) != 0) {
            ViewBindings.setVisibility(this.labelView, labelVisibility);
        }
        if ((dirtyFlags2 & 0x401001L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.labelView, labelText);
        }
        if ((0x402001L & dirtyFlags2) != 0) {
            ViewBindings.setVisibility(this.subtitleView, subtitleVisibility);
        }
        if ((dirtyFlags2 & 0x404001L) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.subtitleView, subtitle);
        }
        if ((dirtyFlags2 & 0x4000e1L) != 0) {
            ViewBindings.loadThumbnail(this.thumbnailView, list, placeholderRes, aspectRatio);
        }
        // titleView is the base class's field; it receives the title text, color and headline
        // typeface.
        if ((0x480001L & dirtyFlags2) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, title);
        }
        if ((dirtyFlags2 & 0x500001L) != 0) {
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags2 & 0x600001L) != 0) {
            this.titleView.setTypeface(headlineTypeface);
        }
    }

    /**
     * This is true right after construction, because invalidateAll leaves 0x400000 set until the
     * first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Only 0x400000 is set, and every setter mask contains it, so the next pass rereads and
     * rewrites every view. Assigning the value instead of or-ing it loses nothing, since this bit
     * alone already selects everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4194304;
        }
        requestRebind();
    }

    /**
     * Re-registers observation in slot 0 so that callbacks from item2 reach onFieldChange with
     * localFieldId 0. It then stores the item, marks 0x1 so every view rereads, announces variable
     * 157 and schedules a rebind.
     */
    @Override
    public void setItem(TeaserViewModel item2) {
        updateRegistration(0, item2);
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    /**
     * Only slot 0, the item registered by setItem, is observed; any other slot returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCardFieldChanged((TeaserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 157, the same id setItem announces. A value that is not a
     * TeaserViewModel throws ClassCastException at the cast, while null passes through as a
     * cleared item.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (157 != variableId) {
            return false;
        }
        setItem((TeaserViewModel) variable);
        return true;
    }

    /**
     * Passes six views to the base class with one observable slot and keeps local aliases for five
     * base fields. It clears the tags of all seven views, tags the root with this binding, and
     * ends with invalidateAll so the first pass writes everything.
     */
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[6]);
        // This value is replaced by invalidateAll's 0x400000 at the end of the constructor.
        this.dirtyFlags = -1;
        this.container = actionLayout;
        this.overlayView = contentLayout;
        this.thumbnailView = iconView;
        this.attributionView = descriptionView;
        this.labelView = priceView;
        this.attributionView.setTag(null);
        this.container.setTag(null);
        this.labelView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.overlayView.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
