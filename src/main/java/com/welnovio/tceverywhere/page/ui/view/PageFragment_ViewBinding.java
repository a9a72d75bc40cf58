/*
 * Fills PageFragment's annotated fields from an inflated view: six required views found by id,
 * plus a boolean, a drawable and six strings read from the resources of the view's context. unbind
 * clears only the six view fields; the resource values stay set. Each required lookup fails
 * binding when the id is missing or the view has the wrong type. Binding happens once per view,
 * and unbinding more than once throws.
 */
package com.welnovio.tceverywhere.page.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;
import com.welnovio.tceverywhere.widgets.PageLayoutComponent;

public class PageFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private PageFragment target;

    public PageFragment_ViewBinding(PageFragment target, View source)
    {
        super(target, source.getContext());

        this.target = target;

        // Views are looked up in source, the inflated root, so they belong to the current view
        // hierarchy only.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerHolder = Utils.findRequiredViewAsType(source, R.id.header_holder, "field 'headerHolder'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.pageLayoutComponent = Utils.findRequiredViewAsType(source, R.id.page_layout_component, "field 'pageLayoutComponent'", PageLayoutComponent.class);

        Context context = source.getContext();
        Resources resources = context.getResources();

        // Android picks bool resources by the current configuration, so smartPhone reflects the
        // configuration of this context at bind time.
        target.smartPhone = resources.getBoolean(R.bool.smart_phone);
        // ContextCompat.getDrawable resolves the drawable with the context's theme.
        target.menuDrawable = ContextCompat.getDrawable(context, R.drawable.menu);

        // These strings are read once per binding and are not cleared by unbind.
        target.extraChannel = resources.getString(R.string.extra_channel);
        target.extraTeaserModel = resources.getString(R.string.extra_teaser_model);
        target.extraPageLayout = resources.getString(R.string.extra_page_layout);
        target.saveInstanceKeyPageLayout = resources.getString(R.string.save_instance_page_layout);
        target.saveInstanceKeyPageRows = resources.getString(R.string.save_instance_page_rows);
        target.saveInstanceKeyPageScrolls = resources.getString(R.string.save_instance_page_scrolls);
    }

    @Override
    public void unbind()
    {
        PageFragment target = this.target;
        // Nulling target on the first unbind makes any later call land here and throw.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // PageFragment keeps its instance across configuration changes, so clearing these stops it
        // from holding the old views. The null check in refreshFeed also relies on
        // pageLayoutComponent becoming null here.
        target.coordinatorLayout = null;
        target.toolbar = null;
        target.headerHolder = null;
        target.toolbarTitle = null;
        target.appBarLayout = null;
        target.pageLayoutComponent = null;

        super.unbind();
    }
}
