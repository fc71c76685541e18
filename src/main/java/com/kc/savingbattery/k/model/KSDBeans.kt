/*
 * Defines Gson shapes for backend requests and replies, plus the two battery events; property
 * names are the JSON keys, so renaming one changes what is sent or read.
 */
package com.kc.savingbattery.k.model

class KSDBaseResponse<T>(val code: Int, val message: String?, val data: T)

class KSDFeedbackBean(var content: String? = null)

class KSDUpdateRequest(var appSource: String? = null, var channelName: String? = null, var configKey: String? = null)

/** configValue holds a KSDUpdateInfoBean as JSON. */
class KSDUpdateBean(var configValue: String? = null, var status: Int = 0)

class KSDUpdateInfoBean(var versionId: String? = null, var versionBody: String? = null, var downloadUrl: String? = null, var mustUpdate: Boolean = false)

/**
 * batteryTem is the temperature in degrees as text, for example "31.2".
 */
class KSDBatteryChangeEvent(val percent: Int, val batteryTem: String?)

class KSDBatteryConnectEvent(val isConnected: Boolean)
