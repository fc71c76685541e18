/*
 * Adapts a no-argument listener to a view's click, replacing any listener the view had before; one
 * shared instance serves every caller.
 */
package com.kc.savingbattery.k.util

import android.view.View

class ClickBinder {
    interface OnEventClickListener {
        fun onEventClick()
    }

    fun bind(view: View, listener: OnEventClickListener) = view.setOnClickListener { listener.onEventClick() }

    companion object {
        val instance = ClickBinder()
    }
}
