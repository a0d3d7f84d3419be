/*
 * Runs the splash screen's network calls and exposes their results as LiveData. checkAdminToken
 * first posts the admin token, and only when that succeeds switches to loading the store config,
 * which it saves and posts to listStoreConfigLiveData. checkForAppUpdate is a separate request
 * whose results go to forceUpdateLiveData. The activity calls it only after a store config
 * SUCCESS.
 */
package com.elnotor.mom.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.response.ForceUpdateResponse
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.data.model.response.StoreConfigRS
import com.elnotor.mom.data.store.StoreRepository
import com.elnotor.mom.di.NetworkModule
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import com.elnotor.mom.utils.toJson
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val storeRepository: StoreRepository
) : BaseViewModel() {

    /**
     * Receives each store config state, including loading and error, but never an admin-token
     * state.
     */
    private val _listStoreConfigLiveData = MutableLiveData<Resource<StoreConfigRS>>()
    val listStoreConfigLiveData: LiveData<Resource<StoreConfigRS>> get() = _listStoreConfigLiveData

    private val _staticPageConfigLiveData = MutableLiveData<Resource<StaticPageResponse>>()
    val staticPageConfigLiveData: LiveData<Resource<StaticPageResponse>> get() = _staticPageConfigLiveData

    private val _forceUpdateLiveData = MutableLiveData<Resource<ForceUpdateResponse>>()
    val forceUpdateLiveData: LiveData<Resource<ForceUpdateResponse>> get() = _forceUpdateLiveData

    fun checkAdminToken() {
        // flatMapLatest drops the running config flow if the admin token flow emits again, so only
        // the newest token result drives the config request.
        authRepo.postAdminToken().flatMapLatest {
            when (it.status) {
                Status.SUCCESS -> {
                    // Prefs and NetworkModule.storeConfig are written before posting, so a SUCCESS
                    // observer already sees them. A state without data, such as loading or an
                    // error, keeps the config saved earlier.
                    storeRepository.getStoreConfig().onEach { resource ->
                        resource.data?.run {
                            Prefs.putString("STORE_CONFIG" , toJson(first()))
                            NetworkModule.storeConfig = first()
                        }
                        _listStoreConfigLiveData.postValue(resource)
                    }
                }
                else -> {
                    // A non-success token state is passed along unchanged and is not posted to
                    // listStoreConfigLiveData by this method.
                    flowOf(it)
                }
            }
        }.launchInBackGround(viewModelScope)
    }

    fun checkForAppUpdate() {
        // The LiveData is handed to launchInBackGround, and the activity's forceUpdateLiveData
        // observer reads its states from there.
        authRepo.checkForAppUpdate().launchInBackGround(viewModelScope, _forceUpdateLiveData)
    }
}
