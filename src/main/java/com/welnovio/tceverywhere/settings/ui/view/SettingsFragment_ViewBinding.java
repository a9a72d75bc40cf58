/*
 * Binds SettingsFragment's toolbar, link container and resource values when its view is created,
 * and clears the view references on unbind. The base binding is set up first with the fragment and
 * the container's context.
 */
package com.welnovio.tceverywhere.settings.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SettingsFragment fragment;

    /**
     * findRequiredViewAsType throws if either view id is missing from the container or has the
     * wrong type.
     */
    public SettingsFragment_ViewBinding(SettingsFragment fragment, View container) {
        super(fragment, container.getContext());

        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(container, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.textPagesLayout = Utils.findRequiredViewAsType(container, R.id.settings_text_pages, "field 'textPagesLayout'", ViewGroup.class);
        Context context = container.getContext();
        Resources res = context.getResources();

        // Resource values are read from the container's context, so they follow its configuration,
        // such as phone or tablet for smart_phone.
        fragment.smartPhone = res.getBoolean(R.bool.smart_phone);
        fragment.backDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_back);

        fragment.extraChannel = res.getString(R.string.extra_channel);
        fragment.extraElraraLoginAllowSubscribe = res.getString(R.string.extra_elrara_login_allow_subscribe);
        fragment.extraElraraPwSentFromLogin = res.getString(R.string.extra_elrara_pw_sent_from_login);
        fragment.extraPreviousPage = res.getString(R.string.extra_previous_page);

    }

    /**
     * Only the two view fields are cleared; resource fields keep their values. A second call
     * throws, because the stored fragment reference is set to null on the first call.
     */
    @Override
    public void unbind() {
        SettingsFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        fragment.toolbar = null;
        fragment.textPagesLayout = null;

        super.unbind();
    }
}
