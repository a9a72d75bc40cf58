/*
 * Fades a toolbar's background in as an AppBarLayout collapses, mapping scroll offset to a 0 to
 * 255 alpha; attach must run before setAlpha, which writes to the toolbar's background.
 */
package com.welnovio.tceverywhere.global.utils;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class ToolbarAlphaController {
    private int alpha = 0;

    public float getAlphaFraction() {
        return (float)alpha / 255.0f;
    }

    private Toolbar toolbar;

    public void setAlpha(int a) {
        alpha = a;
        toolbar.getBackground().setAlpha(alpha);
    }

    public void attach(AppBarLayout appBarLayout, Toolbar toolbar, Drawable background) {
        this.toolbar = toolbar;
        toolbar.setBackground(background);
        setAlpha(0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The fade spans twice the toolbar height. Example: a height of 100 gives 200, and
                // offset -50 leaves 150 / 200 = 0.75, so alpha is 0.25 × 255 = 63; at offset -200
                // or beyond, the ratio clamps to 0 and the background is opaque.
                final float duration = 2.0f * (float)ToolbarAlphaController.this.toolbar.getHeight();
                final float actualOffset = (float)offset * -1.0f;
                final float distance = duration - actualOffset;
                float alpha = distance / duration;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }

                final float a = (1.0f - alpha) * 255.0f;
                setAlpha((int)a);
            }
        });
    }
}
