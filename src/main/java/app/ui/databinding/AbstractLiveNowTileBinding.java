/*
 * Abstract binding base for a live-now tile. It holds the tile's image, text and progress views as
 * public final fields, set once in the constructor, so a subclass can write model values into them
 * during each rebind pass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import livenow.viewmodel.LiveNowItemViewModel;

public abstract class AbstractLiveNowTileBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView timeText;

  /**
   * The item model the subclass reads in each rebind pass; with a null model the subclass binds
   * null, 0 or 0.0F defaults instead.
   */
  protected LiveNowItemViewModel viewModel;

  protected AbstractLiveNowTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, ImageView thumbnailImage, TextView titleText,
      ProgressBar progressBar, TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }
}
