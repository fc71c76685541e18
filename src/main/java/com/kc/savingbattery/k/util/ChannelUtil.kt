/*
 * Reads the CHANNEL value, giving null when the application has no meta-data, no CHANNEL key, or a
 * value there that is not a string.
 */
package com.kc.savingbattery.k.util

import android.app.Activity
import android.content.pm.PackageManager

object ChannelUtil {
    /** The CHANNEL meta-data value of the manifest's application. */
    fun getChannel(activity: Activity): String? = activity.packageManager
        .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL")
}
