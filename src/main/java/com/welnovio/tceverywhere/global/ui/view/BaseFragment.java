/*
 * Base fragment that runs shared setup in onCreateView: the subclass model is created, the layout
 * is inflated (through data binding only when a model exists), ButterKnife binds resources,
 * viewCreated is set and initViews runs. viewCreated is cleared in onPause and onDestroyView and
 * set again in onResume; isActive pairs it with an attached activity. On resume the root view gets
 * a key listener that routes BACK releases to handleBackPressed, and on pause a fragment that is
 * not added saves subclass arguments with an inserted flag that hasInsertedFlag detects.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.component.ActivityComponent;
import com.welnovio.tceverywhere.global.component.AppComponentProvider;
import com.welnovio.tceverywhere.global.component.FragmentInjector;
import com.welnovio.tceverywhere.global.component.FragmentInjectorImpl;
import com.drabelix.dal.model.menu.ApiMenuModel;
import com.drabelix.dal.model.theme.ThemeModel;

import java.util.List;

/**
 * Parent class for all application fragments.
 */
public abstract class BaseFragment extends Fragment implements BackPressHandler {

    private FragmentInjector fragmentComponent;
    private Object model;
    private ViewDataBinding binding;

    @BindString(R.string.save_instance_inserted)
    String saveInstanceKeyInserted;

    /**
     * inflated view
     */
    protected View rootView;
    private Unbinder unbinder;
    protected boolean viewCreated = false;

    /**
     * Requires the host activity to implement AppComponentProvider; otherwise this cast throws.
     */
    protected ActivityComponent getActivityComponent() {
        return ((AppComponentProvider) getActivity()).getAppComponent();
    }

    /**
     * Built lazily from the activity component and cached, so the first call must come while
     * attached to an activity.
     */
    protected FragmentInjector getFragmentComponent() {
        if (fragmentComponent == null) {
            FragmentInjectorImpl.Builder componentImpl = FragmentInjectorImpl.builder();
            componentImpl.setAppComponent(getActivityComponent());
            fragmentComponent = componentImpl.build();
        }
        return fragmentComponent;
    }

    /**
     * Returns whether the view is created and the parent is still active
     *
     * @return true if this fragment can be used, false otherwise.
     */
    @Override
    public boolean isActive() {
        return viewCreated && getActivity() != null;
    }

    protected List<ApiMenuModel> getMenuModels() {
        return ((BaseApplication) getActivity().getApplication()).getMenuModels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model must exist before inflateView, which uses data binding only when it is
        // non-null.
        model = createModel();
        rootView = inflateView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        initViews(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        viewCreated = false;
        // Only while not added: values from saveArgs plus the inserted flag are merged into the
        // arguments, creating them first if absent, so they stay with the fragment object.
        if (!isAdded()) {
            Bundle arg = new Bundle();

            saveArgs(arg);
            arg.putBoolean(saveInstanceKeyInserted, true);
            if (getArguments() == null) {
                setArguments(new Bundle());
            }
            getArguments().putAll(arg);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewCreated = true;
        if (getView() != null) {
            // Focusable in touch mode lets the root view hold focus and so receive key events.
            getView().setFocusableInTouchMode(true);
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Down events and other keys return false and pass on; BACK on release returns
                    // what handleBackPressed returns, where true consumes the key.
                    if (event.getAction() != KeyEvent.ACTION_UP)
                        return false;

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return handleBackPressed();
                    } else {
                        return false;
                    }
                }
            });
        }
    }


    protected abstract int getLayoutResId();

    protected Object createModel() {
        return null;
    }

    protected View getRootView() {
        return rootView;
    }

    /**
     * attachToRoot is false so the fragment manager, not the inflater, adds the view to container.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        int layout = getLayoutResId();
        Object model = this.model;
        if (model == null) {
            return inflater.inflate(layout, container, false);
        } else {
            //noinspection unchecked
            binding = DataBindingUtil.inflate(inflater, layout, container, false);
            binding.setVariable(157, model);
        }
        return binding.getRoot();
    }

    protected ThemeModel getThemeModel() {
        return ((BaseApplication) getActivity().getApplication()).getThemeModel();
    }

    /**
     * Checks only that the key exists, not its boolean value.
     */
    protected boolean hasInsertedFlag() {
        return getArguments() != null && getArguments().containsKey(saveInstanceKeyInserted);
    }

    protected void saveArgs(Bundle bundle) {
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract boolean handleBackPressed();
}
