/*
 * Serves as a base for titled screens: the back icon finishes the screen, the top bar clears the
 * status bar, and the title comes from the constructor.
 */
package com.kc.savingbattery.k.ui.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.kc.savingbattery.k.R
import com.kc.savingbattery.k.util.LayoutAdjuster

open class KSDTitleActivity(private val title: String) : BaseKSDActivity() {
    override fun setLayoutId() = R.layout.sj_activity_title

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * A subclass layout, such as KSDMeActivity's, needs iv_back, rl_top and tv_title, or these
     * lookups give null and the calls on them throw.
     */
    override fun initData() {
        LayoutAdjuster.adjustLayout(this, findViewById(R.id.rl_top))
        LayoutAdjuster.initStatusBar(this)
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
