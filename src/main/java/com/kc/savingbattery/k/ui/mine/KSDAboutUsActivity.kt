/*
 * Shows a screen with a back arrow that closes it, a fixed title, and the app version name
 * prefixed with V.
 */
package com.kc.savingbattery.k.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.kc.savingbattery.k.R
import com.kc.savingbattery.k.ui.base.BaseKSDActivity
import com.kc.savingbattery.k.util.AppVersionUtil
import com.kc.savingbattery.k.util.LayoutAdjuster

class KSDAboutUsActivity : BaseKSDActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        LayoutAdjuster.adjustLayout(this, findViewById<RelativeLayout>(R.id.rl_top))
        LayoutAdjuster.initStatusBar(this)
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        // A version name of 1.2.0 is shown as V1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "V${AppVersionUtil.getVersionName()}"
    }

    /**
     * The views looked up above (iv_back, rl_top, tv_title, tv_version) must exist in this layout.
     */
    override fun setLayoutId() = R.layout.sj_activity_about_us
}
