/*
 * Binds a teaser card to a VideoPlayerPresenter and to two StyledButtonModel objects, a login
 * style and a subscribe style. Each of the three is watched through its own listener slot: 0 for
 * the login style, 1 for the subscribe style and 2 for the presenter. Change events map to bits in
 * mDirtyFlags. executeBindings snapshots those bits, calls only the presenter getters whose bits
 * are set and writes only the matching views. It then hands the two styles to the two included
 * button bindings and flushes them. The style slots are re-registered inside executeBindings, so
 * they follow whichever objects the presenter currently returns.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.player.controller.VideoPlayerPresenter;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.List;

public class TeaserItemBinding2 extends FrameBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout bottomPanel;
    private final RelativeLayout badgePanel;
    private final AppButtonBinding ctaButtonBinding;
    private final View divider;
    private final FrameLayout iconFrame;
    private final ImageView logoView;
    private final RelativeLayout liveBadge;
    private final RelativeLayout topPanel;
    private final ImageView thumbnailView;
    private final TextView subtitleView;
    private final AppButtonBinding playButtonBinding;
    private final RelativeLayout titlePanel;
    private final FrameLayout posterFrame;
    private final FrameLayout clickOverlay;
    /**
     * Bit layout: 0x1 and 0x2 flag the login and subscribe styles (their own whole changes, or
     * presenter ids 52 and 51). 0x4 flags a new presenter or its all-properties change. 0x8 to
     * 0x10000 stand for one other presenter id each, and 0x20000 for invalidateAll. Mask 0x3FFFF
     * covers all eighteen bits.
     */
    private long mDirtyFlags;

    static {
        // Two widget_app_button includes: one inside slot 9 (iconFrame) binds into slot 12, the
        // other inside slot 11 (posterFrame) binds into slot 13. R.id.buttons is looked up by id
        // into slot 14 of the 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        TeaserItemBinding2.sIncludes.setIncludes(0x9, new String[] { "widget_app_button" }, new int[] { 0xC }, new int[] { R.layout.widget_app_button });
        TeaserItemBinding2.sIncludes.setIncludes(0xB, new String[] { "widget_app_button" }, new int[] { 0xD }, new int[] { R.layout.widget_app_button });
        (sViewsWithIds = new SparseIntArray()).put(R.id.buttons, 0xE);
    }
    
    public TeaserItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 0xF, TeaserItemBinding2.sIncludes, TeaserItemBinding2.sViewsWithIds));
    }
    
    /**
     * Ids 52 and 51 reuse bits 0x1 and 0x2, which the style listeners also set. A presenter
     * reporting a new style object therefore causes that getter to be reread and its slot
     * re-registered. Example: id 57 sets 0x400, which only mask 0x21C04 contains.
     */
    private boolean onChangeTeaserItemViewModel(final VideoPlayerPresenter obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (n == 106) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (n == 102) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 103) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (n == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (n == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Listener slot 1 tracks only the subscribe style's all-properties change; it sets 0x2 so
     * ctaButtonBinding is handed the model again.
     */
    private boolean onChangeBadgeStyleViewModel(final StyledButtonModel obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Listener slot 0 is the login style; its change sets 0x1 so playButtonBinding is handed the
     * model again.
     */
    private boolean onChangeButtonStyleViewModel(final StyledButtonModel obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VideoPlayerPresenter planModel = this.planModel;
        String restrictionText = null;
        int elraraTextVisibility;
        int elraraVisibility;
        StyledButtonModel subscribeButtonStyle;
        StyledButtonModel loginButtonStyle;
        int placeholderIcon;
        int castVisibility;
        float aspectRatio;
        List<TeaserThumbnail> thumbnails;
        String mvpdLabel;
        int mvpdRestrictionVisibility;
        int chromecastVisibility;
        int titleVisibility;
        View.OnClickListener replayClickListener;
        int upNextVisibility;
        Drawable buttonBackground;
        // Only values whose dirty bits are set are read from the presenter.
        if ((mDirtyFlags & 0x3FFFFL) != 0x0L) {
            // Each read below uses the same mask as the view write that consumes it, so a value
            // left null or 0 here is never written; keep the paired masks identical. 0x4 and
            // 0x20000 appear in every mask, so a new presenter or invalidateAll refreshes all
            // views.
            if ((mDirtyFlags & 0x20005L) != 0x0L) {
                if (planModel != null) {
                    loginButtonStyle = planModel.getLoginButtonStyle();
                } else {
                    loginButtonStyle = null;
                }
                // Points listener slot 0 at the login style just read, so later changes on that
                // object set 0x1.
                this.updateRegistration(0, loginButtonStyle);
            } else {
                loginButtonStyle = null;
            }
            // The three values feed a single loadThumbnail call. Any one of ids 57, 93 or 58
            // therefore rereads all three; for example, id 93 alone sets 0x800 and still refreshes
            // placeholder icon and aspect ratio.
            if ((mDirtyFlags & 0x21C04L) != 0x0L && planModel != null) {
                placeholderIcon = planModel.getPlaceholderIcon();
                aspectRatio = planModel.getAspectRatio();
                thumbnails = planModel.getThumbnails();
            } else {
                thumbnails = null;
                placeholderIcon = 0;
                aspectRatio = 0.0f;
            }
            if ((mDirtyFlags & 0x20024L) != 0x0L && planModel != null) {
                mvpdLabel = planModel.getMvpdLabel();
            } else {
                mvpdLabel = null;
            }
            if ((mDirtyFlags & 0x24004L) != 0x0L && planModel != null) {
                mvpdRestrictionVisibility = planModel.getMvpdRestrictionVisibility();
            } else {
                mvpdRestrictionVisibility = 0;
            }
            if ((mDirtyFlags & 0x20044L) != 0x0L && planModel != null) {
                chromecastVisibility = planModel.getChromecastVisibility();
            } else {
                chromecastVisibility = 0;
            }
            if ((mDirtyFlags & 0x20014L) != 0x0L && planModel != null) {
                titleVisibility = planModel.getMvpdAdVisibility();
            } else {
                titleVisibility = 0;
            }
            if ((mDirtyFlags & 0x20104L) != 0x0L && planModel != null) {
                replayClickListener = planModel.getReplayClickListener();
            } else {
                replayClickListener = null;
            }
            if ((mDirtyFlags & 0x20204L) != 0x0L && planModel != null) {
                upNextVisibility = planModel.getUpNextVisibility();
            } else {
                upNextVisibility = 0;
            }
            if ((mDirtyFlags & 0x20084L) != 0x0L && planModel != null) {
                buttonBackground = planModel.getButtonBackground();
            } else {
                buttonBackground = null;
            }
            if ((mDirtyFlags & 0x20006L) != 0x0L) {
                if (planModel != null) {
                    subscribeButtonStyle = planModel.getSubscribeButtonStyle();
                } else {
                    subscribeButtonStyle = null;
                }
                // Points listener slot 1 at the subscribe style just read, so its changes set 0x2.
                this.updateRegistration(1, subscribeButtonStyle);
            } else {
                subscribeButtonStyle = null;
            }
            elraraTextVisibility = (mDirtyFlags & 0x30004L) != 0x0L && planModel != null ? planModel.getElraraTextVisibility() : 0;
            if ((mDirtyFlags & 0x2000CL) != 0x0L && planModel != null) {
                castVisibility = planModel.getCastVisibility();
            } else {
                castVisibility = 0;
            }
            // restrictionText starts as null at its declaration, so this branch has no else.
            if ((mDirtyFlags & 0x22004L) != 0x0L && planModel != null) {
                restrictionText = planModel.getRestrictionText();
            }
            if ((mDirtyFlags & 0x28004L) != 0x0L && planModel != null) {
                elraraVisibility = planModel.getElraraVisibility();
            } else {
                elraraVisibility = 0;
            }
        } else {
            loginButtonStyle = null;
            mvpdLabel = null;
            buttonBackground = null;
            replayClickListener = null;
            thumbnails = null;
            restrictionText = null;
            subscribeButtonStyle = null;
            castVisibility = 0;
            elraraVisibility = 0;
            titleVisibility = 0;
            chromecastVisibility = 0;
            placeholderIcon = 0;
            aspectRatio = 0.0f;
            elraraTextVisibility = 0;
            upNextVisibility = 0;
            mvpdRestrictionVisibility = 0;
        }
        // Example: id 16 sets only 0x8. Among the writes below, only mask 0x2000C matches, so
        // bottomPanel alone changes visibility.
        if ((mDirtyFlags & 0x2000CL) != 0x0L) {
            this.bottomPanel.setVisibility(castVisibility);
        }
        if ((mDirtyFlags & 0x28004L) != 0x0L) {
            this.divider.setVisibility(elraraVisibility);
        }
        if ((mDirtyFlags & 0x30004L) != 0x0L) {
            this.posterFrame.setVisibility(elraraTextVisibility);
        }
        if ((mDirtyFlags & 0x20005L) != 0x0L) {
            this.playButtonBinding.setViewModel(loginButtonStyle);
        }
        if ((mDirtyFlags & 0x20014L) != 0x0L) {
            this.titlePanel.setVisibility(titleVisibility);
        }
        if ((mDirtyFlags & 0x20024L) != 0x0L) {
            ViewBindings.loadImage(this.thumbnailView, mvpdLabel);
        }
        if ((mDirtyFlags & 0x20044L) != 0x0L) {
            this.badgePanel.setVisibility(chromecastVisibility);
        }
        if ((mDirtyFlags & 0x20084L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.clickOverlay, buttonBackground);
        }
        if ((mDirtyFlags & 0x20104L) != 0x0L) {
            this.clickOverlay.setOnClickListener(replayClickListener);
        }
        if ((mDirtyFlags & 0x20204L) != 0x0L) {
            this.liveBadge.setVisibility(upNextVisibility);
        }
        // With a null presenter and a matching bit, loadThumbnail receives null thumbnails, icon 0
        // and aspect ratio 0.
        if ((mDirtyFlags & 0x21C04L) != 0x0L) {
            ViewBindings.loadThumbnail(this.logoView, thumbnails, placeholderIcon, aspectRatio);
        }
        if ((mDirtyFlags & 0x22004L) != 0x0L) {
            ViewBindings.setHtmlTextWithBreaks(this.subtitleView, restrictionText);
        }
        if ((mDirtyFlags & 0x24004L) != 0x0L) {
            this.iconFrame.setVisibility(mvpdRestrictionVisibility);
        }
        if ((mDirtyFlags & 0x20006L) != 0x0L) {
            this.ctaButtonBinding.setViewModel(subscribeButtonStyle);
        }
        // Both included buttons flush their own pending bindings at the end of every pass, even
        // when no bit of this binding was set.
        ViewDataBinding.executeBindingsOn(this.ctaButtonBinding);
        ViewDataBinding.executeBindingsOn(this.playButtonBinding);
    }
    
    /**
     * Pending if this binding or either included button has work outstanding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.ctaButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (this.playButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * 131072 is 0x20000. The flags are replaced, not ORed, and both included bindings are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.ctaButtonBinding.invalidateAll();
        this.playButtonBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Registers listener slot 2 on the new presenter and sets 0x4. Every mask contains 0x4, so the
     * next pass rereads all getters and re-registers both style slots.
     */
    @Override
    public void setPlan(VideoPlayerPresenter plan) {
        updateRegistration(2, plan);
        planModel = plan;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    /**
     * Dispatches by listener slot: 0 to the login style, 1 to the subscribe style, 2 to the
     * presenter; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 0: {
                return this.onChangeButtonStyleViewModel((StyledButtonModel)o, n2);
            }
            case 1: {
                return this.onChangeBadgeStyleViewModel((StyledButtonModel)o, n2);
            }
            case 2: {
                return this.onChangeTeaserItemViewModel((VideoPlayerPresenter)o, n2);
            }
        }
        return b;
    }
    
    /**
     * Forwards the owner to both included button bindings so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.ctaButtonBinding.setLifecycleOwner(lifecycleOwner);
        this.playButtonBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (157 == n) {
            this.setPlan((VideoPlayerPresenter)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * super receives three listener slots and the id-mapped LinearLayout from slot 14, with null
     * for the remaining two base view arguments. Slots 12 and 13 hold the included bindings,
     * linked through setContainedBinding; the other slots are tagged views whose tags are cleared.
     * The -1 start value is replaced with 0x20000 by invalidateAll.
     */
    private TeaserItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 3, (LinearLayout)array[14], null, null);
        this.mDirtyFlags = -1L;
        this.topPanel = (RelativeLayout)array[0];
        this.topPanel.setTag((Object)null);
        this.bottomPanel = (RelativeLayout)array[1];
        this.bottomPanel.setTag((Object)null);
        this.divider = (View)array[10];
        this.divider.setTag((Object)null);
        this.posterFrame = (FrameLayout)array[11];
        this.posterFrame.setTag((Object)null);
        this.playButtonBinding = (AppButtonBinding)array[13];
        this.setContainedBinding(this.playButtonBinding);
        this.titlePanel = (RelativeLayout)array[2];
        this.titlePanel.setTag((Object)null);
        this.thumbnailView = (ImageView)array[3];
        this.thumbnailView.setTag((Object)null);
        this.badgePanel = (RelativeLayout)array[4];
        this.badgePanel.setTag((Object)null);
        this.clickOverlay = (FrameLayout)array[5];
        this.clickOverlay.setTag((Object)null);
        this.liveBadge = (RelativeLayout)array[6];
        this.liveBadge.setTag((Object)null);
        this.logoView = (ImageView)array[7];
        this.logoView.setTag((Object)null);
        this.subtitleView = (TextView)array[8];
        this.subtitleView.setTag((Object)null);
        this.iconFrame = (FrameLayout)array[9];
        this.iconFrame.setTag((Object)null);
        this.ctaButtonBinding = (AppButtonBinding)array[12];
        this.setContainedBinding(this.ctaButtonBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
