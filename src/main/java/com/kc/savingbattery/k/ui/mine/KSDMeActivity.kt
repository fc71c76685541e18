/*
 * Shows the titled screen 我的 with its own layout, sj_activity_me, whose about-us entry starts
 * KSDAboutUsActivity.
 */
package com.kc.savingbattery.k.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kc.savingbattery.k.R
import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDMeActivity : KSDTitleActivity("我的") {
    override fun setLayoutId() = R.layout.sj_activity_me

    override fun initView(savedInstanceState: Bundle?) {
        // super wires the back icon; skipping this call would leave the back icon doing nothing.
        super.initView(savedInstanceState)
        findViewById<View>(R.id.tv_about_us).setOnClickListener { startActivity(Intent(this, KSDAboutUsActivity::class.java)) }
    }
}
