/*
 * Dialog fragment with one styled retry button, bound through data binding, that dismisses the
 * dialog only while the button is enabled. ConnectivityBaseActivity drives the button's enabled
 * state through setRetryEnabled, and the state survives recreation under the ENABLED key. Each
 * time its view is created it registers itself with a ConnectivityBaseActivity host, and a dismiss
 * that goes through tells that host to clear it.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.BaseApplication;
import com.welnovio.tceverywhere.global.utils.ClickDebouncer;
import com.welnovio.tceverywhere.global.utils.StyledButtonModel;

public class NoConnectionDialogFragment extends DialogFragment {
    /**
     * Created in onCreateView. setRetryEnabled ignores a null model, but dismiss and
     * onSaveInstanceState read it directly, so they must run after the view exists.
     */
    private StyledButtonModel noConnectionViewModel;

    public NoConnectionDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Enables or disables the retry button.
     */
    public void setRetryEnabled(boolean enabled) {
        if(noConnectionViewModel != null)
            noConnectionViewModel.setEnabled(enabled);
    }

    @Override
    public void dismiss() {
        // Retry button placed on this dialog stays disabled while there is no connection,
        // so the dialog is not dismissed until it is enabled again
        if(!noConnectionViewModel.isEnabled())   {
            return;
        }

        // The host is cleared before the framework dismiss, and clearing it also runs the host's
        // onNetworkAvailable.
        if(getActivity() instanceof ConnectivityBaseActivity)
            ((ConnectivityBaseActivity) getActivity()).clearNoConnectionDialog();

        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Removes the title bar from the dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_dialog_no_connection, container, false);

        noConnectionViewModel = StyledButtonModel.create(getActivity(),
                getString(R.string.no_connection_dialog_button),
                ((BaseApplication) getActivity().getApplication()).getThemeModel().getStylingModel());

        DataBindingUtil.bind(view).setVariable(157, noConnectionViewModel);
        ButterKnife.bind(this, view);

        // A fresh dialog starts with retry disabled; after recreation it restores the saved flag,
        // defaulting to false.
        boolean enabled = savedInstanceState != null ? savedInstanceState.getBoolean("ENABLED", false) : false;

        noConnectionViewModel.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is debounced before dismiss, and dismiss itself still refuses while
                // retry is disabled.
                ClickDebouncer.debounceClick(v);
                dismiss();
            }
        });

        noConnectionViewModel.setEnabled(enabled);

        // Registering on every view creation keeps the host's reference on the instance that is
        // currently showing.
        if(getActivity() instanceof ConnectivityBaseActivity) {
            ((ConnectivityBaseActivity) getActivity()).setNoConnectionDialog(this);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves the flag that onCreateView reads back on recreation.
        outState.putBoolean("ENABLED", noConnectionViewModel.isEnabled());
        super.onSaveInstanceState(outState);
    }
}
