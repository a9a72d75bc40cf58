/*
 * Binds a SelectedSeasonModel, and the HeroTeaserViewModel it returns as the selected season, onto
 * three text views inside a nested scroll layout. Observation works on two levels. Slot 0 watches
 * the outer model, and slot 1 watches whichever inner model executeBindings last fetched,
 * re-registered on every pass that has any bit set. Callbacks from either level set dirty bits.
 * executeBindings then reads the title, published year and summary from the inner model and writes
 * each through setHtmlTextWithBreaks when its bit is set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;

import app.season.tabs.SelectedSeasonModel;

public class ContentScrollBinding extends ContentScrollBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the scroll view's id to binding index 4, so mapBindings stores that view even though no
     * expression uses it; the constructor hands it to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new outer model, 0x2 outer property 55 or an inner id 0, 0x4, 0x8 and 0x10
     * single inner properties, and 0x20 a full refresh from invalidateAll.
     */
    private long dirtyFlags;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView durationView;

    static {
        sViewsWithIds.put(R.id.content_nested_scroll, 4);
    }

    public ContentScrollBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Id 55 sets 0x2, the same bit an inner id 0 sets, so a change of selected season re-fetches
     * the inner model and rereads all three texts.
     */
    private boolean onContentFieldChanged(SelectedSeasonModel content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 55) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }

    /**
     * Example: id 143 sets 0x4, which only masks 39 (0x27) and 63 contain, so only titleView is
     * rewritten. Ids 161 and 21 likewise reach only the published year and the summary.
     */
    private boolean onItemFieldChanged(HeroTeaserViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectedSeasonModel modelVar = this.item;
        String str = null;
        String str2 = null;
        String str3 = null;
        // The mask 63 covers all six bits, so any pending change re-fetches the inner model and
        // refreshes its registration.
        if ((63 & dirtyFlags2) != 0) {
            HeroTeaserViewModel modelVar2 = null;
            if (modelVar != null) {
                modelVar2 = modelVar.getSelectedSeason();
            }
            // The nested model is observed as its own field.
            updateRegistration(1, modelVar2);
            if ((dirtyFlags2 & 51) != 0 && modelVar2 != null) {
                str2 = modelVar2.getSummary();
            }
            if ((dirtyFlags2 & 39) != 0 && modelVar2 != null) {
                str = modelVar2.getTitle();
            }
            if ((dirtyFlags2 & 43) != 0 && modelVar2 != null) {
                str3 = modelVar2.getPublishedYear();
            }
        }
        // Mask 39 (0x20|0x4|0x2|0x1) drives the title. Mask 43 uses 0x8 for the published year
        // shown in subtitleView, and mask 51 uses 0x10 for the summary shown in durationView. A
        // null inner model writes null to each.
        if ((dirtyFlags2 & 39) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, str);
        }
        if ((dirtyFlags2 & 43) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.subtitleView, str3);
        }
        if ((dirtyFlags2 & 51) != 0) {
            ViewBindings.setHtmlTextWithBreaks(this.durationView, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Observes the new outer model in slot 0, marks 0x1 so the inner model is fetched again on the
     * next pass, announces variable 157 and schedules a rebind.
     */
    public void setItem(SelectedSeasonModel content2) {
        updateRegistration(0, content2);
        this.item = content2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentFieldChanged((SelectedSeasonModel) object, fieldId);
            case 1:
                return onItemFieldChanged((HeroTeaserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (157 != variableId) {
            return false;
        }
        setItem((SelectedSeasonModel) variable);
        return true;
    }

    /**
     * Two observable slots are declared, one for the outer model and one for the inner model. The
     * three text views and the root are taken from indices 0 to 3 and their tags are cleared.
     * invalidateAll then replaces the -1 with 0x20.
     */
    private ContentScrollBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 2, (NestedScrollView) bindings[4]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }
}
