/*
 * Binds a season description panel whose three text views are fed by the season currently selected
 * in a SelectedSeasonModel. The model is observed as local field 0 and its selected season as
 * local field 1. The season is re-registered on each binding pass, so a newly selected season is
 * watched in place of the old one. Callbacks set bits in a dirty mask and request a rebind;
 * executeBindings snapshots the mask, reads only the texts whose bits are set and writes them as
 * HTML with line breaks.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.season.tabs.SelectedSeasonModel;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;

public class FragmentShowDescriptionLargeBinding extends ContentScrollBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView footerView;
    private final LinearLayout contentLayout;
    private final TextView titleView;
    private final TextView subtitleView;

    /**
     * Bit 1 is the model, bit 2 its selected season, bits 4, 8 and 16 single season fields, and
     * bit 32 a full invalidation.
     */
    private long mDirtyFlags;

    public FragmentShowDescriptionLargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle;
        String footer;
        String title;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // When the model or its season is null these defaults stay null, and null is then written,
        // clearing the views.
        subtitle = null;
        footer = null;
        title = null;
        SelectedSeasonModel item = this.item;
        // 63 covers every bit, so this block runs on any dirty pass.
        if ((dirtyFlags & 63) != 0) {

            HeroTeaserViewModel content = item != null ? item.getSelectedSeason() : null;
            // Re-registering here points local field 1 at the current season, so that season's
            // callbacks set bits 4 to 16.
            updateRegistration(1, content);
            // Each mask is 32 + 2 + 1 plus one field bit: 51 adds 16 (field id 21, summary), 39
            // adds 4 (id 143, title) and 43 adds 8 (id 161, published year).
            if ((dirtyFlags & 51) != 0 && content != null) {
                subtitle = content.getSummary();
            }
            if ((dirtyFlags & 39) != 0 && content != null) {
                title = content.getTitle();
            }
            if ((dirtyFlags & 43) != 0 && content != null) {
                footer = content.getPublishedYear();
            }
        }

        if ((dirtyFlags & 39) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, title);
        }

        if ((dirtyFlags & 43) != 0) {
            // Here the published year lands in subtitleView; below, the summary lands in
            // footerView.
            ViewBindings.setHtmlTextWithBreaks(subtitleView, footer);
        }

        if ((dirtyFlags & 51) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.footerView, subtitle);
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
            // Assigned, not OR-ed: bit 32 alone matches all three text masks, so every view is
            // rewritten.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 157 is the id of the bound model variable
        if (157 == variableId) {
            setViewModel((SelectedSeasonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SelectedSeasonModel viewModel) {
        // Local field 0 is the model; its callbacks come back through case 0 of onFieldChange.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_nested_scroll, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((SelectedSeasonModel) object, fieldId);
            case 1:
                return onContentChanged((HeroTeaserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChanged(SelectedSeasonModel selectedSeasonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onContentChanged(HeroTeaserViewModel heroTeaserViewModel, int fieldId) {
        // Id 0 means the whole season changed and sets bit 2, which refreshes all three texts;
        // unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    private FragmentShowDescriptionLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two objects are observed, hence a local field count of 2; the nested scroll view comes
        // from the id map at index 4.
        super(bindingComponent, root, 2, (NestedScrollView) bindings[4]);
        this.mDirtyFlags = -1;
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.footerView = (TextView) bindings[3];
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
