/*
 * Shows the menu categories as a list and opens the product list for the chosen category.
 * Categories come from two sources: JSON cached in preferences, parsed while the view is created,
 * and the session, which the view model's response updates and which the fragment observes once
 * resumed. Each source is sorted by position and filtered to active, in-menu entries before it
 * fills the adapter. A cached list takes precedence, so session data then only refreshes the
 * stored JSON. Both click paths build the same ProductListPageRequest and navigate to the product
 * list.
 */
package com.elnotor.mom.ui.category

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.home.CategoryListViewModel
import com.elnotor.mom.ui.home.MenuCategoryAdapterItem
import com.elnotor.mom.ui.home.MenuSubCategoryAdapterItem
import com.elnotor.mom.ui.home.MenuSubCategoryAdapterItem2
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.visible
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import kotlinx.coroutines.delay
import com.elnotor.mom.ui.core.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class CategoryListFragment : Hilt_CategoryListFragment(R.layout.category_list_fragment) {
    private val viewModel: CategoryListViewModel by viewModels()

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Holds the list parsed from the cache. While it is non-null, the session observer leaves the
     * adapter alone, so the cached list stays on screen.
     */
    var categoryLocalData: MenuCategoryListRS? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("categoryLocalData1", "onCreate ")
        // The request is made in onCreate, so recreating the view does not repeat it. Its result
        // reaches the session through the handler in attachObserver.
        viewModel.getMenuCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("categoryLocalData1", "onViewCreated ")
        requireView().findViewById<View>(R.id.progress).visible()
        initUi()
        // attachObserver runs before checkLocalData, but its observer is suspended until the
        // fragment is resumed. So checkLocalData has already set categoryLocalData by the time
        // session data arrives.
        attachObserver()
        checkLocalData()

    }

    private fun checkLocalData() {
        requireView().findViewById<View>(R.id.progress).visible()
        val data= PrefsKey.categoryLocalData
        // When there is no cached data, the progress view stays visible until the session observer
        // fills the list.
        if(data !=null){
            val gsn = Gson()
            val menuCategoryListRS =gsn.fromJson(data, MenuCategoryListRS::class.java)
            categoryLocalData = menuCategoryListRS
            adapter.clear()
            // Sorting comes before filtering, and a null position counts as 0. For example,
            // positions null, 2 and 1 are ordered as null, 1, 2, and inactive entries are then
            // dropped.
            menuCategoryListRS.childrenData?.sortedBy { category ->
                category.position ?: 0
            }?.filter { data -> data.isActive == true && data.includeInMenu == true }?.forEach {
                adapter.addItem(
                    MenuCategoryAdapterItem(
                        it,
                        itemClickCallBack
                    )
                )
            }
            Log.e("categoryLocalData", "data set from LOCAL ")
            requireView().findViewById<View>(R.id.progress).gone()
        }


    }

    private fun attachObserver() {
        // A successful category response is written into the session, which triggers the
        // sessionLiveData observer below.
        handleResponse(viewModel.listMenuCategoryItemLiveData,
            process = {
                sessionManager.updateMenuCategories(it)
            })

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Waits 200 ms after resuming before the session observer is attached.
            delay(200L)
            observe(sessionManager.sessionLiveData) { session ->

                if (session?.menuCategoryListRS == null) {
                    // With no category list in the session, the categories are requested again.
                    // The return skips hiding the progress view, so the spinner remains until a
                    // list arrives.
                    viewModel.getMenuCategories()
                    return@observe
                } else {
                    //GSON
                    val gsn = Gson()
                    // Every session emission that has a list overwrites the "CATEGORIES"
                    // preference with its JSON form.
                    Prefs.putString("CATEGORIES", gsn.toJson(session.menuCategoryListRS) ?: "")

                    // The adapter is filled from the session only when nothing was loaded from the
                    // cache. This prevents a second fill from replacing the cached rows.
                    if(categoryLocalData==null) {
                        adapter.clear()
                        session.menuCategoryListRS.childrenData?.sortedBy { category ->
                            category.position ?: 0
                        }?.filter { data -> data.isActive == true && data.includeInMenu == true }
                            ?.forEach {
                                adapter.addItem(
                                    MenuCategoryAdapterItem(
                                        it,
                                        itemClickCallBack
                                    )
                                )
                            }
                        Log.e("categoryLocalData", "data set from API")
                    }
                }
                requireView().findViewById<View>(R.id.progress).gone()
            }
        }
    }

    private fun initUi() {
        requireActivity().title = getString(R.string.select_category_)
        requireView().findViewById<RecyclerView>(R.id.rvCategories).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CategoryListFragment.adapter

        }
        requireView().findViewById<RecyclerView>(R.id.rvCategories)
            .addItemDecoration(
                FlexibleItemDecoration(requireContext()).withDefaultDivider()
            )

        // Handles taps on any adapter row. Category, subcategory and second-level subcategory
        // items are each read through their category field.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { view, iid ->
            var catId: Int? = 0
            var name: String? = ""
            var parentName: String? = ""
            val item: IFlexible<*>? = adapter.getItem(iid)
            // Item types not listed here give an id of -1, along with an empty name and parent
            // name.
            catId =
                when (item) {
                    is MenuCategoryAdapterItem -> {
                        item.category.id
                    }

                    is MenuSubCategoryAdapterItem -> {
                        item.category.id
                    }

                    is MenuSubCategoryAdapterItem2-> {
                        item.category.id
                    }

                    else -> {
                        -1
                    }
                }
            name =
                when (item) {
                    is MenuCategoryAdapterItem -> {
                        item.category.name
                    }

                    is MenuSubCategoryAdapterItem-> {
                        item.category.name
                    }

                    is MenuSubCategoryAdapterItem2 -> {
                        item.category.name
                    }

                    else -> {
                        ""
                    }
                }
            parentName =
                when (item) {
                    is MenuCategoryAdapterItem -> {
                        item.category.parentName
                    }

                    is MenuSubCategoryAdapterItem-> {
                        item.category.parentName
                    }

                    is MenuSubCategoryAdapterItem2 -> {
                        item.category.parentName
                    }

                    else -> {
                        ""
                    }
                }

            // The !! on name and parentName throws if the tapped category has a null name or
            // parent name.
            findNavController().navigate(
                CategoryListFragmentDirections.actionCategoryListFragmentToProductfListFragment(
                    ProductListPageRequest(
                        from = ProductListPageRequest.CATEGORY,
                        id = catId.toString(),
                        name = name!!,
                        parentName = parentName!!
                    )
                )
            )
            // Returning true reports the click as handled.
            true
        }
        // Two page-view events are sent each time the UI is initialised, which happens on every
        // view creation.
        TrackEventsUtils.pageViewEvent("bp4v24", "CategoryTab")
        TrackEventsUtils.pageViewEvent("PageView", "CategoryTab", requireContext(), true)

    }

    /**
     * This callback is passed to each MenuCategoryAdapterItem. It navigates just as the row click
     * listener does, and also records a category view event with the same id, name and parent
     * name.
     */
    private val itemClickCallBack = { catId: Int, name: String, parentName: String ->
        findNavController().navigate(
            CategoryListFragmentDirections.actionCategoryListFragmentToProductfListFragment(
                ProductListPageRequest(
                    from = ProductListPageRequest.CATEGORY,
                    id = catId.toString(),
                    name = name,
                    parentName = parentName
                )
            )
        )
        TrackEventsUtils.categoryViewEvents("6jd1nq",catId.toString(),name,parentName)

    }

}
