/*
 * Gives typed access to the views of the media_item layout and holds the MediaItemViewModel they
 * show. The static inflate and bind overloads either inflate that layout or wrap an already
 * inflated view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The object returned is a
 * concrete subclass that implements setViewModel and writes view-model values into the nine view
 * fields when it rebinds.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drabelix.androidcore.utils.R;
import com.drabelix.androidcore.utils.browse.MediaItemViewModel;

public abstract class MediaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton restartFab;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout smart;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleSection;

  /**
   * Holds the last view model passed to the subclass's setViewModel. It is null until one is set,
   * and getViewModel returns it unchanged.
   */
  protected MediaItemViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its mapped array. _localFieldCount tells
   * ViewDataBinding how many observable slots to keep; MediaItemBindingImpl passes 1.
   */
  protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraInfo, FloatingActionButton fab, FloatingActionButton restartFab,
      SeekBar seekBar, RelativeLayout smart, TextView subtitle, ImageView thumbnail,
      TextView title, LinearLayout titleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraInfo = extraInfo;
    this.fab = fab;
    this.restartFab = restartFab;
    this.seekBar = seekBar;
    this.smart = smart;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
    this.titleSection = titleSection;
  }

  public abstract void setViewModel(@Nullable MediaItemViewModel viewModel);

  @Nullable
  public MediaItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload falls back to the default binding component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.media_item through ViewDataBinding. The cast holds only if that layout
    // resolves to a MediaItemBinding subclass.
    return (MediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_item, root, attachToRoot, component);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // attach it.
    return (MediaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_item, null, false, component);
  }

  public static MediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree inflated from R.layout.media_item instead of inflating a new
    // one.
    return (MediaItemBinding)bind(component, view, R.layout.media_item);
  }
}
