/*
 * Shows the titled screen 电池寿命预警 with KSDTitleActivity's plain layout and behaviour.
 */
package com.kc.savingbattery.k.ui.home

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDBatteryLifeWarnActivity : KSDTitleActivity("电池寿命预警")
