/*
 * Binds a HeroTeaserViewModel to a hero teaser layout: titleText shows the attribution,
 * descriptionText the summary with a see-more listener, subtitleText the title, and iconView the
 * thumbnail. Each observed property id sets its own dirty bit in onTeaserChanged, and
 * executeBindings re-reads only the getters and rewrites only the views whose masks meet those
 * bits. Every mask also contains 0x1, set when the model is replaced or fully changes, and
 * 0x100000, set by invalidateAll, so either one refreshes all views.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.binding.adapters.ViewBindings;
import com.welnovio.tceverywhere.global.utils.TextViewEllipsizing;
import com.welnovio.tceverywhere.widgets.teaser.binding.HeroTeaserViewModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;
import com.drabelix.dal.model.theme.StylingModel;

import java.util.List;

public class HeroTeaserBinding extends LabelBinding {
  /**
   * No included layouts; all six views come from this layout directly.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // info_wrapper is mapped to slot 5 only so it can be passed to the superclass; no expression
    // in this class binds it.
    sViewsWithIds.put(R.id.info_wrapper, 5);
  }

  @NonNull
  private final RelativeLayout root;

  /**
   * Starts with all bits set; invalidateAll in the constructor then narrows it to 0x100000, which
   * still covers every mask.
   */
  private long mDirtyFlags = -1L;
  /**
   * Listener added to descriptionText on the previous pass, kept so it can be removed before the
   * next one is added.
   */
  private TextViewEllipsizing.EllipsizeListener mOldTeasersSeeMoreListener;

  public HeroTeaserBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at index 0, the views passed to the superclass at 1 to 4 and
    // info_wrapper at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HeroTeaserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the view model, registered as field 0 in setViewModel.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextViewEllipsizing) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[1]
        );
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.subtitleText.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Maps each property id to one dirty bit; for example id 143 sets 0x20, which only re-reads
   * getTitle and rewrites subtitleText's text. Ids not listed return false and trigger no rebind.
   */
  private boolean onTeaserChanged(HeroTeaserViewModel teaser, int fieldId) {
    // Field id 0 means the whole model changed and marks bit 0x1, which every mask includes.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 57) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 93) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 58) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 143) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 40) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 144) {
      synchronized (this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 148) {
      synchronized (this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 147) {
      synchronized (this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized (this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized (this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized (this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized (this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 140) {
      synchronized (this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 139) {
      synchronized (this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 21) {
      synchronized (this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 134) {
      synchronized (this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized (this) {
          mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized (this) {
          mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTeaserChanged((HeroTeaserViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HeroTeaserViewModel teaser = this.viewModel;
    String teaserSummary = null;
    int teaserAttributionColor = 0;
    int titleColor = 0;
    int teaserTextColorShadow2 = 0;
    int teaserTextColor = 0;
    TextViewEllipsizing.EllipsizeListener teasersSeeMoreListener = null;
    int teaserAccentColor = 0;
    int teaserPlaceholder2 = 0;
    float teasersThumbnailAspectRatio = 0.0F;
    String teaserAttribution = null;
    int attributionVisibility = 0;
    Typeface teaserTypeface = null;
    Typeface teaserSemiboldTypeface = null;
    int teaserTitleColorShadow2 = 0;
    int teaserTitleColorShadowBlur2 = 0;
    List<TeaserThumbnail> teaserThumbnails = null;
    int teaserTextColorShadowBlur2 = 0;
    String teaserTitle = null;

    // 0x1ffffd is the union of every getter mask below, so nothing is read when no relevant bit is
    // set.
    if ((dirtyFlags & 0x1ffffdL) != 0) {
      // With a null model the locals keep their defaults of 0 and null, so the apply step writes 0
      // colors and null texts rather than skipping those views.
      if ((dirtyFlags & 0x100401L) != 0 && teaser != null) {
        teaserAttributionColor = teaser.getUnderlineColor();
      }
      if ((dirtyFlags & 0x100081L) != 0 && teaser != null) {
        titleColor = teaser.getTitleColor();
      }
      if ((dirtyFlags & 0x120001L) != 0 && teaser != null) {
        teaserTextColor = teaser.getTextColor();
      }
      if ((dirtyFlags & 0x140001L) != 0 && teaser != null) {
        teasersSeeMoreListener = teaser.getEllipsizeListener();
      }
      if ((dirtyFlags & 0x180001L) != 0 && teaser != null) {
        teaserAccentColor = teaser.getAccentColor();
      }
      // Thumbnails, placeholder and aspect ratio are read together because the single
      // loadThumbnail call needs all three.
      if ((dirtyFlags & 0x10001dL) != 0 && teaser != null) {
        teaserThumbnails = teaser.getThumbnails();
        teaserPlaceholder2 = teaser.getPlaceholderResId();
        teasersThumbnailAspectRatio = teaser.getAspectRatio();
      }
      if ((dirtyFlags & 0x101001L) != 0 && teaser != null) {
        teaserAttribution = teaser.getAttribution();
      }
      // hasAttribution decides visibility: true gives VISIBLE, while false or a null model gives
      // GONE for titleText.
      if ((dirtyFlags & 0x102001L) != 0) {
        boolean gTeaserAttriButionIsSet1 = false;
        if (teaser != null) {
          gTeaserAttriButionIsSet1 = teaser.hasAttribution();
        }
        if ((dirtyFlags & 0x102001L) != 0) {
          dirtyFlags |= gTeaserAttriButionIsSet1 ? 0x400000L : 0x200000L;
        }
        attributionVisibility = gTeaserAttriButionIsSet1 ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x108001L) != 0 && teaser != null) {
        teaserTextColorShadowBlur2 = teaser.getTextColorShadowBlur();
      }
      if ((dirtyFlags & 0x100041L) != 0 && teaser != null) {
        teaserTypeface = teaser.getTypeface();
      }
      if ((dirtyFlags & 0x100801L) != 0 && teaser != null) {
        teaserSemiboldTypeface = teaser.getSemiboldTypeface();
      }
      if ((dirtyFlags & 0x100101L) != 0 && teaser != null) {
        teaserTitleColorShadow2 = teaser.getHeadlineColorShadow();
      }
      if ((dirtyFlags & 0x100021L) != 0 && teaser != null) {
        teaserTitle = teaser.getTitle();
      }
      if ((dirtyFlags & 0x110001L) != 0 && teaser != null) {
        teaserSummary = teaser.getSummary();
      }
      if ((dirtyFlags & 0x100201L) != 0 && teaser != null) {
        teaserTitleColorShadowBlur2 = teaser.getHeadlineColorShadowBlur();
      }
      if ((dirtyFlags & 0x104001L) != 0 && teaser != null) {
        teaserTextColorShadow2 = teaser.getTextColorShadow();
      }
    }

    // Apply phase: a property change touches only the setters bound to it; for example id 6 sets
    // 0x400, and only titleText's color is rewritten.
    if ((dirtyFlags & 0x100401L) != 0) {
      this.titleText.setTextColor(teaserAttributionColor);
    }
    if ((dirtyFlags & 0x100801L) != 0) {
      this.titleText.setTypeface(teaserSemiboldTypeface);
    }
    if ((dirtyFlags & 0x101001L) != 0) {
      ViewBindings.setHtmlTextWithBreaks(this.titleText, teaserAttribution);
    }
    if ((dirtyFlags & 0x102001L) != 0) {
      this.titleText.setVisibility(attributionVisibility);
    }
    if ((dirtyFlags & 0x104001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.descriptionText, teaserTextColorShadow2);
    }
    if ((dirtyFlags & 0x108001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.descriptionText, teaserTextColorShadowBlur2);
    }
    if ((dirtyFlags & 0x110001L) != 0) {
      ViewBindings.setHtmlTextWithBreaks(this.descriptionText, teaserSummary);
    }
    if ((dirtyFlags & 0x120001L) != 0) {
      this.descriptionText.setTextColor(teaserTextColor);
    }
    if ((dirtyFlags & 0x100041L) != 0) {
      // The same typeface, from property id 40, goes to both descriptionText and subtitleText.
      this.descriptionText.setTypeface(teaserTypeface);
      this.subtitleText.setTypeface(teaserTypeface);
    }
    if ((dirtyFlags & 0x140001L) != 0) {
      // The model's listener replaces the one added for the previous model or property id 30.
      this.descriptionText.removeListener(mOldTeasersSeeMoreListener);
      this.descriptionText.addListener(teasersSeeMoreListener);
      mOldTeasersSeeMoreListener = teasersSeeMoreListener;
    }
    if ((dirtyFlags & 0x180001L) != 0) {
      ViewBindings.setSeeMoreColor(this.descriptionText, teaserAccentColor);
    }
    if ((dirtyFlags & 0x100021L) != 0) {
      ViewBindings.setHtmlTextWithBreaks(this.subtitleText, teaserTitle);
    }
    if ((dirtyFlags & 0x100081L) != 0) {
      this.subtitleText.setTextColor(titleColor);
    }
    if ((dirtyFlags & 0x100101L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.subtitleText, teaserTitleColorShadow2);
    }
    if ((dirtyFlags & 0x100201L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.subtitleText, teaserTitleColorShadowBlur2);
    }
    if ((dirtyFlags & 0x10001dL) != 0) {
      // Bit 0x4, 0x8 or 0x10 alone reloads the image, even if the thumbnails list itself is
      // unchanged.
      ViewBindings.loadThumbnail(this.iconView, teaserThumbnails, teaserPlaceholder2, teasersThumbnailAspectRatio);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns 0x100000, which every mask contains, so the next pass re-applies every view.
        mDirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (123 == variableId) {
      setStyling((StylingModel) variable);
    }
    else if (157 == variableId) {
      // Variable id 157 sets the view model; any id other than 123 or 157 returns false.
      setViewModel((HeroTeaserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HeroTeaserViewModel ViewModel) {
    // Registers the model as observed field 0 so its property changes come back through
    // onFieldChange; passing null makes the next pass write the default values.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }
  public void setStyling(@Nullable StylingModel Styling) {
  }
}
