/*
 * Compares version strings by number: 1.0.9 against 1.0.10 ties on 1 and 0, then 10 − 9 = 1 gives
 * true; a part that is not a number, such as 0-beta, counts as 0.
 */
package com.kc.savingbattery.k.util

object VersionChecker {
    /** True when [remote] is higher than [current]: dotted numbers compared part by part, a missing part counts as 0. */
    fun isNewer(current: String, remote: String): Boolean {
        val currentParts = current.split(".")
        val remoteParts = remote.split(".")
        for (i in 0 until maxOf(currentParts.size, remoteParts.size)) {
            val difference = (remoteParts.getOrNull(i)?.toIntOrNull() ?: 0) - (currentParts.getOrNull(i)?.toIntOrNull() ?: 0)
            if (difference != 0) return difference > 0
        }
        return false
    }
}
