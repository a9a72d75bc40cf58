/*
 * Adjusts the Cast SDK mini controller's view after the base fragment inflates it: the title gets
 * three lines and is centered vertically instead of being placed above a neighbor, and any of the
 * three buttons the base left invisible is collapsed to GONE.
 */
package com.welnovio.tceverywhere.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.sbgtv.marqueesports.R;

public class CustomMiniControllerFragment extends MiniControllerFragment {


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the base fragment is returned untouched.
        if (view != null) {
            TextView title = view.findViewById(R.id.title_view);
            title.setLines(3);
            title.setMaxLines(3);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            // Dropping ABOVE stops the title from being stacked over another view, and
            // CENTER_VERTICAL centers it in its RelativeLayout parent.
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(layoutParams);

            View view0 = view.findViewById(R.id.button_0);
            // INVISIBLE still reserves layout space while GONE does not; buttons in any other
            // state are left alone.
            if(view0.getVisibility() == View.INVISIBLE) {
                view0.setVisibility(View.GONE);
            }
            View view1 = view.findViewById(R.id.button_1);
            if(view1.getVisibility() == View.INVISIBLE) {
                view1.setVisibility(View.GONE);
            }
            View view2 = view.findViewById(R.id.button_2);
            if(view2.getVisibility() == View.INVISIBLE) {
                view2.setVisibility(View.GONE);
            }

        }
        return view;
    }



}
