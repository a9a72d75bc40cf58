package com.drabelix.androidcore.epg;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.b;
import com.bumptech.glide.q.f;
import com.bumptech.glide.q.j.j;

public class EpgHelpers {

    /**
     * The width and height are passed to the request options. The loaded drawable is delivered to
     * target.
     */
    public static void loadImageInto(Context context, String url, int width, int height, j<Drawable> target){
        b.t(context).h(url).a(new f().S(width, height).j()).q0(target);
    }
}
