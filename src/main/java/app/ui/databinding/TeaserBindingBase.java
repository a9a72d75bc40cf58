package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tv.ui.binding.items.model.ItemViewModel;
import com.welnovio.tceverywhere.widgets.progresswheel.ProgressWheel;

/**
 * Base for teaser items bound to an ItemViewModel. It exposes the label and container views as
 * public fields.
 */
public abstract class TeaserBindingBase extends ViewDataBinding  {

    public final TextView labelView;

    protected ItemViewModel viewModel;
    public final RelativeLayout container;

    protected TeaserBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressWheel progressWheel, TextView labelView, RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.container = container;
    }

}
