/*
 * Abstract binding base for a progress layer that exposes one progress bar as a public final
 * field, stored after ViewDataBinding has been set up with the root view.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStationProgressBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected AbstractStationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ProgressBar progress, RelativeLayout progressLayer,
      RelativeLayout stationSelectLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
