/*
 * Abstract binding base for content blocks driven by a StyledButtonModel. It keeps the title view
 * public, holds the model in a protected field, and leaves setItem to subclasses such as
 * ActivityElraraSubscribeBlock1Binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    protected StyledButtonModel item;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView subtitleView, TextView secondaryView, TextView tertiaryView
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the title view is kept as a field, which is the one view the subclass binds.
        this.titleView = titleView;
    }
    public abstract void setItem(@Nullable StyledButtonModel item);

}
