/*
 * Base for tile bindings: it holds the TileViewModel that subclasses bind and requires them to
 * implement setViewModel, which TeaserItemImageTextBinding does by observing the model.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.widgets.text.TileViewModel;

public abstract class TitleImageBaseBinding extends ViewDataBinding {
    protected TileViewModel viewModel;

    public abstract void setViewModel(TileViewModel tileViewModel);

    protected TitleImageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
    }
}
