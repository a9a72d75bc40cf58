/*
 * Abstract binding base that publishes two views from its constructor as public final fields and
 * keeps a protected ItemViewModel for subclasses to bind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presentation.features.bingewatch.upnext.viewmodel.ItemViewModel;
import com.welnovio.tceverywhere.widgets.progresswheel.ProgressWheel;

public abstract class TeaserBindingBase extends ViewDataBinding  {

    public final TextView attributionView;

    protected ItemViewModel item;
    public final RelativeLayout container;

    protected TeaserBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressWheel progressWheel, TextView labelView, RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The labelView argument is published under the name attributionView.
        this.attributionView = labelView;
        this.container = container;
    }

}
