/*
 * Republishes the battery broadcast as LiveData from init until onCleared. Delivery is on the main
 * thread, so value is set directly; the broadcast is sticky, so a first reading arrives soon after
 * registering.
 */
package com.kc.savingbattery.k.vm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.kc.savingbattery.k.model.KSDBatteryChangeEvent
import com.kc.savingbattery.k.model.KSDBatteryConnectEvent

/** Turns each battery broadcast into a change event, then a connect event. */
class KSDBatteryViewModel(application: Application) : AndroidViewModel(application) {
    val changeEvent = MutableLiveData<KSDBatteryChangeEvent>()
    val connectEvent = MutableLiveData<KSDBatteryConnectEvent>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // This gives a whole percent, rounded down: level 37 of scale 50 gives 3700 / 50 = 74;
            // a missing level reads as 0.
            val percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            // in tenths of a degree
            val tem = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0
            // For example, 312 tenths becomes 31.2, which is sent as text.
            changeEvent.value = KSDBatteryChangeEvent(percent, tem.toString())
            // Zero means the phone is on battery; any plug source, whether AC, USB or wireless,
            // counts as connected.
            connectEvent.value = KSDBatteryConnectEvent(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0)
        }
    }

    init {
        application.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onCleared() = getApplication<Application>().unregisterReceiver(receiver)
}
