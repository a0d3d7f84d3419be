/*
 * Loads filter options for a product search through ProductRepository and exposes the outcome as
 * LiveData of Resource.
 */
package com.elnotor.mom.ui.product.product_list_new

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewProductFilterViewModel @Inject constructor(
    private val productRepo: ProductRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {
    /**
     * Private mutable holder; observers only receive the read-only view returned by
     * getProductFilterLiveData.
     */
    private val _productFilterLiveData = MutableLiveData<Resource<ProductFilterResponseModel>>()
    /**
     * Hands the repository request and _productFilterLiveData to launchInBackGround together with
     * viewModelScope, tying the work to this ViewModel's lifetime.
     */
    fun getProductFilterList(body: NewSearchBodyModel) =
        productRepo.getProductFilterList(body).launchInBackGround(
            viewModelScope, _productFilterLiveData
        )

    fun getProductFilterLiveData(): LiveData<Resource<ProductFilterResponseModel>> =
        _productFilterLiveData

}
