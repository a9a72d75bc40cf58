/*
 * Sets BaseActivity.smartPhone from the smart_phone boolean resource; the View constructor only
 * forwards its context, and unbind has nothing to release since only a resource value is bound.
 */
package com.welnovio.tceverywhere.global.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.sbgtv.marqueesports.R;

/**
 * Binds resource values of BaseActivity.
 */
public class BaseActivity_ViewBinding implements Unbinder {


    @Deprecated
    public BaseActivity_ViewBinding(BaseActivity target, @SuppressWarnings("UnusedParameters") View source) {
        this(target, source.getContext());
    }

    public BaseActivity_ViewBinding(BaseActivity target, Context context) {
        target.smartPhone = context.getResources().getBoolean(R.bool.smart_phone);
    }

    @Override
    public void unbind() {

    }
}
