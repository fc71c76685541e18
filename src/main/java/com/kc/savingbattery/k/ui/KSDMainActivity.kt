/*
 * Shows sj_activity_main drawn under a transparent status bar; its own initData does nothing.
 */
package com.kc.savingbattery.k.ui

import android.os.Bundle
import com.kc.savingbattery.k.R
import com.kc.savingbattery.k.ui.base.BaseKSDActivity
import com.kc.savingbattery.k.util.LayoutAdjuster

class KSDMainActivity : BaseKSDActivity() {
    override fun setLayoutId() = R.layout.sj_activity_main

    override fun initView(savedInstanceState: Bundle?) = LayoutAdjuster.initStatusBar(this)

    override fun initData() {}
}
