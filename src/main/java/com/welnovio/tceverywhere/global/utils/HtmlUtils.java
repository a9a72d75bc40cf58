/*
 * Parses a possibly null HTML string into styled text, choosing the Html.fromHtml overload that
 * the running Android version supports.
 */
package com.welnovio.tceverywhere.global.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {

    public static Spanned parseHtml(String text) {
        if (text == null) {
            text = "";
        }
        // Legacy mode on API 24+ gives the same block spacing as the older overload, so output
        // matches across versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }
}
