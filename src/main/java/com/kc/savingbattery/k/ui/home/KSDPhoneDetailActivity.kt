/*
 * Shows the titled screen 手机信息 with KSDTitleActivity's plain layout and behaviour.
 */
package com.kc.savingbattery.k.ui.home

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDPhoneDetailActivity : KSDTitleActivity("手机信息")
