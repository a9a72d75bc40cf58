/*
 * Base for bindings that keep a StyledButtonModel in a protected field for subclasses; the
 * constructor only forwards to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
    protected StyledButtonModel viewModel;

    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
