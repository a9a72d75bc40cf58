/*
 * Detects when the on-screen keyboard is shown or hidden by listening to global layout passes of a
 * view tree. On each pass it estimates the keyboard height as the root view height minus the
 * status bar, the navigation bar and the visible window frame. It notifies the callback only when
 * that estimate changes. The context must be an Activity, because the visible frame is read from
 * its window.
 */
package com.drabelix.androidcore.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * A helper class to use, when you would like to track the actual screen keyboard.
 * Use onShowKeyBoard & onHideKeyBoard accordingly.
 */
class KeyboardLayoutHelper(
    private val context: Context,
    private val rootLayout: View,
    private val callback: KeyBoardHelperCallback
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Last estimate acted on. It starts at 0, so a first pass with no keyboard fires no callback.
     */
    private var previous: Int = 0

    override fun onGlobalLayout() {
        // Looked up by system resource name; a zero id means the dimension is absent and counts as
        // 0.
        val resourceIdNav = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navHeight: Int = if (resourceIdNav > 0) {
            context.resources.getDimensionPixelSize(resourceIdNav)
        } else {
            0
        }

        val resourceIdStatus = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusHeight: Int = if (resourceIdStatus > 0) {
            context.resources.getDimensionPixelSize(resourceIdStatus)
        } else {
            0
        }

        val r = Rect()
        val parentWindow = (context as Activity?)!!.window
        parentWindow.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = rootLayout.rootView.height
        // Root 2000, status 60, navigation 120 and visible frame 1300 give 520, which is reported
        // as shown.
        val keyboardHeight: Int = screenHeight - (statusHeight + navHeight + r.height())

        // A repeated layout with the same estimate is ignored, so each change fires exactly one
        // callback.
        if (keyboardHeight == previous) {
            return
        } else {
            if (keyboardHeight <= 0) {
                callback.onHideKeyBoard()
                // keyboard is down
            } else {
                callback.onShowKeyBoard()
            }
            previous = keyboardHeight
        }
    }

    interface KeyBoardHelperCallback {
        fun onHideKeyBoard()
        fun onShowKeyBoard()
    }
}
