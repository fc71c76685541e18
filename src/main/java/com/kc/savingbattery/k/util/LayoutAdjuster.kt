/*
 * Lets a window draw under a transparent status bar, and pushes chosen views down by that bar's
 * height so the bar does not cover them.
 */
package com.kc.savingbattery.k.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

class LayoutAdjuster {
    fun adjust(context: Context, view: View) {
        val height = context.resources.getDimensionPixelSize(context.resources.getIdentifier("status_bar_height", "dimen", "android"))
        // This adds to the current top padding, so a second call pads again: a 24px bar on a 10px
        // top gives 34, then 58.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    companion object {
        val instance = LayoutAdjuster()

        fun adjustLayout(activity: Activity, view: View) = instance.adjust(activity, view)

        fun initStatusBar(activity: Activity) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }
}
