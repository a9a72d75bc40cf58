/*
 * Fills BaseFragment.saveInstanceKeyInserted from the save_instance_inserted string resource, the
 * key BaseFragment uses for its inserted flag; the View constructor forwards its context and
 * unbind has nothing to release.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.sbgtv.marqueesports.R;

/**
 * Binds resource values of BaseFragment.
 */
public class BaseFragment_ViewBinding implements Unbinder {

    @Deprecated
    public BaseFragment_ViewBinding(BaseFragment target, @SuppressWarnings("UnusedParameters") View source) {
        this(target, source.getContext());
    }

    public BaseFragment_ViewBinding(BaseFragment target, Context context) {
        target.saveInstanceKeyInserted = context.getResources().getString(R.string.save_instance_inserted);
    }

    @Override
    public void unbind() {

    }
}
