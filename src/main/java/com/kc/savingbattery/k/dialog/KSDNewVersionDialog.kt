/*
 * Builds an update prompt: the title appends the version id, the message is the release notes, and
 * one positive button opens the download URL in whatever app handles ACTION_VIEW.
 */
package com.kc.savingbattery.k.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri

/** Its update button opens [downloadUrl]; a [mustUpdate] version can't be put off. */
class KSDNewVersionDialog(activity: Activity, versionId: String?, versionBody: String?, downloadUrl: String?, mustUpdate: Boolean) : AlertDialog(activity) {
    init {
        setTitle("发现新版本V$versionId")
        setMessage(versionBody)
        setCancelable(!mustUpdate)
        setButton(BUTTON_POSITIVE, "立即更新") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))) }
    }
}
