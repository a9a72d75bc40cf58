/*
 * Shows a title and body text passed in as fragment arguments, under a toolbar styled from the
 * presenter's navigation colors. onCreateView injects the presenter, lets the base fragment build
 * the view, then styles the toolbar; initViews reads the two arguments using keys taken from
 * string resources and hands the body text to the presenter. The presenter is also returned as the
 * fragment's model, so it must be injected before anything asks for it.
 */
package com.welnovio.tceverywhere.plaintext.ui.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.welnovio.tceverywhere.global.ui.view.BaseToolbarFragment;
import com.welnovio.tceverywhere.global.utils.HtmlUtils;
import com.drabelix.androidcore.utils.BasisObservable;
import text.viewmodel.ExpandableTextViewModel;

public class PlaintextFragment extends BaseToolbarFragment implements BackPressHandler  {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindDrawable(R.drawable.arrow_back)
    Drawable backDrawable;

    @BindBool(R.bool.smart_phone)
    boolean smartPhone;

    @BindString(R.string.extra_settings_title)
    String extraTitle;

    @BindString(R.string.extra_settings_text)
    String extraText;

    ExpandableTextViewModel presenter;


    private String title;
    private String text;



    @Override
    protected Drawable getNavigationIcon() {
        return backDrawable;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        // The title is converted through HtmlUtils.parseHtml to a plain String; it is null unless
        // initViews found arguments.
        return HtmlUtils.parseHtml(title).toString();
    }


    @Override
    protected void setupTransparentToolbar() {
        super.setupTransparentToolbar();
        String toolbarBackground = null;

        // Each level of the navigation styling is null-checked, so a missing navigation block or
        // missing background both fall through to the default color.
        if (presenter.getStyling().getNavigation() != null &&
                presenter.getStyling().getNavigation().getToolBarBackground() != null){
            toolbarBackground = presenter.getStyling().getNavigation().getToolBarBackground();
        }

        if (toolbarBackground != null) {
            // Color.parseColor accepts strings such as "#1A2B3C" and throws
            // IllegalArgumentException for any format it cannot read.
            toolbar.setBackgroundColor(Color.parseColor(toolbarBackground));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.dark_green_blue));
        }
        TextView textView = getToolbar().findViewById(R.id.toolbar_title);
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity)getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        // The title text is shown only when an action bar exists and the toolbar layout contains
        // toolbar_title.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(getToolbarTitle());
                setTitleLeftMargin(true, textView);
            }
        }
        notifyActivityMode(4);
    }

    @Override
    protected boolean isNavigationEnabled() {
        // The navigation icon is enabled only when the smart_phone resource flag is true.
        return smartPhone;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_plaintext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before super.onCreateView and setupTransparentToolbar because both paths
        // reach presenter, which stays null until injected.
        getFragmentComponent().injectPlaintext(this);
        super.onCreateView(inflater, container, savedInstanceState);
        setupTransparentToolbar();

        return getRootView();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument keys are string-resource values bound before this runs; an absent key
            // leaves the field null.
            title = getArguments().getString(extraTitle);
            text = getArguments().getString(extraText);
            presenter.setText(text);
        }
    }

    @Override
    protected boolean handleBackPressed() {
        return false;
    }

    @Override
    protected BasisObservable createModel() {
        return presenter;
    }
}
