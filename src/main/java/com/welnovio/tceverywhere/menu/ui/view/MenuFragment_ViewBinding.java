/*
 * Finds the menu fragment's recycler view and close button in the inflated layout and stores them
 * in its fields; unbind clears them. Both lookups are required, so a missing id or a view of the
 * wrong type makes binding fail.
 */
package com.welnovio.tceverywhere.menu.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class MenuFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private MenuFragment target;

    public MenuFragment_ViewBinding(MenuFragment target, View source)
    {
        super(target, source.getContext());

        this.target = target;

        // The field name string is only used to label the error when the lookup fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.closeBtnView = Utils.findRequiredViewAsType(source, R.id.drawer_close, "field 'closeBtnView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MenuFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The view references are dropped so the fragment doesn't keep the torn-down view
        // hierarchy.
        target.recyclerView = null;
        target.closeBtnView = null;

        super.unbind();
    }
}
