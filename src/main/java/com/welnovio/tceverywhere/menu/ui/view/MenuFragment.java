/*
 * Shows menu entries in a list inside a drawer that the host supplies, and reports taps to a
 * listener. The host must call setDrawerLayout, setListener and setMenuItems: opening, closing,
 * isMenuOpen and item clicks depend on the drawer and listener set there. Each setMenuItems call
 * builds a fresh adapter styled with the theme's styling model and the application's brand.
 * setSelectionEnabled and setUserLoggedIn only reach an adapter that already exists. The fields
 * application and presenter are filled by MenuFragmentInjector, and the two views by
 * MenuFragment_ViewBinding.
 */
package com.welnovio.tceverywhere.menu.ui.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment;
import com.drabelix.androidcore.utils.BasisObservable;
import com.drabelix.dal.model.menu.ApiMenuModel;

import app.menu.ui.MenuAdapter;
import java.util.List;
import menu.viewmodel.MenuBaseViewModel;

public class MenuFragment extends BaseFragment implements MenuAdapter.ItemClickListener
{
    /**
     * Set by MenuFragmentInjector; setupRecyclerView reads the brand from it, so menu items can't
     * be set before injection.
     */
    BaseApplication application;
    MenuBaseViewModel presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_close)
    TextView closeBtnView;

    private MenuAdapter adapter;
    /**
     * Null until setDrawerLayout runs; closeMenu, openMenu, isMenuOpen and item clicks all
     * dereference it.
     */
    private DrawerLayout drawerLayout;
    private OnMenuItemListener listener;

    /**
     * A new adapter and layout manager are made on every call, so calling it again drops the
     * previous adapter along with any selection or subscribe setting it held.
     */
    private void setupRecyclerView(final List<ApiMenuModel> apiMenuModels)
    {
        adapter = new MenuAdapter(getContext(), apiMenuModels, getThemeModel().getStylingModel(), application.getBrand());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * closeDrawers closes every open drawer of the layout, whatever its gravity.
     */
    public void closeMenu()
    {
        this.drawerLayout.closeDrawers();
    }

    @Override
    protected BasisObservable createModel()
    {
        return presenter;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState)
    {
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_menu;
    }

    @Override
    protected boolean handleBackPressed()
    {
        return false;
    }

    public boolean isMenuOpen(int drawerGravity)
    {
        return this.drawerLayout.isDrawerOpen(drawerGravity);
    }

    public void openMenu(int drawerGravity)
    {
        this.drawerLayout.openDrawer(drawerGravity);
    }

    public void setMenuItems(final List<ApiMenuModel> apiMenuModels)
    {
        setupRecyclerView(apiMenuModels);
    }

    public void setDrawerLayout(final DrawerLayout drawerLayout)
    {
        this.drawerLayout = drawerLayout;
    }

    public void setListener(final OnMenuItemListener menuListener)
    {
        this.listener = menuListener;
    }

    protected void bindCloseButton()
    {
        closeBtnView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                closeMenu();
            }
        });
    }

    /**
     * Does nothing while no menu items have been set, because adapter is null then. The flag isn't
     * stored here, so a later setMenuItems won't apply it.
     */
    public void setSelectionEnabled(final boolean enabled)
    {
        if (adapter != null)
        {
            adapter.setShowSubscribe(enabled);
        }
    }

    /**
     * The subscribe row is offered only while the user is not signed in.
     */
    public void setUserLoggedIn(final boolean loggedIn)
    {
        setSelectionEnabled(!loggedIn);
    }

    /**
     * Needs listener to be set, since it is called with no null check.
     */
    @Override
    public void onItemClick(final View view, final int position)
    {
        // NO_POSITION means the clicked row no longer maps to an adapter position, so the tap is
        // ignored.
        if (position != RecyclerView.NO_POSITION)
        {
            // Non-selectable items still reach the listener and close the drawer; they just don't
            // become the highlighted row.
            final ApiMenuModel menuItem = adapter.getItem(position);
            if (menuItem.isSelectable())
            {
                adapter.setSelectedPosition(position);
            }
            listener.onMenuItemSelected(menuItem);
            closeMenu();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Injection happens first so application and presenter are already set for the rest of
        // view creation.
        getFragmentComponent().injectMenu(this);
        super.onCreateView(inflater, container, savedInstanceState);

        // Relies on closeBtnView having been bound during the base onCreateView.
        bindCloseButton();

        // Color.parseColor throws on a color string it can't parse, which would fail view
        // creation.
        closeBtnView.setTextColor(Color.parseColor(getThemeModel().getStylingModel().getNavigation().getButtonColor()));

        return getRootView();
    }

    /**
     * Receives the model of the tapped row; the drawer is closed right after the callback returns.
     */
    public interface OnMenuItemListener
    {
        void onMenuItemSelected(final ApiMenuModel menuItem);
    }
}
