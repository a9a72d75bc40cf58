/*
 * Base for a collapsing-toolbar screen with tabs: it holds a SeasonTabPresenter for subclasses and
 * exposes four layout views as public final fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.season.tabs.SeasonTabPresenter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
    protected SeasonTabPresenter viewModel;

    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabs;
    public final View recyclerView;


    /**
     * Callers reach the content frame through the recyclerView field; the toolbar, coordinator and
     * tabs are kept under matching names.
     */
    protected ToolbarTabsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout toolbar, NestedScrollView content, CoordinatorLayout coordinator, View contentFrame, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbar = toolbar;
        this.coordinatorLayout = coordinator;
        this.tabs = tabs;
        this.recyclerView = contentFrame;
    }

}
