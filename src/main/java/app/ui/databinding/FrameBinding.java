/*
 * Abstract data-binding base that exposes the layout's FrameLayout and holds an
 * ExpandableTextViewModel for subclasses to bind into it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import text.viewmodel.ExpandableTextViewModel;

public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  protected ExpandableTextViewModel mViewModel;

  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

}
