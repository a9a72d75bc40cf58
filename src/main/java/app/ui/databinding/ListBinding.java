/*
 * Abstract binding base exposing a protected CategoryTitleModel slot to subclasses; construction
 * passes the component, root view and local field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.showcategory.model.CategoryTitleModel;

public abstract class ListBinding extends ViewDataBinding {
    // variables

    protected CategoryTitleModel model;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
