/*
 * Custom RelativeLayout for a live-now tile. Once its children are inflated from XML, it looks up
 * the title and label text views and gives them the default live-now text styles through
 * TextStyler.
 */
package com.welnovio.tceverywhere.widgets.livenow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sbgtv.marqueesports.R;
import com.welnovio.tceverywhere.widgets.livenow.style.LiveNowStyles;
import com.welnovio.tceverywhere.widgets.livenow.style.TextStyler;

public class LiveNowTileView extends RelativeLayout {
    protected TextView titleView;
    protected TextView labelView;

    public LiveNowTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ImageView imageView = (ImageView) findViewById(R.id.live_now_content_image);
        titleView = (TextView) findViewById(R.id.live_now_content_title);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.live_now_content_progress_bar);
        ImageView leftImage = (ImageView) findViewById(R.id.live_now_content_channel_thumb_left);
        ImageView rightImage = (ImageView) findViewById(R.id.live_now_content_channel_thumb_right);
        labelView = (TextView) findViewById(R.id.live_now_content_label);


        // A fresh LiveNowStyles holds unset TextStyles. Both views therefore get white text and a
        // null typeface, and they keep their inflated text size, because TextStyler skips a size
        // of 0.
        LiveNowStyles styles = new LiveNowStyles();

        TextStyler.apply(titleView, styles.getTitleStyle());
        TextStyler.apply(labelView, styles.getLabelStyle());

    }
}
