/*
 * Builds a permission prompt that forwards each of its two buttons to the caller's listener.
 */
package com.kc.savingbattery.k.dialog

import android.app.AlertDialog
import android.content.Context

class KSDSettingPermissionDialog(context: Context) : AlertDialog(context) {
    interface OnClickListen {
        fun onClickRefuse()

        fun onClickAgree()
    }

    /**
     * The message and both buttons are set only here, so without this call the dialog has none of
     * them.
     */
    fun setOnClickListen(listen: OnClickListen) {
        setMessage("此功能需要开启修改系统设置权限")
        setButton(BUTTON_NEGATIVE, "拒绝") { _, _ -> listen.onClickRefuse() }
        setButton(BUTTON_POSITIVE, "同意") { _, _ -> listen.onClickAgree() }
    }
}
