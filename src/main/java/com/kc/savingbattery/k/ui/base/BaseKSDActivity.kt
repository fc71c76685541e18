/*
 * Fixes each screen's start-up order inside onCreate: the subclass's layout becomes the content,
 * then initView runs, then initData, so both hooks can already find views.
 */
package com.kc.savingbattery.k.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class BaseKSDActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}
