/*
 * Abstract binding base that holds a SelectedSeasonModel in a protected field, for a subclass to
 * bind within a NestedScrollView layout.
 */
package app.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.season.tabs.SelectedSeasonModel;

public abstract class ContentScrollBindingBase extends ViewDataBinding {

    protected SelectedSeasonModel item;

    protected ContentScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView container) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
