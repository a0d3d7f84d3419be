/*
 * Shares one resource stream among view models: subclasses post Resource values to the mutable
 * holder, and observers read the read-only LiveData view.
 */
package com.elnotor.mom.ui.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elnotor.mom.data.core.Resource

abstract class BaseViewModel : ViewModel() {

    val _resourceLiveData: MutableLiveData<Resource<*>> =
        MutableLiveData<Resource<*>>()
    val resourceLiveData: LiveData<Resource<*>> = _resourceLiveData

}
