/*
 * Abstract binding base whose constructor receives a TextView, a RelativeLayout and a
 * RecyclerView, and passes the component, root and local field count up to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawerBindingBase extends ViewDataBinding  {

    protected DrawerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView logoText, RelativeLayout topPart, RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
