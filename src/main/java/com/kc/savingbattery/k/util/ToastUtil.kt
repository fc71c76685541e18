/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.kc.savingbattery.k.util

import android.widget.Toast
import com.kc.savingbattery.k.app.KSDMyApplication

object ToastUtil {
    fun show(text: String) = Toast.makeText(KSDMyApplication.instance, text, Toast.LENGTH_SHORT).show()
}
