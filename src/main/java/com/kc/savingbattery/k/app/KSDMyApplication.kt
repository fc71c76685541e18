/*
 * Stores itself in the companion first, so utilities can reach a Context without being handed one,
 * then starts Koin, which supplies KSDMainViewModel whenever a view model is requested.
 */
package com.kc.savingbattery.k.app

import android.app.Application
import com.kc.savingbattery.k.vm.KSDMainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class KSDMyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@KSDMyApplication)
            modules(module { viewModel { KSDMainViewModel() } })
        }
    }

    companion object {
        lateinit var instance: KSDMyApplication
    }
}
