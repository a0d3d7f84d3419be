/*
 * Fetches a checkout session from TabbyApi and reports progress as Event values on LiveData.
 * request posts Loading at once, then runs the call on the IO dispatcher in viewModelScope, which
 * cancels it when the ViewModel is cleared. The outcome is posted as Success or Error.
 */
package com.elnotor.mom.ui.payment.tabby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.ui.payment.tabby.model.TabbyApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * A fixed token string passed as the first argument of every checkout call.
 */
private const val AUTH_TOKEN = "Bearer <TABBY_PUBLIC_KEY>"

@HiltViewModel
class SessionViewModel @Inject constructor(private val api: TabbyApi): ViewModel() {
    private val liveData: MutableLiveData<Event> = MutableLiveData()
    fun data(): LiveData<Event> = liveData

    fun request(requestBody: RequestBody) {
        // postValue lets request run from any thread, but posts made in quick succession may merge
        // so that only the latest is delivered.
        liveData.postValue(Event.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val session = api.checkout(AUTH_TOKEN, requestBody)
                liveData.postValue(Event.Success(session))
            } catch (e: Exception) {
                e.printStackTrace()
                // The message is a fixed string, and the caught exception is kept as the cause.
                liveData.postValue(Event.Error("error", e))
            }
        }
    }
}
