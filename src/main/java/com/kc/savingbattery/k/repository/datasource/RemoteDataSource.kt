/*
 * Sends feedback and fetches update status over a Retrofit service, turning each server reply into
 * a KSDResultData. Each public method passes its private request method to SafeCall.runSuspend.
 * The private method maps a response code of 200 to Success holding the reply data, and any other
 * code to Error wrapping an IOException that carries the server message.
 */
package com.kc.savingbattery.k.repository.datasource

import com.kc.savingbattery.k.apix.KSDRetrofitClient
import com.kc.savingbattery.k.model.KSDFeedbackBean
import com.kc.savingbattery.k.model.KSDResultData
import com.kc.savingbattery.k.model.KSDUpdateBean
import com.kc.savingbattery.k.model.KSDUpdateRequest
import com.kc.savingbattery.k.util.SafeCall
import java.io.IOException

class RemoteDataSource {
    suspend fun feedback(bean: KSDFeedbackBean): KSDResultData<String> {
        return SafeCall.runSuspend {
            requestFeedback(bean)
        }
    }
    private suspend fun requestFeedback(bean: KSDFeedbackBean): KSDResultData<String> {
        // A new KSDRetrofitClient is built on each call rather than kept in a field.
        val service = KSDRetrofitClient(2).service
        val result = service.getFeedResult(bean)
        // Only code 200 counts as success, so a 404 goes to the Error branch even if data came
        // back.
        return if (result.code == 200) {
            KSDResultData.Success(result.data)
        } else {
            // The server message is appended with no separator, so a message "x" gives "Failed to
            // get feedbackx".
            KSDResultData.Error(IOException("Failed to get feedback" + result.message))
        }
    }

    suspend fun getUpdateStatus(request: KSDUpdateRequest): KSDResultData<KSDUpdateBean?> {
        return SafeCall.runSuspend {
            requestUpdateStatus(request)
        }
    }

    private suspend fun requestUpdateStatus(request: KSDUpdateRequest): KSDResultData<KSDUpdateBean?> {
        val service = KSDRetrofitClient(2).service
        val result = service.getUpdate(request)
        return if (result.code == 200) {
            // The data may be null, which the nullable KSDUpdateBean type allows.
            KSDResultData.Success(result.data)
        } else {
            KSDResultData.Error(IOException("Failed to a" + result.message))
        }
    }
}
