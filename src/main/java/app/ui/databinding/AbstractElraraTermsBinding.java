/*
 * Abstract binding base whose constructor passes the binding component, root view and local field
 * count straight to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractElraraTermsBinding extends ViewDataBinding {
  protected AbstractElraraTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
