/*
 * Fetches the update config and posts it to versionInfo only when the call succeeds with non-null
 * data; a failure or null data leaves the old value, and observers hear nothing.
 */
package com.kc.savingbattery.k.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kc.savingbattery.k.model.KSDResultData
import com.kc.savingbattery.k.model.KSDUpdateBean
import com.kc.savingbattery.k.model.KSDUpdateRequest
import com.kc.savingbattery.k.repository.datasource.RemoteDataSource
import kotlinx.coroutines.launch

class KSDMainViewModel : ViewModel() {
    val versionInfo = MutableLiveData<KSDUpdateBean>()

    fun requestVersionInfo(request: KSDUpdateRequest) {
        // viewModelScope resumes on the main thread, so value can be set directly.
        viewModelScope.launch {
            val result = RemoteDataSource().getUpdateStatus(request)
            if (result is KSDResultData.Success) result.data?.let { versionInfo.value = it }
        }
    }
}
