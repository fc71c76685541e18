/*
 * Keeps Boolean flags in the private preferences file ksd: a key that is absent reads as false,
 * and put saves asynchronously through apply.
 */
package com.kc.savingbattery.k.util

import android.content.Context
import com.kc.savingbattery.k.app.KSDMyApplication

object PreferenceUtil {
    private val preferences get() = KSDMyApplication.instance.getSharedPreferences("ksd", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
