/*
 * Two status bar helpers: one tints the bar and lays the window's content out under it, and the
 * other reads the platform dimension status_bar_height in pixels.
 */
package com.dorvevo.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

object MyStatusBarUtils {
    /** Colours the status bar ("#AARRGGBB") and lets the content reach up under it. */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        val window = activity.window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.parseColor(color)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier answers 0 when the resource is missing, and the height then falls back to
        // 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
