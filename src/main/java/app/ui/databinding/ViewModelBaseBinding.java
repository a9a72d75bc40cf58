/*
 * Base for layouts bound to a StyledButtonModel; it holds the protected viewModel field, which
 * subclasses such as ActivityElraraPwSentBinding set and forward.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    // variables
    protected StyledButtonModel viewModel;

    protected ViewModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
