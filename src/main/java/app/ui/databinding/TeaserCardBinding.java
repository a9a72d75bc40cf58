/*
 * Binds a teaser card layout to a VideoPlayerPresenter set through setPlan or variable id 157.
 * Three observable slots are registered: slot 2 holds the presenter, and slots 0 and 1 hold the
 * two StyledButtonModel values it returns for the included button bindings. Each reported property
 * change sets a dirty bit. executeBindings takes and clears the bits, reads from the presenter
 * only the values whose mask matched, writes them to the matching views, then runs both included
 * bindings. invalidateAll and setLifecycleOwner are forwarded to the included bindings so they
 * stay in step with this one.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import app.player.controller.VideoPlayerPresenter;

import java.util.List;

public class TeaserCardBinding extends FrameBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // Sixteen slots match the mapBindings call below. Slots 9 and 11 are FrameLayouts that each
    // include a widget_app_button layout, whose bindings land in slots 13 and 14, so mboundView91
    // sits in frame 9 and mboundView14 in frame 11.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(9, new String[] { "widget_app_button" }, new int[] { 13 }, new int[] { R.layout.widget_app_button });
    sIncludes.setIncludes(11, new String[] { "widget_app_button" }, new int[] { 14 }, new int[] { R.layout.widget_app_button });
    sViewsWithIds = new SparseIntArray();
    // The x_button view is located by its id rather than a layout tag and placed in slot 15.
    sViewsWithIds.put(R.id.x_button, 15);
  }
  
  private final View divider;
  
  private final RelativeLayout mboundView0;
  
  /**
   * Starts with every bit set, so the binding begins fully dirty; the constructor's invalidateAll
   * then replaces this with 0x80000.
   */
  private long mDirtyFlags = -1L;
  
  private final RelativeLayout mboundView1;
  
  private final FrameLayout mboundView11;
  
  private final AppButtonBinding mboundView14;
  
  private final RelativeLayout mboundView2;
  
  private final ImageView mboundView3;
  
  private final RelativeLayout mboundView4;
  
  private final FrameLayout mboundView5;
  
  private final RelativeLayout mboundView6;
  
  private final ImageView mboundView7;
  
  private final TextView mboundView8;
  
  private final FrameLayout mboundView9;
  
  private final AppButtonBinding mboundView91;
  
  public TeaserCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  
  private TeaserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 and 1 for the button models and 2 for the presenter, matching the
    // updateRegistration calls and the onFieldChange switch.
    super(bindingComponent, root, 3, null, (FrameLayout)bindings[12], (TextView)bindings[15]);
    RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
    this.mboundView0 = relativeLayout;
    // Clearing each tag removes the marker mapBindings used to locate the view.
    relativeLayout.setTag(null);
    relativeLayout = (RelativeLayout)bindings[1];
    this.mboundView1 = relativeLayout;
    this.mboundView1.setTag(null);
    View view = (View)bindings[10];
    this.divider = view;
    this.divider.setTag(null);
    FrameLayout frameLayout = (FrameLayout)bindings[11];
    this.mboundView11 = frameLayout;
    this.mboundView11.setTag(null);
    AppButtonBinding appButtonBinding = (AppButtonBinding)bindings[14];
    this.mboundView14 = appButtonBinding;
    // Marking the included binding as contained routes its rebind requests through this binding.
    setContainedBinding((ViewDataBinding)appButtonBinding);
    relativeLayout = (RelativeLayout)bindings[2];
    this.mboundView2 = relativeLayout;
    this.mboundView2.setTag(null);
    ImageView imageView = (ImageView)bindings[3];
    this.mboundView3 = imageView;
    this.mboundView3.setTag(null);
    relativeLayout = (RelativeLayout)bindings[4];
    this.mboundView4 = relativeLayout;
    this.mboundView4.setTag(null);
    frameLayout = (FrameLayout)bindings[5];
    this.mboundView5 = frameLayout;
    this.mboundView5.setTag(null);
    relativeLayout = (RelativeLayout)bindings[6];
    this.mboundView6 = relativeLayout;
    this.mboundView6.setTag(null);
    imageView = (ImageView)bindings[7];
    this.mboundView7 = imageView;
    this.mboundView7.setTag(null);
    TextView textView = (TextView)bindings[8];
    this.mboundView8 = textView;
    this.mboundView8.setTag(null);
    frameLayout = (FrameLayout)bindings[9];
    this.mboundView9 = frameLayout;
    this.mboundView9.setTag(null);
    appButtonBinding = (AppButtonBinding)bindings[13];
    this.mboundView91 = appButtonBinding;
    setContainedBinding((ViewDataBinding)appButtonBinding);
    this.actionContainer.setTag(null);
    // invalidateAll must run after every field is assigned, because it calls into both included
    // bindings.
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Slot 0 holds the model from getLoginButtonStyle. A whole-object change sets bit 0x1, which is
   * part of the 0x80005 mask that re-reads that model and hands it to mboundView14.
   */
  private boolean onItemChange(StyledButtonModel paramStyledButtonModel, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 1 holds the getSubscribeButtonStyle model; bit 0x2 feeds the 0x80006 mask that refreshes
   * mboundView91.
   */
  private boolean onStateChange(StyledButtonModel paramStyledButtonModel, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  // Maps each changed property id of the view model to its dirty bit.
  private boolean onViewModelChange(VideoPlayerPresenter paramVideoPlayerPresenter, int paramInt) {
    // Id 0 means the whole presenter changed. Bit 0x4 is part of every update mask, so every view
    // is refreshed.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    if (paramInt == 16) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    if (paramInt == 80) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    if (paramInt == 79) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    if (paramInt == 94) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    if (paramInt == 115) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      } 
    } 
    if (paramInt == 116) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      } 
    } 
    if (paramInt == 107) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
        return true;
      } 
    } 
    if (paramInt == 57) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
        return true;
      } 
    } 
    if (paramInt == 93) {
      synchronized (this) {
        this.mDirtyFlags |= 0x800L;
        return true;
      } 
    } 
    if (paramInt == 58) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1000L;
        return true;
      } 
    } 
    if (paramInt == 106) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2000L;
        return true;
      } 
    } 
    // Example: id 102 sets 0x4000, which matches only the 0x84004 mask, so executeBindings reads
    // getMvpdRestrictionVisibility and changes the visibility of mboundView9 alone.
    if (paramInt == 102) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4000L;
        return true;
      } 
    } 
    // Ids 51 and 52 reuse the button bits 0x2 and 0x1, so a presenter change to either property
    // re-reads that style model and re-registers its slot.
    if (paramInt == 51) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    if (paramInt == 103) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8000L;
        return true;
      } 
    } 
    if (paramInt == 104) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10000L;
        return true;
      } 
    } 
    if (paramInt == 52) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    if (paramInt == 89) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20000L;
        return true;
      } 
    } 
    if (paramInt == 105) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40000L;
        return true;
      } 
    } 
    // Unlisted ids return false, so no rebind is scheduled for them.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags under the lock means a change reported during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // The presenter is read once. Each getter below is guarded by a null check, so with no
    // presenter every value stays null, 0 or 0.0.
    VideoPlayerPresenter videoPlayerPresenter = this.planModel;
    Drawable overlayBackground = null;
    int overlayVisibility;
    float thumbnailRatio;
    int secondaryButtonVisibility;
    int dividerVisibility;
    StyledButtonModel primaryButtonModel;
    StyledButtonModel secondaryButtonModel;
    String messageText;
    List<TeaserThumbnail> thumbnails;
    int imageVisibility;
    View.OnClickListener overlayClickListener;
    int detailsVisibility;
    int actionVisibility;
    View.OnClickListener actionClickListener;
    String imageUrl;
    int primaryButtonVisibility;
    int contentVisibility;
    int thumbnailWidth;
    // 0xFFFFF covers bits 0 to 19, the full set of bits this class assigns. When none are set, the
    // values are defaulted, and no view setter below runs because each one tests one of these same
    // masks.
    if ((dirtyFlags & 0xFFFFFL) != 0L) {
      if ((dirtyFlags & 0x80005L) != 0L) {
        if (videoPlayerPresenter != null) {
          secondaryButtonModel = videoPlayerPresenter.getLoginButtonStyle();
        } else {
          secondaryButtonModel = null;
        } 
        // Re-registering slot 0 after each read moves the change listener to whichever model the
        // presenter now returns, null included.
        updateRegistration(0, secondaryButtonModel);
      } else {
        secondaryButtonModel = null;
      } 
      // Example: id 94 sets 0x40; 0x40 & 0x80044 is nonzero, so getChromecastVisibility is read
      // here and later written to mboundView4, while masks without 0x40 leave their views
      // untouched.
      overlayVisibility = (dirtyFlags & 0x80044L) != 0L && videoPlayerPresenter != null ? videoPlayerPresenter.getChromecastVisibility() : 0;
      if ((dirtyFlags & 0x80014L) != 0L && videoPlayerPresenter != null) {
        imageVisibility = videoPlayerPresenter.getMvpdAdVisibility();
      } else {
        imageVisibility = 0;
      } 
      if ((dirtyFlags & 0x80104L) != 0L && videoPlayerPresenter != null) {
        overlayClickListener = videoPlayerPresenter.getReplayClickListener();
      } else {
        overlayClickListener = null;
      } 
      if ((dirtyFlags & 0x80204L) != 0L && videoPlayerPresenter != null) {
        detailsVisibility = videoPlayerPresenter.getUpNextVisibility();
      } else {
        detailsVisibility = 0;
      } 
      // Bits 0x400, 0x800 and 0x1000 (ids 57, 93 and 58) all feed this one mask, because
      // loadThumbnail takes the list, width and ratio together.
      if ((dirtyFlags & 0x81C04L) != 0L && videoPlayerPresenter != null) {
        thumbnails = videoPlayerPresenter.getThumbnails();
        thumbnailWidth = videoPlayerPresenter.getPlaceholderIcon();
        thumbnailRatio = videoPlayerPresenter.getAspectRatio();
      } else {
        thumbnails = null;
        thumbnailWidth = 0;
        thumbnailRatio = 0.0F;
      } 
      if ((dirtyFlags & 0xC0004L) != 0L && videoPlayerPresenter != null) {
        actionVisibility = videoPlayerPresenter.getPlaybackControlsVisibility();
      } else {
        actionVisibility = 0;
      } 
      if ((dirtyFlags & 0x80006L) != 0L) {
        if (videoPlayerPresenter != null) {
          primaryButtonModel = videoPlayerPresenter.getSubscribeButtonStyle();
        } else {
          primaryButtonModel = null;
        } 
        // Slot 1 is re-registered the same way, so later changes on the returned model reach
        // onStateChange.
        updateRegistration(1, primaryButtonModel);
      } else {
        primaryButtonModel = null;
      } 
      secondaryButtonVisibility = (dirtyFlags & 0x90004L) != 0L && videoPlayerPresenter != null ? videoPlayerPresenter.getElraraTextVisibility() : 0;
      if ((dirtyFlags & 0x82004L) != 0L && videoPlayerPresenter != null) {
        messageText = videoPlayerPresenter.getRestrictionText();
      } else {
        messageText = null;
      } 
      if ((dirtyFlags & 0xA0004L) != 0L && videoPlayerPresenter != null) {
        actionClickListener = videoPlayerPresenter.getBackClickListener();
      } else {
        actionClickListener = null;
      } 
      if ((dirtyFlags & 0x80024L) != 0L && videoPlayerPresenter != null) {
        imageUrl = videoPlayerPresenter.getMvpdLabel();
      } else {
        imageUrl = null;
      } 
      if ((dirtyFlags & 0x84004L) != 0L && videoPlayerPresenter != null) {
        primaryButtonVisibility = videoPlayerPresenter.getMvpdRestrictionVisibility();
      } else {
        primaryButtonVisibility = 0;
      } 
      // No else branch is needed, because overlayBackground was already set to null where it was
      // declared.
      if ((dirtyFlags & 0x80084L) != 0L && videoPlayerPresenter != null)
        overlayBackground = videoPlayerPresenter.getButtonBackground(); 
      if ((dirtyFlags & 0x8000CL) != 0L && videoPlayerPresenter != null) {
        contentVisibility = videoPlayerPresenter.getCastVisibility();
      } else {
        contentVisibility = 0;
      } 
      if ((dirtyFlags & 0x88004L) != 0L && videoPlayerPresenter != null) {
        dividerVisibility = videoPlayerPresenter.getElraraVisibility();
      } else {
        dividerVisibility = 0;
      } 
    } else {
      overlayClickListener = null;
      overlayBackground = null;
      thumbnails = null;
      secondaryButtonModel = null;
      imageUrl = null;
      messageText = null;
      primaryButtonModel = null;
      actionClickListener = null;
      contentVisibility = 0;
      dividerVisibility = 0;
      imageVisibility = 0;
      overlayVisibility = 0;
      detailsVisibility = 0;
      secondaryButtonVisibility = 0;
      primaryButtonVisibility = 0;
      thumbnailRatio = 0.0F;
      thumbnailWidth = 0;
      actionVisibility = 0;
    } 
    // Each setter tests the same mask as the read above it, so a view is written only when its
    // value was recomputed. The visibility default 0 equals View.VISIBLE, so these views are shown
    // when the presenter is null.
    if ((dirtyFlags & 0x8000CL) != 0L)
      this.mboundView1.setVisibility(contentVisibility); 
    if ((dirtyFlags & 0x88004L) != 0L)
      this.divider.setVisibility(dividerVisibility); 
    if ((dirtyFlags & 0x90004L) != 0L)
      this.mboundView11.setVisibility(secondaryButtonVisibility); 
    // The model is handed to the included binding here; it reaches the button views only when
    // executeBindingsOn runs it at the end.
    if ((dirtyFlags & 0x80005L) != 0L)
      this.mboundView14.setViewModel(secondaryButtonModel); 
    if ((dirtyFlags & 0x80014L) != 0L)
      this.mboundView2.setVisibility(imageVisibility); 
    if ((dirtyFlags & 0x80024L) != 0L)
      ViewBindings.loadImage(this.mboundView3, imageUrl); 
    if ((dirtyFlags & 0x80044L) != 0L)
      this.mboundView4.setVisibility(overlayVisibility); 
    // mboundView5 has two independent bits: 0x80 updates only its background and 0x100 only its
    // click listener.
    if ((dirtyFlags & 0x80084L) != 0L)
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, overlayBackground); 
    if ((dirtyFlags & 0x80104L) != 0L)
      this.mboundView5.setOnClickListener(overlayClickListener); 
    if ((dirtyFlags & 0x80204L) != 0L)
      this.mboundView6.setVisibility(detailsVisibility); 
    if ((dirtyFlags & 0x81C04L) != 0L)
      ViewBindings.loadThumbnail(this.mboundView7, thumbnails, thumbnailWidth, thumbnailRatio); 
    if ((dirtyFlags & 0x82004L) != 0L)
      ViewBindings.setHtmlTextWithBreaks(this.mboundView8, messageText); 
    if ((dirtyFlags & 0x84004L) != 0L)
      this.mboundView9.setVisibility(primaryButtonVisibility); 
    if ((dirtyFlags & 0x80006L) != 0L)
      this.mboundView91.setViewModel(primaryButtonModel); 
    // actionContainer takes both the back click listener (bit 0x20000) and the playback controls
    // visibility (bit 0x40000), each under its own mask.
    if ((dirtyFlags & 0xA0004L) != 0L)
      this.actionContainer.setOnClickListener(actionClickListener); 
    if ((dirtyFlags & 0xC0004L) != 0L)
      this.actionContainer.setVisibility(actionVisibility); 
    // The included bindings run after their models were set above, so new button styles reach
    // their views in this same pass.
    executeBindingsOn((ViewDataBinding)this.mboundView91);
    executeBindingsOn((ViewDataBinding)this.mboundView14);
  }
  
  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are checked under the lock; the included bindings are asked after
    // it is released.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.mboundView91.hasPendingBindings())
      return true; 
    if (this.mboundView14.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80000 marks every binding as dirty
      this.mDirtyFlags = 524288L;
    } 
    // The included bindings are invalidated too, since the bit set above covers only this
    // binding's own views.
    this.mboundView91.invalidateAll();
    this.mboundView14.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Slot numbers follow the updateRegistration calls: 2 for the presenter, 1 for the
    // subscribe-style model and 0 for the login-style model.
    switch (paramInt1) {
      default:
        return false;
      case 2:
        return onViewModelChange((VideoPlayerPresenter)paramObject, paramInt2);
      case 1:
        return onStateChange((StyledButtonModel)paramObject, paramInt2);
      case 0:
        break;
    } 
    return onItemChange((StyledButtonModel)paramObject, paramInt2);
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded so LiveData in the included button layouts observes the same lifecycle as this
    // card.
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView91.setLifecycleOwner(lifecycleOwner);
    this.mboundView14.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool;
    // 157 is the only variable id this binding accepts; any other id returns false.
    if (157 == paramInt) {
      setPlan((VideoPlayerPresenter)paramObject);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public void setPlan(VideoPlayerPresenter paramVideoPlayerPresenter) {
    // Registering slot 2 means later presenter property changes arrive through onFieldChange case
    // 2 and onViewModelChange.
    updateRegistration(2, paramVideoPlayerPresenter);
    this.planModel = paramVideoPlayerPresenter;
    synchronized (this) {
      // Bit 0x4 appears in every update mask, so a new presenter, null included, refreshes every
      // view and both button models.
      this.mDirtyFlags |= 0x4L;
    } 
    // Notifies observers of this binding that variable 157 changed, then schedules
    // executeBindings.
    notifyPropertyChanged(157);
    super.requestRebind();
  }
}
