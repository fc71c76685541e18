/*
 * Shows the titled screen 手机降温 with KSDTitleActivity's plain layout and behaviour.
 */
package com.kc.savingbattery.k.ui.phonecool

import com.kc.savingbattery.k.ui.base.KSDTitleActivity

class KSDPhoneCoolingActivity : KSDTitleActivity("手机降温")
