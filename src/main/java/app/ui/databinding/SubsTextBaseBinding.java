/*
 * Common base for subscription text bindings, which hand it two text views; only the component,
 * root and field count reach ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubsTextBaseBinding extends ViewDataBinding {

    protected SubsTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
    }
}
