/*
 * Shows the titled screen 房贷计算器 with KSDTitleActivity's plain layout and behaviour.
 */
package com.kc.savingbattery.k.ui.mortgage

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDMortgageActivity : KSDTitleActivity("房贷计算器")
