/*
 * Loads an image from a URL with Glide into a caller-supplied drawable target, decoded at the
 * given width and height and scaled with fitCenter to fit inside them.
 */
package com.drabelix.androidcore.epg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class EpgHelpers {

    public static void loadImageInto(Context context, String url, int width, int height, Target<Drawable> target){
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height).fitCenter()).into(target);
    }
}
