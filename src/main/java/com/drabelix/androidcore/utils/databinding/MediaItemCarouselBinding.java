/*
 * Gives typed access to the five views of the media_item_carousel layout and holds the
 * MediaItemViewModel they show. Its inflate and bind overloads follow the same scheme as
 * MediaItemBinding but use R.layout.media_item_carousel. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. A concrete subclass must
 * implement setViewModel and perform the rebinding.
 */
package com.drabelix.androidcore.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.drabelix.androidcore.utils.R;
import com.drabelix.androidcore.utils.browse.MediaItemViewModel;

public abstract class MediaItemCarouselBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout smart;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout titleSection;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns it, or null before one is
   * set.
   */
  protected MediaItemViewModel mViewModel;

  /**
   * The subclass supplies the views already cast, along with the count of observable slots it
   * uses.
   */
  protected MediaItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, RelativeLayout smart, TextView subtitle, ImageView thumbnail,
      LinearLayout titleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.smart = smart;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.titleSection = titleSection;
  }

  public abstract void setViewModel(@Nullable MediaItemViewModel viewModel);

  @Nullable
  public MediaItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MediaItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload falls back to the default binding component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if media_item_carousel resolves to a subclass of this binding.
    return (MediaItemCarouselBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_item_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static MediaItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return (MediaItemCarouselBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_item_carousel, null, false, component);
  }

  public static MediaItemCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaItemCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from media_item_carousel instead of inflating a new tree.
    return (MediaItemCarouselBinding)bind(component, view, R.layout.media_item_carousel);
  }
}
