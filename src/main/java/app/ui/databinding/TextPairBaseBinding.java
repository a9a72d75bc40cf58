/*
 * Abstract binding base whose constructor takes two text views and forwards the component, root
 * and local field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding  {

    protected TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
