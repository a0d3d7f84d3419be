/*
 * Shows the signed-in or guest user's wishlist as a paged list, with sorting and filters returned
 * from other screens. Each load goes through callAPi, which merges the sort and filter maps, adds
 * paging and customer keys, and asks WishListViewModel for the list. The response replaces the
 * adapter contents for page 1 and is appended for later pages. A removal records the item in
 * deletedItem, and once the server confirms, it is dropped from the cached response and from the
 * adapter. onResume applies wishlist changes that HomeActivity recorded while another screen was
 * open.
 */
package com.elnotor.mom.ui.product

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.events.AdjustProductList
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.custom.ProgressItem
import com.elnotor.mom.ui.product.adapter.WishListAdapterItem
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.setEndLessScroll2
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import net.kibotu.resourceextension.resString

/**
 * Hilt injects this fragment, and its view models come from the fragment and the hosting activity
 * scopes.
 */
@AndroidEntryPoint(BaseFragment::class)
class WishListFragment : Hilt_WishListFragment(R.layout.wish_list_fragment) {

    /**
     * Holds the last item being removed. updateDataSet filters it out of the adapter, and it is
     * removed from the cached response list.
     */
    private var deletedItem: ProductItem?=null
    /**
     * Becomes true once a request has been sent with filters, and is never reset here.
     */
    private var isFilltered = false
    private val viewModel: WishListViewModel by viewModels()

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Holds the searchCriteria sort keys built from the chosen sort option. The map is copied into
     * every request, so a sort choice lasts across pages and later filter changes.
     */
    private var sorting = hashMapOf<String, String>()

    /**
     * Holds the filter keys returned from the filter screen. Each new result replaces the whole
     * map.
     */
    private var filterMap = hashMapOf<String, String>()

    private var sortingOptions: ConfigurableProductOptionsDetail =
        Consts.SORTING_OPTIONS.copy()

    /**
     * Works as the loading footer that setEndLessScroll2 hands to the adapter.
     */
    private val progressItem: ProgressItem = ProgressItem()
    /**
     * Tracks the page of the latest request. A value of 1 makes updateData replace the list, and
     * any other value makes it append.
     */
    private var currentPage = 1
    /**
     * Set when the user opens a product, so the response the LiveData re-delivers on return is
     * ignored once.
     */
    private var isFromOtherPage = false
    /**
     * Receives remove taps from list rows. The position argument is unused. A null item id sends
     * an empty id string.
     */
    private val wishListCallBack : (position: Int , item : ProductItem?) -> Unit =
        {
                position,item ->
            deletedItem = item
            viewModel.removeFromWishList(item?.id?.toString()?:"")
        }

    private val endlessScrollListener: FlexibleAdapter.EndlessScrollListener =
        object : FlexibleAdapter.EndlessScrollListener {
            override fun noMoreLoad(newItemsSize: Int) {}

            // This currentPage is the adapter's page counter, not the fragment field. Page 2 is
            // requested when the adapter reports page 1.
            override fun onLoadMore(lastPosition: Int, currentPage: Int) {
           callAPi(currentPage.plus(1))
            }
        }

    /**
     * The first page is requested when the fragment is created rather than when its view is
     * created. A rebuilt view therefore relies on the observed LiveData and does not trigger a new
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchProducts()
    }

    private fun fetchProducts() {
      callAPi(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.showBackWithTitle(
            R.string.wish_list.resString,
            false
        )
        // initUi must run before attachObserver so the adapter is attached before any response is
        // drawn.
        initUi()
        initScreenViewEvents()
        attachObserver()

    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "Wishlist")
        TrackEventsUtils.pageViewEvent("PageView", "Wishlist", requireContext(), true)
    }

    private fun attachObserver() {
        handleResponse(
            viewModel.wishListLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            // A response that arrives while isFromOtherPage is true is skipped, and the flag is
            // always cleared afterwards.
            if (!isFromOtherPage) {
                updateData(it)
            }
            isFromOtherPage = false

        }
        observe(getNavigationResultLiveData<HashMap<String, String>>() as LiveData<HashMap<String, String>>) {
            it?.let { map ->
                filterMap = map
                // A new filter result restarts paging from page 1.
                callAPi(1)
            }
        }
        observe(getNavigationResultLiveData<String>(key = "ATTRIBUTE") as LiveData<String>) {
            val gson = Gson()
            it?.run {
                val keyParams = gson.fromJson(
                    this, ConfigurableProductOptionsDetail::class.java
                )
                // If the JSON parses to null, the previous sortingOptions are kept and only the
                // reload happens.
                if (keyParams != null)
                    sortingOptions = keyParams

                // Only the first checked option is used. If nothing is checked, the old sort keys
                // stay.
                sortingOptions.values.firstOrNull { it.isChecked }?.let {
                    sorting["searchCriteria[sortOrders][0][field]"] = it.valueIndex
                    sorting["searchCriteria[sortOrders][0][direction]"] = it.swatchValue ?: ""
                    // The page size and page set here are overwritten by updateMapByType on every
                    // request, which uses 50 and the requested page.
                    sorting["searchCriteria[pageSize]"] = "20"
                    sorting["searchCriteria[currentPage]"] = "1"
                }
                callAPi(1)
            }
        }

        handleResponse(
            viewModel.removeFromWishListLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            (viewModel.wishListLiveData.value?.data?.productItems as? MutableList)?.remove(deletedItem)
            updateDataSet()
        }
    }




    private fun updateData(productListRS: ProductListRS) {
        // Configures endless scrolling from totalCount on every response, so the adapter knows
        // when the last page has been reached.
        adapter.setEndLessScroll2(
            productListRS.totalCount,
            progressItem,
            endlessScrollListener
        )
        if (currentPage == 1) {

            adapter.updateDataSet(productListRS.productItems.map {
               WishListAdapterItem(it, wishListCallBack )
            })

            val list = arrayListOf<AdjustProductList>()
            // Builds one analytics row per product on the first page only. Appended pages are not
            // tracked.
            productListRS.productItems.forEach { it2 ->
                list.add(
                    AdjustProductList(
                        it2.id.toString(),
                        it2.sku,
                        it2.extensionAttributes.isWishlist.toString(),
                        if (!it2.extensionAttributes.brandImges.isNullOrEmpty()) {
                            // Only the first brand image id is sent, or an empty string if there
                            // are none.
                            it2.extensionAttributes.brandImges[0].id
                        } else {
                            ""
                        },
                        it2.typeId,
                        if (!it2.extensionAttributes.configurableProductOptionsDetails.isNullOrEmpty()) {
                            var options = ""

                            it2.extensionAttributes.configurableProductOptionsDetails.forEach {
                                options += ", $it"
                            }
                            // For example, options a and b build ", a, b". substring(1) drops the
                            // leading comma and trim removes the space, which gives "a, b".
                            options.substring(1).trim()
                        } else {
                            ""
                        },
                        it2.name,
                        it2.extensionAttributes.finalPrice?.formatNumber() ?: it2.price.toString(),
                        it2.extensionAttributes.actualPrice,
                        it2.extensionAttributes.salableQty.toString(),
                        it2.extensionAttributes.productStockQtyFlag.toString(),
                    )
                )
            }
            TrackEventsUtils.wishListViewEvents(
                "o2o2z5",
                list.toJson().toString()
            )
            TrackEventsUtils.wishListViewEvents(
                "WishlistView",
                list.toJson().toString(),
                requireContext(),
                true
            )
        } else {
            adapter.onLoadMoreComplete(productListRS.productItems.map {
                WishListAdapterItem(it, wishListCallBack)
            })
        }
        // Visibility follows this response's item count.
        requireView().findViewById<AppCompatTextView>(R.id.empty_view)
            .visible(productListRS.productItems.size == 0)
        requireView().findViewById<RecyclerView>(R.id.rvWishList)
            .visible(productListRS.productItems.size > 0)
    }

    private fun callAPi(pageNumber :Int) {
        currentPage = pageNumber
        // When filters exist, the sort keys go in first and the filter keys second, so a filter
        // value wins on a duplicate key.
        if(filterMap.size > 0) {
      var   sortingMap : HashMap<String, String> = HashMap()

            isFilltered = true
                if (sorting.isNotEmpty()) {
                    for ((key, value) in sorting) {
                        sortingMap[key] = value
                    }
                }
                for ((key, value) in filterMap) {
                    sortingMap[key] = value
                }
                updateMapByType(sortingMap, pageNumber)
          viewModel.getWishList(sortingMap)

        }
        else{
            var sortingMap : HashMap<String, String> = HashMap()

                for ((key, value) in sorting) {
                    sortingMap[key] = value
                }


            updateMapByType(sortingMap, pageNumber)
            viewModel.getWishList(sortingMap)
        }

    }

    //    append paging and, for logged-in users, the customer filter to the search criteria
    private fun updateMapByType(sortMap: HashMap<String, String>, pageNumber: Int) {


                // Page size is 50 here no matter what the sort map holds.
                sortMap["searchCriteria[pageSize]"] = "50"
                sortMap["searchCriteria[currentPage]"] =pageNumber.toString()
                if (!PrefsKey.isGuestUser) {
                    sortMap["searchCriteria[filterGroups][product][filters][5][field]"] = "customer_id"
                    // Falls back to "1" when no USER_ID has been stored.
                    sortMap["searchCriteria[filterGroups][product][filters][5][value]"] = Prefs.getString("USER_ID","1")
                }
          }

    private fun initUi() {
        requireView().findViewById<RecyclerView>(R.id.rvWishList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter  =this@WishListFragment.adapter
        }
        // Returning true marks the click as handled. Before navigating, isFromOtherPage is set so
        // the re-delivered list is not re-applied on return.
        adapter.mItemClickListener =
            FlexibleAdapter.OnItemClickListener { _, position ->
                val s = (adapter.currentItems[position] as WishListAdapterItem).productItem

                isFromOtherPage = true
                findNavController().navigate(
                    WishListFragmentDirections.actionWishListFragmentToProductDetailsFragment(
                        s.toJson()
                    )
                )
                true
            }



    }


    fun resetSorting() {
        // Starts from a copy of the default options instead of the shared constant. The current
        // sort map is left unchanged until the next result.
        sortingOptions = Consts.SORTING_OPTIONS.copy()
    }

    fun updateDataSet(){
        Log.e("wishListLiveData","updateDataSet "+viewModel.wishListLiveData.value?.data?.productItems?.size)
        // Rebuilds the rows from what the adapter shows now, leaving out deletedItem by equality.
        // New WishListAdapterItem instances are created with the same callback.
        val items = adapter.currentItems.filterIsInstance<WishListAdapterItem>()
            .filter { it.productItem != deletedItem }
        requireView().findViewById<AppCompatTextView>(R.id.empty_view)
            .visible(items.isEmpty())
        requireView().findViewById<RecyclerView>(R.id.rvWishList)
            .visible(items.isNotEmpty())
        adapter.updateDataSet(items.map {
            WishListAdapterItem(it.productItem, wishListCallBack) })
    }

    /**
     * HomeActivity's flags are read and then cleared, so each recorded change is applied at most
     * once.
     */
    override fun onResume() {
        (requireActivity() as? HomeActivity)?.let { activity ->
            if (activity.isWishListUpdated) {
                val item =
                    adapter.currentItems.filterIsInstance<WishListAdapterItem>().map { it.productItem }.find { it.id == activity.wishUpdatedProductItem?.id }
                if (item != null) {
                    item.extensionAttributes.isWishlist =
                        activity.wishUpdatedProductItem?.extensionAttributes?.isWishlist ?: 0
                    // only an item taken off the wishlist leaves the screen
                    if (item.extensionAttributes.isWishlist == 0) {
                        deletedItem = item
                        (viewModel.wishListLiveData.value?.data?.productItems as? MutableList)?.remove(item)
                    }
                }
                activity.isWishListUpdated = false
                activity.wishUpdatedProductItem = null
                // The dataset is refreshed even when no row matched. In that case it filters out
                // whatever deletedItem held before.
                updateDataSet()
            }
        }
        super.onResume()
    }
}
