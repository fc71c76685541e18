/*
 * Declares the app's two POST endpoints and builds their Retrofit implementation; Gson writes each
 * request bean as the JSON body and reads each reply into KSDBaseResponse.
 */
package com.kc.savingbattery.k.apix

import com.kc.savingbattery.k.config.AppConfig
import com.kc.savingbattery.k.model.KSDBaseResponse
import com.kc.savingbattery.k.model.KSDFeedbackBean
import com.kc.savingbattery.k.model.KSDUpdateBean
import com.kc.savingbattery.k.model.KSDUpdateRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface KSDApiService {
    @POST("app/feedback")
    suspend fun getFeedResult(@Body bean: KSDFeedbackBean): KSDBaseResponse<String>

    @POST("app/config")
    suspend fun getUpdate(@Body request: KSDUpdateRequest): KSDBaseResponse<KSDUpdateBean?>
}

/** [type] names the server; the app has one, at AppConfig's base URL. */
class KSDRetrofitClient(val type: Int) {
    /**
     * The base URL is read once, when the client is built, so a later AppConfig change reaches
     * only clients built after it; Retrofit also rejects a base URL whose path lacks a trailing
     * slash.
     */
    val service: KSDApiService = Retrofit.Builder().baseUrl(AppConfig.getInstance().baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(KSDApiService::class.java)
}
