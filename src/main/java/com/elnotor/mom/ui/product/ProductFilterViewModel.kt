/*
 * Holds the filter screen's state: the filter attribute list, the product list fetched with the
 * chosen filters, and an attribute returned through SavedStateHandle under "ATTRIBUTE".
 * updateFromResult merges a returned attribute into the current list. Product queries go to either
 * the category endpoint or the search endpoint, and both feed one LiveData.
 */
package com.elnotor.mom.ui.product

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.AttributeItem
import com.elnotor.mom.data.model.response.AttributesRS
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductFilterViewModel @Inject constructor(
    private val productRepo: ProductRepository,
    private val cartRepository: CartRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    // Attribute result handed back through the saved state
    val resultLiveData: MutableLiveData<AttributeItem> =
        savedStateHandle.getLiveData("ATTRIBUTE")

    /**
     * Rebuilds the current Resource and replaces every item whose attributeId matches. For
     * example, ids 5 and 7 plus a new attribute with id 7 give the old 5 and the new 7. Nothing is
     * posted while the LiveData is empty. postValue applies the change later, on the main thread.
     */
    fun updateFromResult(attribute: AttributeItem) {
        _productFilterViewModelLiveData.value?.let { resource ->
            resource.copy(
                data = resource.data?.let { data ->
                    data.copy(
                        items = data.items.map {
                            if (it.attributeId == attribute.attributeId) attribute else it
                        }
                    )
                }
            )
        }?.let { _productFilterViewModelLiveData.postValue(it) }
    }

    private val _productFilterViewModelLiveData = MutableLiveData<Resource<AttributesRS>>()
    val productFilterViewModelLiveData: LiveData<Resource<AttributesRS>> = _productFilterViewModelLiveData

    private val _productListLiveData = MutableLiveData<Resource<ProductListRS>>()
    val productListLiveData: LiveData<Resource<ProductListRS>> = _productListLiveData


    fun getCategoryProductsFilterList(
        category_id: String, name: String,
        isFromSearchFragment: Boolean,
        query: Map<String, String>
    ) {
        Log.e("getCategoryProductsFil", "query " + query.toString())
        // The category endpoint is used only outside search and with a non-empty id; an empty id
        // falls back to a name search.
        if (!isFromSearchFragment && category_id.isNotEmpty())
            productRepo.getCategoryProductsFilterList(category_id, query).launchInBackGround(
                viewModelScope, _productListLiveData
            )
        else
            productRepo.getCategoryProductsSearchFilterList(name, query).launchInBackGround(
                viewModelScope, _productListLiveData
            )
    }


}
