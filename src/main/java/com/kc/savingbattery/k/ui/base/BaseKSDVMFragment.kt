/*
 * Once the inflated view exists, gets the view model from initVM, then runs initView, startObserve
 * and initData in that order.
 */
package com.kc.savingbattery.k.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class BaseKSDVMFragment<VM : ViewModel> : Fragment() {
    /**
     * Set only in onViewCreated; reading it any earlier throws.
     */
    protected lateinit var mViewModel: VM

    abstract fun setLayoutResId(): Int

    abstract fun initVM(): VM

    abstract fun initView()

    abstract fun initData()

    abstract fun startObserve()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = initVM()
        initView()
        startObserve()
        initData()
    }
}
