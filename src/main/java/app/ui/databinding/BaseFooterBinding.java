/*
 * Abstract data-binding base for a footer layout; its constructor passes only the binding
 * component, root view and local field count on to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFooterBinding extends ViewDataBinding {

    protected BaseFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, View footer, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
