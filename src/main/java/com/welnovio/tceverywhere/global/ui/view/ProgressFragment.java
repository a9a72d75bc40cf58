package com.welnovio.tceverywhere.global.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.sbgtv.marqueesports.R;

/**
 * The loading layer over a screen: a spinner that covers the content while it loads.
 */
public class ProgressFragment extends Fragment {

    private View progressLayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_layer, container, false).getRoot();
        progressLayer = root.findViewById(R.id.progress_layer);
        return root;
    }

    public void show() {
        progressLayer.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the screen as it is, with no spinner.
     */
    public void reset() {
        progressLayer.setVisibility(View.GONE);
    }

    public void showProgress() {
        show();
    }

    public void hideProgress() {
        reset();
    }
}
