/*
 * Serves the home and category screens by turning repository calls into observable state. Each
 * public method gets a result from a repository and passes it to launchInBackGround together with
 * viewModelScope and one private MutableLiveData, so the outcome reaches that holder as a
 * Resource. The UI observes the read-only LiveData twins and may call the methods in any order.
 * The only shared state is that getNewProducts and getHomeProducts both write the same
 * product-list holder, so that observer sees whichever result arrives last.
 */
package com.elnotor.mom.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.category.CategoryRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.home.HomeRepository
import com.elnotor.mom.data.model.request.ShoppingConsultantRequest
import com.elnotor.mom.data.model.response.BlogResponse
import com.elnotor.mom.data.model.response.CategoryListRS
import com.elnotor.mom.data.model.response.HomeScreenListItem
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.RamadanHomeListItem
import com.elnotor.mom.data.model.response.ShoppingConsultantResponse
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CategoryListViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val homeRepository: HomeRepository,
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    /**
     * Each private MutableLiveData is written only from this class and is exposed through a
     * LiveData-typed property of the same name without the underscore, so observers cannot post
     * values themselves.
     */
    private val _listCategoryItemLiveData = MutableLiveData<Resource<CategoryListRS>>()
    val listCategoryItemLiveData: LiveData<Resource<CategoryListRS>> = _listCategoryItemLiveData

    private val _listMenuCategoryItemLiveData = MutableLiveData<Resource<MenuCategoryListRS>>()
    val listMenuCategoryItemLiveData: LiveData<Resource<MenuCategoryListRS>> =
        _listMenuCategoryItemLiveData

    private val _homeScreenListItemLiveData = MutableLiveData<Resource<List<HomeScreenListItem>>>()
    val homeScreenListItemLiveData: LiveData<Resource<List<HomeScreenListItem>>> =
        _homeScreenListItemLiveData

    /**
     * Shared target of getNewProducts and getHomeProducts; a value observed here does not say
     * which of the two produced it.
     */
    private val _newProductListLiveData = MutableLiveData<Resource<ProductListRS>>()
    val newProductListLiveData: LiveData<Resource<ProductListRS>> = _newProductListLiveData

    private val _shoppingConsultantLiveData = MutableLiveData<Resource<ShoppingConsultantResponse>>()
    val shoppingConsultantLiveData: LiveData<Resource<ShoppingConsultantResponse>> = _shoppingConsultantLiveData

    private val _blogsLiveData = MutableLiveData<Resource<BlogResponse>>()
    val blogsLiveData: LiveData<Resource<BlogResponse>> = _blogsLiveData

    private val _addToWishListLiveData = MutableLiveData<Resource<Boolean>>()
    val addToWishListLiveData: LiveData<Resource<Boolean>> = _addToWishListLiveData

    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData: LiveData<Resource<Any>> = _removeFromWishListLiveData

    private val _ramadanHomeItemLiveData = MutableLiveData<Resource<List<RamadanHomeListItem>>>()
    val ramadanHomeItemLiveData: LiveData<Resource<List<RamadanHomeListItem>>> = _ramadanHomeItemLiveData


    fun getMenuCategories() {
        categoryRepository.getMenuCategories().launchInBackGround(
            viewModelScope,
            _listMenuCategoryItemLiveData
        )
    }


    fun getHomeScreenData() {
        homeRepository.getHome().launchInBackGround(
            viewModelScope,
            _homeScreenListItemLiveData
        )
    }

    fun postShoppingConsultant(shoppingConsultantRequest: ShoppingConsultantRequest) {
        homeRepository.postShoppingConsultant(shoppingConsultantRequest).launchInBackGround(
            viewModelScope,
            _shoppingConsultantLiveData
        )
    }

    fun getBlogs() {
        homeRepository.getBlogs().launchInBackGround(
            viewModelScope,
            _blogsLiveData
        )
    }

    /**
     * Only the first entry of homeScreenListItem.items goes to the repository, and with an empty
     * items collection get(0) throws before any request starts. The extra 0 is passed to
     * launchInBackGround unchanged.
     */
    fun getNewProducts(homeScreenListItem: HomeScreenListItem) {
        homeRepository.getNewProducts(homeScreenListItem.items.get(0)).launchInBackGround(
            viewModelScope,
            _newProductListLiveData,
            0
        )
    }

    /**
     * Unlike getNewProducts, this hands the whole home-screen entry to the repository, and its
     * result lands in the same holder.
     */
    fun getHomeProducts(homeScreenListItem: HomeScreenListItem) {
        homeRepository.getHomeProducts(homeScreenListItem).launchInBackGround(
            viewModelScope,
            _newProductListLiveData
        )
    }

    /**
     * Adding and removing report to separate holders, so an observer of one is not told about the
     * other.
     */
    fun addToWishList(productId: String) {
        productRepository.addToWishList(productId).launchInBackGround(
            viewModelScope,
            _addToWishListLiveData
        )
    }

    fun removeFromWishList(productId: String) {
        productRepository.removeFromWishList(productId).launchInBackGround(
            viewModelScope,
            _removeFromWishListLiveData
        )
    }

    fun getRamadanHomeData(fileName: String) {
        homeRepository.getRamadanHome(fileName).launchInBackGround(
            viewModelScope,
            _ramadanHomeItemLiveData
        )
    }
}
