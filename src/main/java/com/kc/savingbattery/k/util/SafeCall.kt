/*
 * Lets callers branch on a KSDResultData instead of catching exceptions themselves.
 */
package com.kc.savingbattery.k.util

import com.kc.savingbattery.k.model.KSDResultData

object SafeCall {
    /** Runs [block]; an exception it throws, such as a failed connection, comes back as an Error. */
    suspend fun <T> runSuspend(block: suspend () -> KSDResultData<T>): KSDResultData<T> = try {
        block()
    } catch (e: Exception) {
        // Only Exception is caught; Errors such as OutOfMemoryError still propagate.
        KSDResultData.Error(e)
    }
}
