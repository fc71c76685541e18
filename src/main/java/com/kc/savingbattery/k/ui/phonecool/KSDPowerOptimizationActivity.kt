/*
 * Shows the titled screen 省电优化 with KSDTitleActivity's plain layout and behaviour.
 */
package com.kc.savingbattery.k.ui.phonecool

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDPowerOptimizationActivity : KSDTitleActivity("省电优化")
