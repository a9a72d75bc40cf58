/*
 * Abstract binding base for a single styled text view, set at construction, plus the menu item
 * model that subclasses read when they rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import menu.viewmodel.MenuItemViewModel;

public abstract class AbstractStyledTextBinding extends ViewDataBinding {
  public final TextView text;

  protected MenuItemViewModel viewModel;

  protected AbstractStyledTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
