/*
 * Turns a font file name into an Android font resource and loads it, with the default typeface as
 * the fallback. The name is lowercased and one known extension is removed, and the rest is used as
 * the resource name.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontLoader  {

    /**
     * Extensions removed before lookup. They are matched after lowercasing, so "TTF" is stripped
     * too.
     */
    private static Set<String> fontExtensions = new HashSet<String>(Arrays.asList("otf", "ttf"));

    public static Typeface loadTypeface(Context context, final String name) {
        // For example, "Roboto-Bold.TTF" becomes "roboto-bold.ttf" and then "roboto-bold".
        String baseName = stripFontExtension(name.toLowerCase());
        // getIdentifier returns 0 when no font resource has that name.
        int resId = context.getResources().getIdentifier(baseName, "font", context.getPackageName());
        try {
            return ResourcesCompat.getFont(context, resId);
        } catch (Exception e) {
            Log.e("FontHelper", e.toString());
            // Any exception while loading gives the platform default typeface in place of an
            // error.
            return Typeface.DEFAULT;
        }
    }

    private static String stripFontExtension(String name) {
        for (String extension : fontExtensions) {
            // The ".*" is greedy, so "a.b.ttf" keeps "a.b". Names with no listed extension come
            // back unchanged.
            Pattern r = Pattern.compile("(.*)\\." + extension);
            Matcher m = r.matcher(name);
            if (m.matches() && m.groupCount() >= 1) {
                name = m.group(1);
                break;
            }
        }

        return name;
    }
}
