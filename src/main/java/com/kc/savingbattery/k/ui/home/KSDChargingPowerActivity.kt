/*
 * Shows the titled screen 正在充电, which home opens when a charger is plugged in.
 */
package com.kc.savingbattery.k.ui.home

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDChargingPowerActivity : KSDTitleActivity("正在充电")
