/*
 * Abstract layout binding base; the constructor forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
  protected AbstractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout stationSelectLoader) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
