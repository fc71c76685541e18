/*
 * Holds the outcome of a remote call: either its data or the caught exception.
 */
package com.kc.savingbattery.k.model

sealed class KSDResultData<out T> {
    data class Success<out T>(val data: T) : KSDResultData<T>()
    data class Error(val exception: Exception) : KSDResultData<Nothing>()
}
