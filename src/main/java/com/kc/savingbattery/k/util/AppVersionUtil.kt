/*
 * Reads the version name; this needs KSDMyApplication.onCreate to have run, and it throws if the
 * manifest sets no versionName.
 */
package com.kc.savingbattery.k.util

import com.kc.savingbattery.k.app.KSDMyApplication

object AppVersionUtil {
    /** The manifest's versionName. */
    fun getVersionName(): String = KSDMyApplication.instance.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName!! }
}
