/*
 * Expanded Cast controller screen with the route button added to its menu, where a theme attribute
 * can turn off the superclass's window-focus handling.
 */
package com.drabelix.androidcore.chromecast;

import android.content.res.TypedArray;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass menu is built first, and the route button is wired into the item inflated
        // after it.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The attribute defaults to false, so the superclass behaviour runs unless the theme sets
        // blockExpandedFullscreen.
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.blockExpandedFullscreen});
        boolean blockFullscreen = typedArray.getBoolean(0, false);
        typedArray.recycle();
        if (!blockFullscreen) {
            super.onWindowFocusChanged(hasFocus);
        }
    }
}
