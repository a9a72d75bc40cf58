/*
 * Binds one live-now tile to a LiveNowItemViewModel. mapBindings finds the nine views by their
 * tags, and the constructor stores them and schedules a first bind. setViewModel registers the
 * model as local field 0, so its property notifications reach onChangeViewModel, which turns each
 * notified field id into a dirty bit. executeBindings snapshots the bits, reads only the model
 * values whose masks are hit, and writes them to the views. Images, badges, progress, thumbnail
 * and width have no bit of their own and are refreshed only when the model is replaced or
 * everything is invalidated.
 */
package app.ui.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welnovio.tceverywhere.widgets.badge.Badge;
import com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel;
import com.drabelix.dal.model.teaser.TeaserThumbnail;

import java.util.List;

import livenow.viewmodel.LiveNowItemViewModel;

public class WidgetLiveNowItemBinding extends AbstractLiveNowTileBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No view is looked up by id; all nine slots are filled from tagged views.
   */
  private static final android.util.SparseIntArray viewsWithIds = null;

  // views
  private final com.welnovio.tceverywhere.widgets.livenow.LiveNowTileView liveNowTile;

  private final TextView descriptionText;

  // dirty flag
  private long dirtyFlags = -1L;

  public WidgetLiveNowItemBinding(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: 0 is the tile root, 1 the thumbnail, 2 the progress bar, 3 the time text, 4 and
    // 5 the left and right images, 6 the description, 7 the title and 8 the subtitle, matching the
    // casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private WidgetLiveNowItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the item model registered by setViewModel.
    super(bindingComponent, root, 1,
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[7],
        (android.widget.ProgressBar) bindings[2],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[3]
    );
    // Each bound view's tag is cleared once the view is held in a field.
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.thumbnailImage.setTag(null);
    this.titleText.setTag(null);
    this.progressBar.setTag(null);
    this.subtitleText.setTag(null);
    this.liveNowTile = (com.welnovio.tceverywhere.widgets.livenow.LiveNowTileView) bindings[0];
    this.liveNowTile.setTag(null);
    this.descriptionText = (TextView) bindings[6];
    this.descriptionText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Sets bit 0x200, so the first executeBindings pass writes every view.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a notification arriving during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so a setViewModel call during the pass cannot swap the model halfway
    // through.
    LiveNowItemViewModel viewModel = this.viewModel;
    int viewModelBackgroundColor = 0;
    android.view.View.OnClickListener viewModelClickListener = null;
    int viewModelTitleBadgeBackgroundColor;
    int viewModelTimeBadgeBackgroundColor;
    String viewModelImageUrl;
    int viewModelProgress;
    String viewModelSubtitle;
    LiveNowViewModel.Side viewModelImageSide;
    String viewModelDescription;
    List<TeaserThumbnail> viewModelThumbnails;
    int viewModelMaxProgress;
    int viewModelTitleBadgeTextColor;
    int viewModelImageSize;
    float viewModelAspectRatio;
    int viewModelTitleVisibility;
    float viewModelThumbnailHeight;
    String viewModelTitleBadgeLabel;
    int viewModelTimeBadgeTextColor;
    String viewModelTimeBadgeLabel;
    Typeface viewModelDescriptionTypeface;
    Typeface viewModelTitleTypeface;
    Typeface viewModelSubtitleTypeface;
    int viewModelSubtitleColor;
    int viewModelDescriptionColor;
    float viewModelTileWidth;

    // Bits: 0x1 is a replaced model, 0x200 is invalidateAll, and 0x4, 0x8, 0x10, 0x20, 0x40, 0x80
    // and 0x100 stand for field ids 85, 120, 121, 17, 67, 151 and 145. Mask 0x3fd holds every one
    // of them, so this branch runs on any change, and the else branch only fills defaults for a
    // pass with no bits.
    if ((dirtyFlags & 0x3fdL) != 0) {
      // Only model replacement or invalidateAll reach this block, because none of the field-id
      // bits is in 0x201. For example, field 121 alone gives 0x10, which skips this block and hits
      // only 0x211, so just the description colour is read and written.
      if ((dirtyFlags & 0x201L) != 0) {
        Badge viewModelTitleBadge;
        Badge viewModelTimeBadge;
        // With a null model every value falls back to null, 0 or 0.0F, and both badges become
        // null, which clears their labels and colours below.
        if (viewModel != null) {
          viewModelImageUrl = viewModel.getLabel();
          viewModelProgress = viewModel.getElapsed();
          viewModelSubtitle = viewModel.getChannelName();
          viewModelImageSide = viewModel.getSide();
          viewModelDescription = viewModel.getTitle();
          viewModelThumbnails = viewModel.getThumbnails();
          viewModelMaxProgress = viewModel.getTotal();
          viewModelTileWidth = viewModel.getWidth();
          viewModelTitleBadge = viewModel.getRightImage();
          viewModelImageSize = viewModel.getIndex();
          viewModelAspectRatio = viewModel.getAspectRatio();
          viewModelTitleVisibility = viewModel.getRightImageVisibility();
          viewModelTimeBadge = viewModel.getLeftImage();
          viewModelThumbnailHeight = viewModel.getHeight();
        } else {
          viewModelImageUrl = null;
          viewModelSubtitle = null;
          viewModelImageSide = null;
          viewModelDescription = null;
          viewModelThumbnails = null;
          viewModelTitleBadge = null;
          viewModelTimeBadge = null;
          viewModelProgress = 0;
          viewModelMaxProgress = 0;
          viewModelTileWidth = 0.0F;
          viewModelImageSize = 0;
          viewModelAspectRatio = 0.0F;
          viewModelTitleVisibility = 0;
          viewModelThumbnailHeight = 0.0F;
        }
        // The right-image Badge feeds titleText: its label becomes the text, its count the
        // background colour and its limit the text colour.
        if (viewModelTitleBadge != null) {
          viewModelTitleBadgeLabel = viewModelTitleBadge.getLabel();
          viewModelTitleBadgeBackgroundColor = viewModelTitleBadge.getCount();
          viewModelTitleBadgeTextColor = viewModelTitleBadge.getLimit();
        } else {
          viewModelTitleBadgeLabel = null;
          viewModelTitleBadgeTextColor = 0;
          viewModelTitleBadgeBackgroundColor = 0;
        }
        // The left-image Badge feeds timeText the same way: label as text, count as background
        // colour and limit as text colour.
        if (viewModelTimeBadge != null) {
          viewModelTimeBadgeTextColor = viewModelTimeBadge.getLimit();
          viewModelTimeBadgeLabel = viewModelTimeBadge.getLabel();
          viewModelTimeBadgeBackgroundColor = viewModelTimeBadge.getCount();
        } else {
          viewModelTimeBadgeLabel = null;
          viewModelTimeBadgeBackgroundColor = 0;
          viewModelTimeBadgeTextColor = 0;
        }
      } else {
        // Defaults for passes that carry only field-id bits; these values are written only under
        // 0x201, so they never reach the views in such a pass.
        viewModelImageUrl = null;
        viewModelSubtitle = null;
        viewModelImageSide = null;
        viewModelDescription = null;
        viewModelThumbnails = null;
        viewModelTitleBadgeLabel = null;
        viewModelTimeBadgeLabel = null;
        viewModelProgress = 0;
        viewModelMaxProgress = 0;
        viewModelTileWidth = 0.0F;
        viewModelTitleBadgeTextColor = 0;
        viewModelImageSize = 0;
        viewModelAspectRatio = 0.0F;
        viewModelTitleVisibility = 0;
        viewModelTimeBadgeBackgroundColor = 0;
        viewModelThumbnailHeight = 0.0F;
        viewModelTitleBadgeBackgroundColor = 0;
        viewModelTimeBadgeTextColor = 0;
      }
      // Each remaining value is read only when its own bit or 0x201 is set. Otherwise it keeps
      // null or 0, which is never written, because its write below uses the same mask.
      viewModelDescriptionTypeface = (dirtyFlags & 0x221L) != 0 && viewModel != null ? viewModel.getLogoFontTypeface() : null;
      viewModelTitleTypeface = (dirtyFlags & 0x241L) != 0 && viewModel != null ? viewModel.getLiveTagTypeface() : null;
      viewModelSubtitleTypeface = (dirtyFlags & 0x301L) != 0 && viewModel != null ? viewModel.getFontTypeface() : null;
      // Mask 0x205: the click listener is re-read on field id 85 or on a full rebind.
      if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
        viewModelClickListener = viewModel.getClickListener();
      }
      viewModelSubtitleColor = (dirtyFlags & 0x281L) != 0 && viewModel != null ? viewModel.getStreamTextColor() : 0;
      viewModelDescriptionColor = (dirtyFlags & 0x211L) != 0 && viewModel != null ? viewModel.getLogoTextColor() : 0;
      // viewModelBackgroundColor starts at 0, so without a model the three backgrounds below
      // become a transparent ColorDrawable.
      if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
        viewModelBackgroundColor = viewModel.getLogoBgColor();
      }
    } else {
      // No bits are set, so nothing below runs; these defaults exist only to give every local a
      // value.
      viewModelTitleBadgeLabel = null;
      viewModelThumbnails = null;
      viewModelImageSide = null;
      viewModelImageUrl = null;
      viewModelSubtitle = null;
      viewModelDescription = null;
      viewModelTimeBadgeLabel = null;
      viewModelTitleTypeface = null;
      viewModelSubtitleTypeface = null;
      viewModelClickListener = null;
      viewModelDescriptionTypeface = null;
      viewModelThumbnailHeight = 0.0F;
      viewModelAspectRatio = 0.0F;
      viewModelImageSize = 0;
      viewModelTitleBadgeTextColor = 0;
      viewModelTitleVisibility = 0;
      viewModelMaxProgress = 0;
      viewModelProgress = 0;
      viewModelTimeBadgeTextColor = 0;
      viewModelTileWidth = 0.0F;
      viewModelTimeBadgeBackgroundColor = 0;
      viewModelTitleBadgeBackgroundColor = 0;
      viewModelSubtitleColor = 0;
      viewModelDescriptionColor = 0;
    }
    // One logo background colour is shared by both side images and the description text.
    if ((dirtyFlags & 0x209L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftImage, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightImage, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.descriptionText, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
    }
    if ((dirtyFlags & 0x201L) != 0) {
      // Both image views get the same side, label and index from the model and differ only in the
      // fixed Side passed before them.
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.bindLiveNowImage(this.leftImage, com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel.Side.LEFT, viewModelImageSide, viewModelImageUrl, viewModelImageSize);
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.bindLiveNowImage(this.rightImage, com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel.Side.RIGHT, viewModelImageSide, viewModelImageUrl, viewModelImageSize);
      // The thumbnail's height is set before its image is loaded; the load gets the same index
      // plus the aspect ratio.
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setViewHeight(this.thumbnailImage, viewModelThumbnailHeight);
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.loadThumbnail(this.thumbnailImage, viewModelThumbnails, viewModelImageSize, viewModelAspectRatio);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTitleBadgeBackgroundColor));
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.titleText, viewModelTitleBadgeLabel);
      this.titleText.setTextColor(viewModelTitleBadgeTextColor);
      this.titleText.setVisibility(viewModelTitleVisibility);
      // Max is set before progress because ProgressBar clamps progress to the current max. For
      // example, with an old max of 50 and elapsed 80, setting progress first would store 50.
      this.progressBar.setMax(viewModelMaxProgress);
      this.progressBar.setProgress(viewModelProgress);
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.subtitleText, viewModelSubtitle);
      // The model's width is applied to the whole tile root view.
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setViewWidth(this.liveNowTile, viewModelTileWidth);
      // The description uses plain setText, while the badge and subtitle texts go through
      // setHtmlTextWithBreaks.
      this.descriptionText.setText(viewModelDescription);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeText, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTimeBadgeBackgroundColor));
      com.welnovio.tceverywhere.global.binding.adapters.ViewBindings.setHtmlTextWithBreaks(this.timeText, viewModelTimeBadgeLabel);
      this.timeText.setTextColor(viewModelTimeBadgeTextColor);
    }
    if ((dirtyFlags & 0x241L) != 0) {
      this.titleText.setTypeface(viewModelTitleTypeface);
    }
    if ((dirtyFlags & 0x281L) != 0) {
      this.subtitleText.setTextColor(viewModelSubtitleColor);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      this.subtitleText.setTypeface(viewModelSubtitleTypeface);
    }
    // The listener goes on the whole tile view; a null listener from a missing model replaces any
    // earlier one.
    if ((dirtyFlags & 0x205L) != 0) {
      this.liveNowTile.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x211L) != 0) {
      this.descriptionText.setTextColor(viewModelDescriptionColor);
    }
    if ((dirtyFlags & 0x221L) != 0) {
      this.descriptionText.setTypeface(viewModelDescriptionTypeface);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a pass is still owed; there is no included binding to ask.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x200 is part of every mask in executeBindings, so one invalidateAll rewrites every view.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  private static final int BR_viewModel = 0;

  // field ids are the generated BR values
  private boolean onChangeViewModel(
      LiveNowItemViewModel viewModel, int fieldId) {
    // Field id 0 (BR_viewModel) sets 0x1, the same bit as replacing the model, so every view is
    // rebound. Each other listed id sets one bit that selects a single value, and unlisted ids
    // return false, so no rebind is requested.
    if (fieldId == BR_viewModel) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 85) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 120) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 121) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 17) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == 67) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    } else if (fieldId == 151) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    } else if (fieldId == 145) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the item model registered in setViewModel; no other field is observed.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel(
            (LiveNowItemViewModel) object, fieldId);
    }
    return false;
  }

  public void setViewModel(LiveNowItemViewModel ViewModel) {
    // Moves the change listener from the previous model to this one, or drops it for null, so only
    // the current model's notifications mark this binding dirty.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 157 changed; super.requestRebind then
    // schedules the pass.
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  public void setSide(com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel.Side Side) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only ids 141 and 157 are accepted; any other id returns false, and a value of the wrong type
    // fails on the cast.
    if (141 == variableId) {
      setSide((com.welnovio.tceverywhere.widgets.livenow.LiveNowViewModel.Side) variable);
    } else if (157 == variableId) {
      setViewModel((LiveNowItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

}
