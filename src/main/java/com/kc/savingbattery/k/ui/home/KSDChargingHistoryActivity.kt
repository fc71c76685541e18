/*
 * Shows the titled screen 充电记录 with KSDTitleActivity's plain layout and behaviour.
 */
package com.kc.savingbattery.k.ui.home

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDChargingHistoryActivity : KSDTitleActivity("充电记录")
