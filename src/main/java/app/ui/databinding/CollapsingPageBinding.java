/*
 * Base binding for a collapsing-toolbar page that exposes the collapsing toolbar and the
 * coordinator layout to callers, while ViewDataBinding handles rebinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;

public abstract class CollapsingPageBinding
    extends ViewDataBinding {
    public final CollapsingToolbarLayout toolbarLayout;
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Passes the root view and the observable-field count to ViewDataBinding, then stores toolbar
     * and coordConstraint in the two public final fields.
     */
    protected CollapsingPageBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout toolbar, CoordinatorLayout coordConstraint, RelativeLayout coordContainer, PageLayoutComponent layout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbar;
        this.coordinatorLayout = coordConstraint;
    }
}
