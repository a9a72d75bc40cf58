/*
 * Keeps a header's title, subtitle, badge, duration and call-to-action views in step with a
 * HeaderViewModel through a dirty-bit scheme. setHeaderViewModel, invalidateAll and property
 * notifications (routed through onFieldChange into onChangeHeaderViewModel) each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and rewrites only the views whose masks overlap them. The constructor ends with
 * invalidateAll so the first pass fills every view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import app.core.common.detail.ui.presenter.HeaderViewModel;

public class HeaderBinding extends ModelBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView ctaView;
    private final TextView subtitleView;
    private final TextView durationView;
    private final TextView titleView;
    private final TextView badgeView;
    /**
     * Pending-work bitmask guarded by synchronized(this): 0x1 means the model was replaced or
     * changed as a whole, 0x2 to 0x40 stand for one observed property id each, and 0x80 is set by
     * invalidateAll.
     */
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public HeaderBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 0x6, HeaderBinding.sIncludes, HeaderBinding.sViewsWithIds));
    }
    
    /**
     * Maps a property id from the observed model to its dirty bit. Id 0, which data binding sends
     * for a change of all properties, sets 0x1. Every mask in executeBindings includes 0x1, so all
     * views refresh. Unlisted ids return false and request no rebind.
     */
    private boolean onChangeHeaderViewModel(final HeaderViewModel obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Snapshotting and clearing the flags in one locked step means a change arriving mid-pass sets
     * fresh bits for another pass instead of being lost. Each getter is guarded by the same mask
     * as its view write. For example, id 143 sets 0x2; only mask 0x83 overlaps, so only getTitle
     * runs and only titleView changes. With a null model, the flagged views receive null text or
     * visibility 0.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HeaderViewModel model = this.model;
        int badgeVisibility = 0;
        int durationVisibility = 0;
        String title = null;
        String subtitle = null;
        String badgeText = null;
        String ctaText = null;
        if ((mDirtyFlags & 0xFFL) != 0x0L) {
            if ((mDirtyFlags & 0xC1L) != 0x0L && model != null) {
                ctaText = model.getCtaText();
            }
            if ((mDirtyFlags & 0x91L) != 0x0L && model != null) {
                badgeVisibility = model.getBadgeVisibility();
            }
            if ((mDirtyFlags & 0x83L) != 0x0L && model != null) {
                title = model.getTitle();
            }
            if ((mDirtyFlags & 0x85L) != 0x0L && model != null) {
                subtitle = model.getSubtitle();
            }
            if ((mDirtyFlags & 0x89L) != 0x0L && model != null) {
                badgeText = model.getBadgeText();
            }
            if ((mDirtyFlags & 0xA1L) != 0x0L && model != null) {
                durationVisibility = model.getDurationVisibility();
            }
        }
        if ((mDirtyFlags & 0x83L) != 0x0L) {
            ViewBindings.setHtmlTextWithBreaks(this.titleView, title);
        }
        if ((mDirtyFlags & 0x85L) != 0x0L) {
            ViewBindings.setHtmlTextWithBreaks(this.subtitleView, subtitle);
        }
        if ((mDirtyFlags & 0x89L) != 0x0L) {
            ViewBindings.setHtmlTextWithBreaks(this.badgeView, badgeText);
        }
        if ((mDirtyFlags & 0x91L) != 0x0L) {
            this.badgeView.setVisibility(badgeVisibility);
        }
        // A single value from getDurationVisibility drives both durationView and ctaView; id 108
        // (bit 0x20) refreshes both.
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            this.durationView.setVisibility(durationVisibility);
            this.ctaView.setVisibility(durationVisibility);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            ViewBindings.setHtmlTextWithBreaks(this.ctaView, ctaText);
        }
    }
    
    /**
     * True from construction until the first executeBindings, and again after any flagged change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * 128 is 0x80, which all six masks contain, so the next pass rereads every getter; the flags
     * are replaced, not ORed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    /**
     * Moves listener slot 0 to the new model before storing it, then sets 0x1 so every view
     * rebinds. notifyPropertyChanged reports variable 157 to observers of this binding.
     */
    public void setHeaderViewModel(final HeaderViewModel headerViewModel) {
        this.updateRegistration(0, headerViewModel);
        this.model = headerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    /**
     * Only listener slot 0, the header model, is registered, so any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangeHeaderViewModel((HeaderViewModel)o, n2);
    }
    
    /**
     * Returns false for any variable id other than 157 so the caller knows the value was not
     * taken.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (157 == n) {
            this.setHeaderViewModel((HeaderViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * The array holds the six views found by mapBindings, with the root at index 0; setTag(null)
     * clears the layout tags used to find them. The -1 start value is replaced by invalidateAll
     * with 0x80.
     */
    private HeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView)array[1];
        this.titleView.setTag((Object)null);
        this.subtitleView = (TextView)array[2];
        this.subtitleView.setTag((Object)null);
        this.badgeView = (TextView)array[3];
        this.badgeView.setTag((Object)null);
        this.durationView = (TextView)array[4];
        this.durationView.setTag((Object)null);
        this.ctaView = (TextView)array[5];
        this.ctaView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
