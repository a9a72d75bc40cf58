/*
 * Abstract binding base that holds the DetailViewModel its subclasses bind from, and requires them
 * to implement setViewModel to install it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welnovio.tceverywhere.widgets.text.DetailViewModel;

public abstract class TitleBaseBinding extends ViewDataBinding  {

    protected DetailViewModel viewModel;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(DetailViewModel viewModel);

}
