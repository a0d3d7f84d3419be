/*
 * Builds a Ramadan home screen from a list of configured sections: the fragment asks the
 * activity-scoped CategoryListViewModel to load data for the file named in its navigation
 * arguments, observes the result and rebuilds a vertical container of sections. The observer drops
 * inactive or unprioritised entries, sorts the rest by numeric priority, clears the container and
 * hands the list to initUi. initUi measures the screen width once into screenWidth, then sends
 * each entry by its type string to one of eight loaders. Each loader inflates its own layout,
 * binds a pager, grid, horizontal list or single image, and appends it to homeDynamicSection. Most
 * clickable items navigate to the product list with a CATEGORY request built from the clicked
 * item's id, params and sortOrder.
 */
package com.elnotor.mom.ui.home

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.data.model.response.RamadanHomeItem
import com.elnotor.mom.data.model.response.RamadanHomeListItem
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.adapter.HomeImageAdapterItem
import com.elnotor.mom.ui.home.adapter.RamadanHomeType3Adapter
import com.elnotor.mom.ui.home.adapter.RamadanHomeType6Adapter
import com.elnotor.mom.ui.home.adapter.RamadanHomeType7Adapter
import com.elnotor.mom.ui.home.adapter.RamadanHomeType8Adapter
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import com.elnotor.mom.ui.core.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class RamadanHomeFragment : Hilt_RamadanHomeFragment(R.layout.ramadan_home_fragment) {

    /**
     * Screen width in pixels, written by initUi before any loader runs and passed to the type 6, 7
     * and 8 item constructors; it stays 0 until initUi has run.
     */
    var screenWidth = 0
    /**
     * Scoped to the host activity, so the loaded data is shared with that activity's other
     * fragments and outlives this fragment's view.
     */
    private val viewModel: CategoryListViewModel by activityViewModels()
    /**
     * Supplies the toolbar title shown in onResume and the fileName passed to getRealHomeData's
     * load call in onViewCreated.
     */
    private val extras: RamadanHomeFragmentArgs by navArgs()
    /**
     * Created on first access; loadType6 to loadType8 run their setup inside its apply block, but
     * the list each of them shows is a separate FlexibleAdapter built per section, and these
     * methods add no items to this one.
     */
    val newProductAdapter: FlexibleAdapter<IFlexible<*>> by lazy { FlexibleAdapter(arrayListOf()) }
    /**
     * Ignores both arguments; it is handed to type 6 and type 7 items, while navigation for those
     * sections is done by each section adapter's click listener.
     */
    private val clickItemCallBack = { position: Int, item: HomeScreenItem? -> }
    override fun onResume() {
        (requireActivity() as HomeActivity).showBackWithTitle(extras.title, false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh load is requested on every view creation, before the observer is attached that
        // rebuilds the sections from the result.
        viewModel.getRamadanHomeData(extras.fileName)
        attachObserver()
    }

    fun initUi(list: List<RamadanHomeListItem>) {
        val displayMetrics = DisplayMetrics()
        // On API 30 and above the real metrics of the activity's display are used; older versions
        // use getMetrics on the default display, which can report a smaller size because it
        // excludes some system decoration areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use the new API on Android 11 and above
            val display = requireActivity().display
            // If the activity has no display yet, displayMetrics is left untouched and screenWidth
            // becomes 0.
            display?.getRealMetrics(displayMetrics)
        } else {
            // Use the deprecated API for older versions
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        screenWidth = displayMetrics.widthPixels
        // Sections are appended in list order, which is the priority order set by attachObserver;
        // an entry whose type matches none of the eight strings is skipped without adding
        // anything.
        for (e in list) {
            when (e.type) {
                "option_1" -> loadType1(e)
                "option_2" -> loadType2(e)
                "option_3" -> loadType3(e)
                "option_4" -> loadType4(e)
                "option_5" -> loadType5(e)
                "option_6" -> loadType6(e)
                "option_7" -> loadType7(e)
                "option_8" -> loadType8(e)
            }
        }
    }

    fun attachObserver() {
        handleResponse(
            viewModel.ramadanHomeItemLiveData,
            requireView().findViewById<View>(R.id.progress),
        ) { it ->
            val filteredSortedList = it
                .filter {
                    // Entries with a blank priority or active false are dropped, and the rest sort
                    // numerically, so priorities "10", "2", "1" show as 1, 2, 10 rather than in
                    // string order; a priority that is not a whole number makes toInt throw
                    // NumberFormatException.
                    it.priority !=""  && it.active
                }
                .sortedBy { it.priority.toInt() }
            // Clearing first keeps a repeated delivery from the LiveData (for example after a
            // reload) from stacking a second copy of every section below the first.
            requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.removeAllViews()
            initUi(filteredSortedList)
        }
    }

    /**
     * Shows the entry's items as pages of a ViewPager2 with no title; clicking a page opens the
     * product list for that page's item.
     */
    private fun loadType1(e: RamadanHomeListItem) {
        // Inflated with no parent, so the root's layout_ attributes are not applied and addView
        // later gives the wrapper the container's default layout params.
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type1, null, false)
        val rv = wrapper.findViewById<ViewPager2>(R.id.rv)

        val images = e.items
        // With null items the pager gets no adapter, but the empty wrapper is still added to the
        // screen.
        if (images != null) {
            rv.adapter = FlexibleAdapter(images.map { image ->
                HomeImageAdapterItem(image.url ?: "", MediaType.getTypeForHome(image.type), image.id)
            }).apply {
                // Each page's click navigates with that page's own item.
                mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                    val singleItem = images[position]
                    // Pages whose item has a null or empty id do nothing on click; the index is
                    // valid for images because the adapter items were mapped from that same list
                    // in the same order.
                    if (!singleItem.id.isNullOrEmpty()) {
                        findNavController().navigate(
                            RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                ProductListPageRequest(
                                    ProductListPageRequest.CATEGORY,
                                    singleItem.id ?: "0",
                                    "",
                                    "",
                                    singleItem.params,
                                    singleItem.sortOrder
                                )
                            )
                        )
                    }
                    // Returning true tells FlexibleAdapter the click was handled.
                    return@OnItemClickListener true
                }
            }
        }
        // The container lookup is null-safe, so if the content view lacks homeDynamicSection the
        // section is built but never shown.
        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }

    /**
     * Same pager and click behaviour as loadType1, using its own layout, with an optional title
     * above the pages.
     */
    private fun loadType2(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type2, null, false)
        val rv = wrapper.findViewById<ViewPager2>(R.id.rv)
        val tv = wrapper.findViewById<TextView>(R.id.title)
        // A null or empty title hides the title view rather than showing an empty line.
        if (!e.title.isNullOrEmpty()) {
            tv.text = e.title
            tv.visible()
        } else tv.gone()

        val images = e.items
        if (images != null) {
            rv.adapter = FlexibleAdapter(images.map { image ->
                HomeImageAdapterItem(image.url ?: "", MediaType.getTypeForHome(image.type), image.id)
            }).apply {
                // Same rule as loadType1: a page click uses that page's item.
                mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                    val singleItem = images[position]
                    if (!singleItem.id.isNullOrEmpty()) {
                        findNavController().navigate(
                            RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                ProductListPageRequest(
                                    ProductListPageRequest.CATEGORY,
                                    singleItem.id ?: "0",
                                    "",
                                    "",
                                    singleItem.params,
                                    singleItem.sortOrder
                                )
                            )
                        )
                    }

                    return@OnItemClickListener true
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }

    /**
     * Shows gridItems as a two-column grid whose cells are RamadanHomeType3Adapter items built
     * with the screen width.
     */
    private fun loadType3(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type3, null, false)
        val rv = wrapper.findViewById<RecyclerView>(R.id.rv)
        // A local lazy delegate, so the adapter is created when updateDataSet first reads it.
        val adapter: FlexibleAdapter<IFlexible<*>> by lazy { FlexibleAdapter(arrayListOf()) }

        // The display width is measured again for every grid item, with the same API split as
        // initUi; null gridItems gives a null list to updateDataSet.
        val images = e.gridItems?.map { image ->
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Use the new API on Android 11 and above
                val display = requireActivity().display
                display?.getRealMetrics(displayMetrics)
            } else {
                // Use the deprecated API for older versions
                @Suppress("DEPRECATION")
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
            val width = displayMetrics.widthPixels
            RamadanHomeType3Adapter(image, width)
        }
        adapter.updateDataSet(images)
        rv.layoutManager = GridLayoutManager(rv.context, 2)
        rv.adapter = adapter
        // The span count of 2 matches the GridLayoutManager, and margin_medium is converted from a
        // float dimension to whole pixels for both spacing arguments.
        rv.setGridItemDecoration(
            2,
            resources.getDimension(R.dimen.margin_medium).toInt(),
            resources.getDimension(R.dimen.margin_medium).toInt(),
            false
        )
        // Grid cell clicks are consumed here without navigating.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, _ ->
            return@OnItemClickListener true
        }

        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }


    /**
     * Shows the first item's image as a single banner; clicking it opens the product list for that
     * item.
     */
    private fun loadType4(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type4, null, false)
        val iv = wrapper.findViewById<ImageView>(R.id.iv)
        // A null or empty items list sends null data to Coil.
        val image = e.items?.firstOrNull()?.url
        // Coil loads the image asynchronously and sets it on iv when done; a later request for the
        // same view replaces this one.
        Coil.imageLoader(iv.context).enqueue(
            ImageRequest.Builder(iv.context).data(image).target(iv).build()
        )
        iv.setOnClickListener {
            // Checked again at click time because the banner is clickable even when there was no
            // item to display.
            if (!e.items.isNullOrEmpty()) {
                val singleItem = e.items[0]
                if (!singleItem.id.isNullOrEmpty()) {
                    findNavController().navigate(
                        RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                            ProductListPageRequest(
                                ProductListPageRequest.CATEGORY,
                                singleItem.id ?: "0",
                                "",
                                "",
                                singleItem.params,
                                singleItem.sortOrder
                            )
                        )
                    )
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }

    /**
     * Identical to loadType4 except that it inflates the type 5 layout.
     */
    private fun loadType5(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type5, null, false)
        val iv = wrapper.findViewById<ImageView>(R.id.iv)
        // Same rule as loadType4: a null or empty items list sends null data to Coil.
        val image = e.items?.firstOrNull()?.url
        Coil.imageLoader(iv.context).enqueue(
            ImageRequest.Builder(iv.context).data(image).target(iv).build()
        )
        iv.setOnClickListener {
            if (!e.items.isNullOrEmpty()) {
                val singleItem = e.items[0]
                if (!singleItem.id.isNullOrEmpty()) {
                    findNavController().navigate(
                        RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                            ProductListPageRequest(
                                ProductListPageRequest.CATEGORY,
                                singleItem.id ?: "0",
                                "",
                                "",
                                singleItem.params,
                                singleItem.sortOrder
                            )
                        )
                    )
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }

    /**
     * Shows the entry's items as a horizontal list with an optional title; each item is built with
     * clickItemCallBack and screenWidth, and clicking one opens the product list for that item.
     */
    private fun loadType6(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type6, null, false)
        val tv = wrapper.findViewById<AppCompatTextView>(R.id.title)
        val rv = wrapper.findViewById<RecyclerView>(R.id.rv)

        if (!e.title.isNullOrEmpty()) {
            tv.text = e.title
            tv.visible()
        } else tv.gone()
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        newProductAdapter.apply {
            val images = e.items?.map { item ->

                RamadanHomeType6Adapter(item, clickItemCallBack, screenWidth)
            }
            // A new adapter per section, so several type 6 entries each keep their own item list.
            val adapter = FlexibleAdapter(images)
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                if (e.items?.get(position) != null) {
                    val singleItem = e.items[position]
                    if (!singleItem.id.isNullOrEmpty()) {
                        // Logged at error level with the position and id on every navigating
                        // click.
                        Log.e("RamadanHomeType6Adapter","click $position ${singleItem.id}")
                        findNavController().navigate(
                            RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                ProductListPageRequest(
                                    ProductListPageRequest.CATEGORY,
                                    singleItem.id ?: "0",
                                    "",
                                    "",
                                    singleItem.params,
                                    singleItem.sortOrder
                                )

                            )
                        )
                    }
                }
                return@OnItemClickListener true
            }
            // The adapter is attached only after its click listener is set, so the first click
            // already navigates.
            rv.adapter = adapter
        }

        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }

    /**
     * Same structure and click handling as loadType6, using the type 7 layout and
     * RamadanHomeType7Adapter items.
     */
    private fun loadType7(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type7, null, false)
        val tv = wrapper.findViewById<AppCompatTextView>(R.id.title)
        val rv = wrapper.findViewById<RecyclerView>(R.id.rv)

        if (!e.title.isNullOrEmpty()) {
            tv.text = e.title
            tv.visible()
        } else tv.gone()

        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        newProductAdapter.apply {
            val images = e.items?.map { item ->
                RamadanHomeType7Adapter(item, clickItemCallBack, screenWidth)
            }
            val adapter = FlexibleAdapter(images)
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                if (e.items?.get(position) != null) {
                    val singleItem = e.items[position]
                    if (!singleItem.id.isNullOrEmpty()) {
                        Log.e("RamadanHomeType7Adapter","click $position ${singleItem.id}")
                        findNavController().navigate(
                            RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                ProductListPageRequest(
                                    ProductListPageRequest.CATEGORY,
                                    singleItem.id ?: "0",
                                    "",
                                    "",
                                    singleItem.params,
                                    singleItem.sortOrder
                                )

                            )
                        )
                    }
                }
                return@OnItemClickListener true
            }
            rv.adapter = adapter
        }

        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }

    /**
     * Same structure and click handling as loadType6, using the type 8 layout; its
     * RamadanHomeType8Adapter items get only the item and screenWidth, with no click callback.
     */
    private fun loadType8(e: RamadanHomeListItem) {
        val wrapper =
            LayoutInflater.from(requireContext()).inflate(R.layout.ramadan_home_type8, null, false)
        val tv = wrapper.findViewById<AppCompatTextView>(R.id.title)
        val rv = wrapper.findViewById<RecyclerView>(R.id.rv)

        if (!e.title.isNullOrEmpty()) {
            tv.text = e.title
            tv.visible()
        } else tv.gone()

        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        newProductAdapter.apply {
            val images = e.items?.map { item ->
                RamadanHomeType8Adapter(item, screenWidth)
            }
            val adapter = FlexibleAdapter(images)
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->

                if (e.items?.get(position) != null) {
                    val singleItem = e.items[position]
                    if (!singleItem.id.isNullOrEmpty()) {
                        // Two error-level log lines per navigating click, the first with the
                        // position and the second with the whole item's string form.
                        Log.e("RamadanHomeType8Adapter","click $position ")
                        Log.e("RamadanHomeType8Adapter","click $singleItem")
                        findNavController().navigate(
                            RamadanHomeFragmentDirections.actionRamadanHomeFragmentToProductListFragment(
                                ProductListPageRequest(
                                    ProductListPageRequest.CATEGORY,
                                    singleItem.id ?: "0",
                                    "",
                                    "",
                                    singleItem.params,
                                    singleItem.sortOrder
                                )

                            )
                        )
                    }
                }
                return@OnItemClickListener true
            }
            rv.adapter = adapter
        }
        requireView().findViewById<LinearLayout>(R.id.homeDynamicSection)?.addView(wrapper)
    }


}
