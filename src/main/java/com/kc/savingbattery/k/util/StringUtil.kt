/*
 * Returns true for null or zero-length text; text that is only whitespace counts as not empty.
 */
package com.kc.savingbattery.k.util

object StringUtil {
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
