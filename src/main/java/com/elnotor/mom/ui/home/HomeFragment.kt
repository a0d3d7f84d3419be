/*
 * Builds a scrolling home screen from a server-described list of blocks, inflating one view per
 * block into the dynamicViews container in priority order. onCreate asks the view model for the
 * home list and the blogs, and onViewCreated observes the results. When the home list arrives, the
 * old blocks and countdown timers are cleared and each active block is rendered by type. Product
 * blocks come in two steps: a placeholder with a spinner is added first, and its list is filled
 * once Consts.productItems holds a response for every product block. Wishlist toggles and banner
 * timers keep state in fields that later callbacks read.
 */
package com.elnotor.mom.ui.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.vvalidator.util.hide
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.BlogResponse
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.data.model.response.HomeScreenListItem
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.ImageAdapterItem
import com.elnotor.mom.ui.product.adapter.NewProductsAdapterItem
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import com.moengage.inapp.MoEInAppHelper
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.elnotor.mom.ui.core.BaseFragment

/**
 * Hilt injects sessionManager into this fragment; the view model is scoped to the fragment through
 * viewModels().
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home_) {

    private val viewModel by viewModels<CategoryListViewModel>()

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Product blocks of the current home list, in the order they were rendered. updateProducts and
     * loadProductBlock compare its size with Consts.productItems to tell when every block has a
     * response.
     */
    private val homeProducts = ArrayList<HomeScreenListItem>()
    /**
     * The next three maps are keyed by block priority. loadProductView fills them and
     * loadProductBlock reads them. If two product blocks share a priority, the later block's views
     * replace the earlier one's.
     */
    private val productItemList = HashMap<Int, RecyclerView>()
    private val productProgresses = HashMap<Int, ProgressBar>()
    private val productViewall = HashMap<Int, TextView>()
    var height: Int = 0
    var screenWidth: Int = 0
    /**
     * The item, position and list of the last wishlist tap, kept until the add or remove response
     * arrives. A second tap before then overwrites all three, so only the latest tap is updated.
     */
    private var wishListItem: ProductItem? = null
    private var wishListItemPosition: Int = 0
    private var wishlistRecyclerView: RecyclerView? = null
    /**
     * Every CountDownTimer started by runTimer. They are cancelled when the home list is rebuilt
     * and when the view is destroyed, so no timer keeps writing to views that are gone.
     */
    private val bannerTimers = ArrayList<CountDownTimer>()

    val newProductAdapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(null)
    }

    private val clickItemCallBack: (position: Int, HomeScreenItem) -> Unit = { _, _ -> }

    /**
     * Passed to every product card. It records which item was tapped and where, then chooses
     * remove or add from the item's current flag, where isWishlist == 1 means it is already
     * wishlisted. A missing id is sent as an empty string.
     */
    private val wishListCallBack: (position: Int, productItem: ProductItem, recyclerView: RecyclerView?) -> Unit =
        { position, productItem, recyclerView ->
            wishListItem = productItem
            wishListItemPosition = position
            wishlistRecyclerView = recyclerView
            val isWishList =
                wishListItem?.extensionAttributes?.isWishlist == 1
            val id = wishListItem?.id?.toString() ?: ""
            if (isWishList) {
                viewModel.removeFromWishList(id)
            } else {
                viewModel.addToWishList(id)
            }
        }

    /**
     * The observers are attached here, not in onCreate, because handleResponse looks up the
     * progress view through requireView(), which only exists once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("HomeFragment", "onViewCreated")
        initUi()
        attachObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("HomeFragment", "onCreate")
        // Fetching in onCreate rather than onViewCreated means that returning from the back stack,
        // which recreates only the view, does not start new requests. The new observers get the
        // last LiveData value again and the blocks are rebuilt from it.
        viewModel.getHomeScreenData()
        viewModel.getBlogs()
    }

    /**
     * Sets up the parts of the layout that do not depend on server data and stores the screen
     * width that product and block items use for their sizing.
     */
    private fun initUi() {
        val displayMetrics = DisplayMetrics()
        // On API 30 and above the activity's display is used, because WindowManager.defaultDisplay
        // is deprecated there. display can be null, in which case the metrics stay zero and so
        // does screenWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().display?.getRealMetrics(displayMetrics);
        } else {
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics);
        }

        screenWidth = displayMetrics.widthPixels

        requireView().findViewById<AppCompatImageView>(R.id.ivFashionConsultant).setOnClickListener {
            (requireActivity() as HomeActivity).activityNavController.navigate(R.id.consultantFragment)
        }

        TrackEventsUtils.pageViewEvent("bp4v24", "HomeTab")

        TrackEventsUtils.pageViewEvent("PageView", "HomeTab", requireContext(), true)
    }

    /**
     * Each LiveData is passed, with the shared progress view, to handleResponse, and its block
     * receives the loaded value. The two wishlist observers depend on the fields that
     * wishListCallBack set before the request.
     */
    private fun attachObserver() {
        handleResponse(
            viewModel.homeScreenListItemLiveData, requireView().findViewById(R.id.progress)
        ) {
            // The first list entry that carries colour data, and likewise the first that carries
            // print data, is stored in Consts for the search filters. Entries after the first
            // match are ignored.
            it.firstOrNull { it.colorInfo != null }?.let {
                it.colorInfo?.let { colorsInfo ->
                    Consts.evinentSearchFilterColors = colorsInfo
                }
            }

            it.firstOrNull { it.printInfo != null }?.let {
                it.printInfo?.let { printInfo ->
                    Consts.evinentSearchFilterPrint = printInfo
                }
            }

            // Inactive entries are dropped and the rest are sorted by priority ascending. sortedBy
            // places entries with a null priority before all others. For example, priorities 3,
            // null and 1 render as null, 1, 3.
            val homeScreenListItems: List<HomeScreenListItem> =
                it.filter { item -> item.active }.sortedBy { item -> item.priority }
            // Clearing the old views, timers and product list before rebuilding means a repeated
            // emission, such as after returning to this screen, replaces the blocks instead of
            // adding a second copy of them.
            requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews)?.removeAllViews()
            cancelBannerTimers()
            homeProducts.clear()
            initUi(homeScreenListItems)
        }

        handleResponse(
            viewModel.newProductListLiveData, requireView().findViewById(R.id.progress)
        ) {
            updateProducts(it)
        }
        handleResponse(
            viewModel.shoppingConsultantLiveData, requireView().findViewById(R.id.progress)
        ) {
        }
        handleResponse(viewModel.blogsLiveData, requireView().findViewById(R.id.progress)) {
            setArticles(it)
        }
        handleResponse(
            viewModel.addToWishListLiveData, requireView().findViewById(R.id.progress)
        ) {
            // This only changes the flag in memory on the item the user tapped and redraws that
            // one row. The list is not reloaded.
            wishListItem?.extensionAttributes?.isWishlist = 1
            wishlistRecyclerView?.adapter?.notifyItemChanged(wishListItemPosition)
        }
        handleResponse(
            viewModel.removeFromWishListLiveData, requireView().findViewById(R.id.progress)
        ) {
            wishListItem?.extensionAttributes?.isWishlist = 0
            wishlistRecyclerView?.adapter?.notifyItemChanged(wishListItemPosition)
        }
    }

    /**
     * Stores one product response under the priority of every product block it matches. A block
     * matches when its comma-free or comma-separated skus string contains, case-insensitively, the
     * sku of any item in the response. For example, skus "ABC-1,XYZ-2" matches an item with sku
     * "abc-1".
     */
    private fun updateProducts(productListRS: ProductListRS) {
        // Responses are only stored while fewer entries exist than product blocks. Once the counts
        // are equal, later responses only trigger another loadProductBlock.
        if (Consts.productItems.size < homeProducts.size) {
            homeProducts.forEach {
                // A null item sku becomes the text "null" through toString(), so it only matches a
                // skus string that contains "null".
                val config = productListRS.productItems?.firstOrNull { item ->
                    it.skus?.lowercase(Locale.ROOT)
                        ?.contains(item.sku?.lowercase(Locale.ROOT).toString()) == true
                }

                if (config != null) {
                    Consts.productItems[it.priority ?: 0] = productListRS
                }
            }
        }

        // Nothing is drawn until every product block has a stored response. With three product
        // blocks, the first two responses only fill the map, and the third fills all three lists
        // at once.
        if (Consts.productItems.size == homeProducts.size) {
            loadProductBlock()
        }
    }

    /**
     * Adds one view per entry in list order, chosen by type. Types not listed in the when are
     * skipped without adding a view.
     */
    private fun initUi(listItems: List<HomeScreenListItem>) {
        requireView().findViewById<LinearLayoutCompat>(R.id.allLayout)?.visible()
        listItems.forEach { item ->
            when (item.type) {
                "subBanner" -> loadSubBanner(item)
                "topBanner" -> loadTopBanner(item)
                "block_type_1" -> loadBlock1(item)
                "block_type_10" -> loadBlock10(item)
                "momTalk" -> loadMomTalk(item)
                "product_block" -> {
                    // The block must be added to homeProducts before loadProductView runs, because
                    // that method takes its title from homeProducts.last().
                    homeProducts.add(item)
                    loadProductView(item, item.priority ?: 0)
                    viewModel.getHomeProducts(item)
                    // If Consts.productItems already holds as many entries as there are product
                    // blocks, for example from an earlier load, the blocks are filled at once from
                    // those stored responses without waiting for the new request.
                    if (Consts.productItems.size == homeProducts.size) {
                        loadProductBlock()
                    }
                }
                "option_timer" -> loadOptionTimer(item)
                "allAboutMom" -> viewModel.getNewProducts(item)
                "block_type_3" -> loadBlock3(item)
                "block_type_4" -> loadBlock4(item)
                "block_type_5" -> loadBlock5(item)
                "block_type_6" -> loadBlock6(item)
                "block_type_7" -> loadBlock7(item)
                // block type 8 shares the block 7 layout
                "block_type_8" -> loadBlock7(item)
                "block_type_9" -> loadBlock9(item)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btSearch).setOnClickListener {
            findNavController().navigate(R.id.newAdvancedSearchFragment)
        }
    }

    /**
     * Shows only the first item's image. The image is clickable only when that item has a
     * category, and with no items the view is added with no image.
     */
    private fun loadTopBanner(homeScreenItem: HomeScreenListItem) {
        val blockView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_top_banner, null)
        val btnTopBanner: AppCompatImageView = blockView.findViewById(R.id.btnOffer)

        val imageItem = homeScreenItem.items.firstOrNull()
        if (imageItem != null) {
            Glide.with(requireActivity()).load(imageItem.url).into(btnTopBanner)
            if (imageItem.category_id != null) btnTopBanner.setOnClickListener {
                openProductList(
                    ProductListPageRequest.CATEGORY, imageItem.category_id, imageItem.params,imageItem.sortOrder,
                )
            }
        }
        btnTopBanner.visible(homeScreenItem.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * A swipeable banner pager with page dots, one page per item. Adapter positions line up with
     * homeScreenItem.items because the adapter items are built from that list one to one and in
     * the same order.
     */
    private fun loadSubBanner(homeScreenItem: HomeScreenListItem) {
        val blockView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_sub_banner, null)
        val vp2Offers: ViewPager2 = blockView.findViewById(R.id.vp2Offers)
        val dotsIndicator = blockView.findViewById<SpringDotsIndicator>(R.id.dotsIndicator)

        val adapterItems = homeScreenItem.items.map {
            ImageAdapterItem(
                it.url ?: "",
                MediaType.getTypeForHome(it.type),
                it.category_id
            )
        }
        val adapter = FlexibleAdapter(adapterItems)


        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            val item: HomeScreenItem = homeScreenItem.items.get(position)
            // A promo page item opens the promo screen, passing the item's title as the
            // orientation and its fileName as the code, each defaulting to an empty string. Any
            // other item opens the product list for its category.
            if (item.promoPageType == "PROMOPAGE") {
                val orientation = item.title ?: ""
                val code = item.fileName ?: ""
                val action =
                    HomeFragmentDirections.actionHomeFragmentToRamadanHomeFragment(orientation, code)
                findNavController().navigate(action)
            } else {
                openProductList(
                    ProductListPageRequest.CATEGORY,
                    homeScreenItem.items[position].category_id,
                    homeScreenItem.items[position].params,
                    homeScreenItem.items[position].sortOrder
                )
            }
            true
        }

        vp2Offers.adapter = adapter
        dotsIndicator.setViewPager2(vp2Offers)
        vp2Offers.visible(homeScreenItem.active)
        dotsIndicator.visible(homeScreenItem.active)

        // After 100 ms, once the pager has been laid out, the current page is set again and the
        // dots are attached again so that the indicator matches the pager. The adapter check skips
        // this if the pager has lost its adapter in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (vp2Offers.adapter != null) {
                vp2Offers.setCurrentItem(vp2Offers.currentItem, true)
                dotsIndicator.setViewPager2(vp2Offers)
            }
        }, 100)

        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }


    private fun loadShopByBrand(item: HomeScreenListItem) {

    }

    /**
     * A titled grid of categories. A title image wins over the text title; if both are empty,
     * neither branch runs and the layout's default title visibility stays.
     */
    private fun loadBlock1(blockOne: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_1,
            null)

        if (blockOne.titleImage?.isNotEmpty() == true) {
            blockView.findViewById<ImageView>(R.id.blockTypeOneTitleImg).apply {
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).data(blockOne.titleImage).target(this)
                    .build()
                imageLoader.enqueue(request)
            }
            blockView.findViewById<TextView>(R.id.blockTypeOneTitle).gone()
        } else if (blockOne.blockName?.isNotEmpty() == true) {
            blockView.findViewById<TextView>(R.id.blockTypeOneTitle).text = blockOne.blockName
            blockView.findViewById<TextView>(R.id.blockTypeOneTitle).visible()
            blockView.findViewById<ImageView>(R.id.blockTypeOneTitleImg).gone()
        }

        loadTopCategories(blockOne, blockView)

        blockView.visible(blockOne.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * Fills every product block whose stored response has at least one item matching its skus. A
     * block with no stored response, no match or no registered list is left with its spinner
     * showing.
     */
    private fun loadProductBlock() {
        homeProducts.forEach {
            if (Consts.productItems[it.priority ?: 0]?.productItems?.firstOrNull { item ->
                    it.skus?.lowercase(Locale.ROOT)
                        ?.contains(item.sku?.lowercase(Locale.ROOT).toString()) == true
                } != null) {
                productProgresses[it.priority ?: 0]?.hide()
                // return@forEach skips only this block and moves on to the next one.
                val view = productItemList[it.priority ?: 0] ?: return@forEach

                view.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                // The decoration is added only once, because this method can run again for the
                // same list and each call would otherwise add another 8-pixel gap.
                if (view.itemDecorationCount == 0) {
                    view.addItemDecoration(
                        FlexibleItemDecoration(view.context).withRightEdge(true).withOffset(8)
                    )
                }

                // All items of the stored response are shown, not only those whose sku matched,
                // and a null item list gives an empty adapter.
                val adapter = FlexibleAdapter(Consts.productItems[it.priority ?: 0]?.productItems?.map { item ->
                    NewProductsAdapterItem(
                        item,
                        wishListCallBack,
                        screenWidth,
                        PrefsKey.isGuestUser,
                        view
                    )
                })

                adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                    val item =
                        adapter.currentItems.getOrNull(position) as NewProductsAdapterItem?
                            ?: return@OnItemClickListener true

                    // Opens product details by sku. A product without a sku is passed as an empty
                    // string.
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToProductDetails(
                            item.productItem?.sku ?: ""
                        )
                    )

                    return@OnItemClickListener true
                }

                view.adapter = adapter
            }
        }
    }

    /**
     * Adds an empty product block, with title, spinner and an optional View All link, and
     * registers its spinner and list under the priority so that loadProductBlock can fill them
     * later.
     */
    private fun loadProductView(homescreenListItem: HomeScreenListItem, priority: Int) {
        val layoutInflater: LayoutInflater =
            LayoutInflater.from(getContext())
        val blockView: View =
            layoutInflater.inflate(R.layout.layout_product_block, null, false)
        val productBlockTitle: TextView = blockView.findViewById(R.id.productBlockTitle)
        val productSimpleProgressBar: ProgressBar = blockView.findViewById(R.id.simpleProgressBar)
        val productBlockItemList: RecyclerView = blockView.findViewById(R.id.productBlockItemList)
        val tvViewAll: TextView = blockView.findViewById(R.id.tvViewAll)

        // View All is shown only when the block has a category, which is what openProductList
        // navigates to.
        if (homescreenListItem.category_id != null) {
            tvViewAll.visible()
        } else tvViewAll.gone()

        productBlockItemList.tag = priority
        tvViewAll.setOnClickListener{
            openProductList(ProductListPageRequest.CATEGORY, homescreenListItem.category_id,homescreenListItem.params,homescreenListItem.sortOrder)
        }

        productProgresses[priority] = productSimpleProgressBar
        // The priority is used as the view id and tag, so two blocks with the same priority get
        // views with the same id.
        productBlockItemList.id = priority
        productItemList[priority] = productBlockItemList
        productBlockTitle.text = homeProducts.last().heading

        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * A single image with an optional heading, description and button, where the image, the button
     * and the whole block all open the same category list.
     */
    private fun loadBlock3(blockThree: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_3,
            null)

        blockView.findViewById<ImageView>(R.id.momMeImage).apply {
            val imageLoader = Coil.imageLoader(context)
            val request =
                ImageRequest.Builder(context).data(blockThree.url).target(this).build()
            imageLoader.enqueue(request)
        }

        if (blockThree.heading.isNullOrEmpty()) {
            blockView.findViewById<TextView>(R.id.momMeTitle).gone()
        } else {
            blockView.findViewById<TextView>(R.id.momMeTitle).text = blockThree.heading
            blockView.findViewById<TextView>(R.id.momMeTitle).visible()
        }

        // An empty description hides the text. Otherwise only the text is set and the visibility
        // stays as the layout declares it.
        if (blockThree.description.isNullOrEmpty()) {
            blockView.findViewById<TextView>(R.id.momMeDescription).gone()
        } else {
            blockView.findViewById<TextView>(R.id.momMeDescription).text =
                blockThree.description
        }

        if (blockThree.buttonText != null) {
            blockView.findViewById<MaterialButton>(R.id.btMomMe).text = blockThree.buttonText
        } else {
            blockView.findViewById<MaterialButton>(R.id.btMomMe).gone()
        }

        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException for anything else. Nothing in this method catches it, so a bad
        // colour stops the block from being added.
        if (blockThree.buttonColour != null) {
            blockView.findViewById<MaterialButton>(R.id.btMomMe)
                .setTextColor(ColorStateList.valueOf(Color.parseColor(blockThree.buttonColour)))
        }

        if (blockThree.buttonBackgroundColour != null) {
            blockView.findViewById<MaterialButton>(R.id.btMomMe).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(blockThree.buttonBackgroundColour))
        }

        blockView.visible(blockThree.active)

        // The three listeners open the list only when a category is set; without one a tap does
        // nothing.
        blockView.findViewById<MaterialButton>(R.id.btMomMe).setOnClickListener {
            if (blockThree.category_id != null) openProductList(
                ProductListPageRequest.CATEGORY, blockThree.category_id,blockThree.params,blockThree.sortOrder
            )
        }

        blockView.findViewById<ImageView>(R.id.momMeImage).setOnClickListener {
            if (blockThree.category_id != null) openProductList(
                ProductListPageRequest.CATEGORY, blockThree.category_id,blockThree.params,blockThree.sortOrder
            )
        }

        blockView.setOnClickListener {
            if (blockThree.category_id != null) {
                openProductList(
                    ProductListPageRequest.CATEGORY, blockThree.category_id,blockThree.params,blockThree.sortOrder
                )
            }
        }
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * A single full-width image that opens its category when tapped.
     */
    private fun loadBlock4(blockFour: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_4,
            null)

        blockView.findViewById<ImageView>(R.id.blockFourImage).apply {
            val imageLoader = Coil.imageLoader(context)
            val request =
                ImageRequest.Builder(context).data(blockFour.url).target(this).build()
            imageLoader.enqueue(request)
        }

        blockView.visible(blockFour.active)

        blockView.setOnClickListener {
            if (blockFour.category_id != null) {
                openProductList(
                    ProductListPageRequest.CATEGORY, blockFour.category_id,blockFour.params,blockFour.sortOrder
                )
            }
        }
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * A heading or title image, a description and a horizontal list of items, each item opening
     * its own category.
     */
    private fun loadBlock5(blockFive: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_5,
            null)

        if (blockFive.titleImage?.isNotEmpty() == true) {
            blockView.findViewById<ImageView>(R.id.blockTypeFiveTitleImg).apply {
                val imageLoader = Coil.imageLoader(context)
                val request =
                    ImageRequest.Builder(context).data(blockFive.titleImage).target(this)
                        .build()
                imageLoader.enqueue(request)
            }
            blockView.findViewById<TextView>(R.id.blockTypeFiveTitle).gone()
        } else if (blockFive.heading.isNullOrEmpty().not()) {
            blockView.findViewById<TextView>(R.id.blockTypeFiveTitle).text = blockFive.heading
            blockView.findViewById<TextView>(R.id.blockTypeFiveTitle).visible()
            blockView.findViewById<ImageView>(R.id.blockTypeFiveTitleImg).gone()
        }

        blockView.findViewById<TextView>(R.id.blockTypeFiveDescription).text =
            blockFive.description
        if (blockFive.description.isNullOrEmpty()) {
            blockView.findViewById<TextView>(R.id.blockTypeFiveDescription).gone()
        } else {
            blockView.findViewById<TextView>(R.id.blockTypeFiveDescription).visible()
        }

        val itemList: RecyclerView =
            blockView.findViewById(R.id.blockTypeFiveItemList)
        itemList.apply {
            this.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            if (this.itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(context).withRightEdge(true).withOffset(8)
                )
            }

            newProductAdapter
            val adapter = FlexibleAdapter(
                blockFive.items.map {
                    ProductBlock5AdapterItem(it, clickItemCallBack)
                }
            )
            // The getOrNull check keeps the position within the adapter's items. Because the
            // adapter was built one to one from blockFive.items, the same position then indexes
            // the source item.
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                if ((adapter.currentItems.getOrNull(position) as ProductBlock5AdapterItem?) != null) {
                    openProductList(
                        ProductListPageRequest.CATEGORY,
                        blockFive.items[position].category_id,
                        blockFive.items[position].params,
                        blockFive.items[position].sortOrder
                    )
                }

                return@OnItemClickListener true
            }

            this.adapter = adapter
        }

        blockView.visible(blockFive.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * Like block 5, but with an optional background colour and an edge-to-edge item spacing of 4
     * pixels on both sides.
     */
    private fun loadBlock6(blockSix: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_6,
            null)

        if (blockSix.titleImage?.isNotEmpty() == true) {
            blockView.findViewById<ImageView>(R.id.blockTypeSixTitleImg).apply {
                val imageLoader = Coil.imageLoader(context)
                val request =
                    ImageRequest.Builder(context).data(blockSix.titleImage).target(this).build()
                imageLoader.enqueue(request)
            }
            blockView.findViewById<TextView>(R.id.blockTypeSixTitle).gone()
        } else if (blockSix.heading.isNullOrEmpty().not()) {
            blockView.findViewById<TextView>(R.id.blockTypeSixTitle).text = blockSix.heading
            blockView.findViewById<TextView>(R.id.blockTypeSixTitle).visible()
            blockView.findViewById<ImageView>(R.id.blockTypeSixTitleImg).gone()
        }

        blockView.findViewById<TextView>(R.id.blockTypeSixDescription).text =
            blockSix.description


        // The same parseColor rule as in block 3 applies: an unparsable colour throws and the
        // block is not added.
        if (blockSix.backgroundColour != null) {
            blockView.findViewById<LinearLayout>(R.id.layoutBlock6).background =
                ColorDrawable(
                    Color.parseColor(blockSix.backgroundColour)
                )
        }

        if (blockSix.description.isNullOrEmpty()) {
            blockView.findViewById<TextView>(R.id.blockTypeSixDescription).gone()
        } else {
            blockView.findViewById<TextView>(R.id.blockTypeSixDescription).visible()
        }

        val itemList: RecyclerView = blockView.findViewById(R.id.blockTypeSixItemList)
        itemList.apply {
            this.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            if (this.itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(context).withLeftEdge(true).withOffset(4)
                        .withRightEdge(true).withOffset(4)
                )
            }

            newProductAdapter
            val adapter = FlexibleAdapter(blockSix.items.map {
                ProductBlock6AdapterItem(
                    it, requireContext(), clickItemCallBack,screenWidth
                )
            })
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                if ((adapter.currentItems.getOrNull(position) as ProductBlock6AdapterItem?) != null) {
                    openProductList(
                        ProductListPageRequest.CATEGORY,
                        blockSix.items[position].category_id,
                        blockSix.items[position].params,
                        blockSix.items[position].sortOrder

                    )
                }

                return@OnItemClickListener true
            }

            this.adapter = adapter
        }

        blockView.visible(blockSix.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * A title and a two-column grid of items, each opening its own category. Block type 8 is drawn
     * with this method too.
     */
    private fun loadBlock7(blockSeven: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_7,
            null)

        if (blockSeven.titleImage?.isNotEmpty() == true) {
            blockView.findViewById<ImageView>(R.id.blockTypeSevenTitleImg).apply {
                val imageLoader = Coil.imageLoader(context)
                val request =
                    ImageRequest.Builder(context).data(blockSeven.titleImage).target(this)
                        .build()
                imageLoader.enqueue(request)
            }
            blockView.findViewById<TextView>(R.id.blockTypeSevenTitle).gone()
        } else if (blockSeven.heading.isNullOrEmpty().not()) {
            blockView.findViewById<TextView>(R.id.blockTypeSevenTitle).text = blockSeven.heading
            blockView.findViewById<TextView>(R.id.blockTypeSevenTitle).visible()
            blockView.findViewById<ImageView>(R.id.blockTypeSevenTitleImg).gone()
        }

        val itemList: RecyclerView = blockView.findViewById(R.id.blockTypeSevenItemList)
        itemList.apply {
            this.layoutManager =
                GridLayoutManager(context, 2)

            if (this.itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(context).withOffset(5)
                )
            }

            newProductAdapter
            val adapter = FlexibleAdapter(blockSeven.items.map {
                ProductBlock7AdapterItem(
                    it, requireContext(), clickItemCallBack,screenWidth
                )
            })
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                if ((adapter.currentItems.getOrNull(position) as ProductBlock7AdapterItem?) != null) {
                    openProductList(
                        ProductListPageRequest.CATEGORY,
                        blockSeven.items[position].category_id,
                        blockSeven.items[position].params,
                        blockSeven.items[position].sortOrder
                    )
                }

                return@OnItemClickListener true
            }

            this.adapter = adapter
        }
        blockView.visible(blockSeven.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    private fun loadExclusiveBrands(homeScreenListItem: HomeScreenListItem) {
    }

    private fun loadToyStoreByAge(homeScreenListItem: HomeScreenListItem) {
    }

    private fun loadRamadanHighlights(homeScreenListItem: HomeScreenListItem) {
    }

    private fun loadMomAndBabyStore(homeScreenListItem: HomeScreenListItem) {
    }

    private fun loadToyStoreByBrand(homeScreenListItem: HomeScreenListItem) {
    }

    /**
     * A title, one large main image taken from the first item and a two-column grid of the
     * remaining items.
     */
    private fun loadBlock9(blockNine: HomeScreenListItem) {
        val blockView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_9,
            null)

        if (blockNine.titleImage?.isNotEmpty() == true) {
            blockView.findViewById<ImageView>(R.id.blockTypeNineTitleImg).apply {
                val imageLoader = Coil.imageLoader(context)
                val request =
                    ImageRequest.Builder(context).data(blockNine.titleImage).target(this)
                        .build()
                imageLoader.enqueue(request)
            }
            blockView.findViewById<TextView>(R.id.blockTypeNineTitle).gone()
        } else if (blockNine.heading.isNullOrEmpty().not()) {
            blockView.findViewById<TextView>(R.id.blockTypeNineTitle).text = blockNine.heading
            blockView.findViewById<TextView>(R.id.blockTypeNineTitle).visible()
            blockView.findViewById<ImageView>(R.id.blockTypeNineTitleImg).gone()
        }

        val blockTypeNineMainImage: ImageView =
            blockView.findViewById(R.id.blockTypeNineMainImage)

        val imageLoader = Coil.imageLoader(blockTypeNineMainImage.context)
        // With no items the main image gets no data. The first item is the main image and
        // does not appear in the grid.
        val request =
            ImageRequest.Builder(blockTypeNineMainImage.context).data(blockNine.items.firstOrNull()?.url)
                .target(blockTypeNineMainImage).build()
        imageLoader.enqueue(request)

        blockView.findViewById<AppCompatImageView>(R.id.blockTypeNineMainImage).setOnClickListener {
            if (blockNine.items.isNotEmpty()) openProductList(
                ProductListPageRequest.CATEGORY, blockNine.items[0].category_id,blockNine.items[0].params,blockNine.items[0].sortOrder
            )
        }

        // The first item is shown as the main image, the rest go into the grid
        val otherItems = blockNine.items.drop(1)
        val itemList: RecyclerView = blockView.findViewById(R.id.blockTypeNineItemList)
        itemList.apply {
            this.layoutManager =
                GridLayoutManager(context, 2)

            if (this.itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(context).withOffset(5)
                )
            }

            newProductAdapter
            val adapter = FlexibleAdapter(
                otherItems.map {
                    ProductBlock7AdapterItem(
                        it, requireContext(), clickItemCallBack,screenWidth
                    )
                }
            )
            // Grid positions index otherItems, not blockNine.items. With five items, grid position
            // 2 is otherItems[2], which is items[3].
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
                if ((adapter.currentItems.getOrNull(position) as ProductBlock7AdapterItem?) != null) {
                    openProductList(
                        ProductListPageRequest.CATEGORY, otherItems[position].category_id,otherItems[position].params,otherItems[position].sortOrder
                    )
                }

                return@OnItemClickListener true
            }

            this.adapter = adapter
        }

        blockView.visible(blockNine.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * Like the sub banner but without the promo page branch: every page opens the product list of
     * its item's category.
     */
    private fun loadBlock10(blockTen: HomeScreenListItem) {

        val blockView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_type_10, null)
        val vp2Offers: ViewPager2 = blockView.findViewById(R.id.vp2Offers)
        val dotsIndicator = blockView.findViewById<SpringDotsIndicator>(R.id.dotsIndicator)

        val adapterItems = blockTen.items.map {
            ImageAdapterItem(
                it.url ?: "",
                MediaType.getTypeForHome(it.type),
                it.category_id
            )
        }
        val adapter = FlexibleAdapter(adapterItems)

        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            openProductList(
                ProductListPageRequest.CATEGORY, blockTen.items[position].category_id,blockTen.items[position].params,blockTen.items[position].sortOrder
            )


            true
        }

        vp2Offers.adapter = adapter
        dotsIndicator.setViewPager2(vp2Offers)
        vp2Offers.visible(blockTen.active)
        dotsIndicator.visible(blockTen.active)
        Handler(Looper.getMainLooper()).postDelayed({
            if (vp2Offers.adapter != null) {
                vp2Offers.setCurrentItem(vp2Offers.currentItem, true)
                dotsIndicator.setViewPager2(vp2Offers)
            }
        }, 100)

        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * Shows the first item's image with an optional title and description. The tap target is the
     * URL of the entry named "MOM Talk" in the static pages config, not the block's own data.
     */
    private fun loadMomTalk(momTalk: HomeScreenListItem) {
        val blockView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_block_mom_talk, null)

        val item = momTalk.items.firstOrNull()
        if (item != null) {
            blockView.findViewById<ImageView>(R.id.ivMomTalk).apply {
                val imageLoader = Coil.imageLoader(context)
                val request =
                    ImageRequest.Builder(context).data(item.url).target(this).build()
                imageLoader.enqueue(request)
            }
        }

        blockView.findViewById<ImageView>(R.id.ivMomTalk).visible(momTalk.active)

        blockView.findViewById<ImageView>(R.id.ivMomTalk).setOnClickListener {
            val config = PrefsKey.staticPagesConfig
            val json = Gson()

            // Gson returns null for a null JSON string, and the let below then skips the tap. A
            // config with no entry named "MOM Talk", compared ignoring case, also does nothing.
            val staticPageResponse = json.fromJson(
                config, StaticPageResponse::class.java
            )

            staticPageResponse?.let {
                val item = it.firstOrNull { type ->
                    type.name?.equals("MOM Talk", ignoreCase = true) == true
                } ?: return@setOnClickListener
                item.url?.let {
                    // The flag is set before the web view activity starts, so that it is already
                    // true when the web view reads it.
                    Consts.IS_FROM_JOIN_COMMUNITY = true
                    requireActivity().let { fa ->
                        if (item.url is String) fa.startActivity(
                            Intent(
                                fa, WebViewActivity::class.java
                            ).putExtra("EXTRA", item.url)
                        )
                        else fa.startActivity(
                            Intent(
                                fa, WebViewActivity::class.java
                            ).putExtra("EXTRA", toJson(item.url))
                        )
                    }
                }
            }
        }

        momTalk.description?.let {
            blockView.findViewById<TextView>(R.id.tvMomTalkDescription).text = it
        }

        momTalk.heading?.let {
            blockView.findViewById<TextView>(R.id.tvMomTalkTitle).text = it
        }

        blockView.visible(momTalk.active)
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    /**
     * Fills a timed offer banner from the block's first item and starts its countdown. Any
     * exception inside the try, including bad colours, missing dates or unparsable dates, is
     * logged and the block is still added, only without the parts that were not yet set.
     */
    private fun loadOptionTimer(homeScreenItem: HomeScreenListItem) {

        val layoutInflater: LayoutInflater = LayoutInflater.from(requireContext())
        val blockView: View = layoutInflater.inflate(R.layout.option_timer_layout, null)


        val image: ImageView = blockView.findViewById(R.id.image)
        val title: TextView = blockView.findViewById(R.id.title)
        val description: TextView = blockView.findViewById(R.id.description)
        val offerCode: TextView = blockView.findViewById(R.id.offer_code)
        val offerLabel: TextView = blockView.findViewById(R.id.offer_label)
        val t1: TextView = blockView.findViewById(R.id.t1)
        val t1Label: TextView = blockView.findViewById(R.id.t1_label)
        val t2: TextView = blockView.findViewById(R.id.t2)
        val t2Label: TextView = blockView.findViewById(R.id.t2_label)
        val t3: TextView = blockView.findViewById(R.id.t3)
        val t3Label: TextView = blockView.findViewById(R.id.t3_label)

        // The block uses only the first item. When `items` is null or empty the block is not
        // added at all.
        val item = homeScreenItem.items?.firstOrNull() ?: return

        try {


            if (item.bannerColor.isNullOrEmpty() == false) image.setBackgroundColor(Color.parseColor(item.bannerColor))

            if (item.title.isNullOrEmpty() == false) {
                title.text = item.title
                title.visible()
            }

            if (item.subtitle.isNullOrEmpty() == false) {
                description.text = item.subtitle
                description.visible()
            }

            if (item.offerCode.isNullOrEmpty() == false) {
                offerCode.text = getString(R.string.use_code, item.offerCode)
                offerCode.visible()
            }

            if (item.offerCodeBgColor.isNullOrEmpty() == false) offerCode.setBackgroundColor(
                Color.parseColor(item.offerCodeBgColor)
            )

            if (item.offerCodeColor.isNullOrEmpty() == false) offerCode.setTextColor(
                Color.parseColor(
                    item.offerCodeColor
                )
            )

            Log.e("TIMER_BANNER", "start date : " + item.offerStartDate)
            Log.e("TIMER_BANNER", "end date : " + item.offerEndDate)
            // The offer dates are parsed in the device's default time zone. runTimer builds its
            // "now" so that it can be compared with these parsed values.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val starTime = item.offerStartDate
            val endTime = item.offerEndDate
            val startDate = dateFormat.parse(starTime)
            val endDate = dateFormat.parse(endTime)

            Log.e("TIMER_BANNER", "start date FORMATTED : " + startDate)
            Log.e("TIMER_BANNER", "end date FORMATTED : " + endDate)

            val startTimerLabel = item.startTimerLabel ?: ""
            val endTimerLabel = item.endTimerLabel ?: ""

            // This always starts with the start-date countdown. runTimer itself moves on to the
            // end date when the start has already passed.
            runTimer(
                startDate,
                startTimerLabel,
                endDate,
                endTimerLabel,
                offerLabel,
                t1Label,
                t2Label,
                t3Label,
                t1,
                t2,
                t3,
                true
            )


        } catch (e: Exception) {
            Log.e("TIMER_BANNER", "Exception : " + e.message)
        }
        requireView().findViewById<LinearLayoutCompat>(R.id.dynamicViews).addView(blockView)
    }

    // Counts down to the offer start; once that has passed, counts down to the offer end.
    fun runTimer(
        startDate: Date,
        startTimerLabel: String,
        endDate: Date,
        endTimerLabel: String,
        offerLabel: TextView,
        t1Label: TextView,
        t2Label: TextView,
        t3Label: TextView,
        t1: TextView,
        t2: TextView,
        t3: TextView,
        isStartDate: Boolean
    ) {

        // The current time is formatted as wall-clock time in Asia/Dubai and then parsed back in
        // the device's zone. As a result, "now" compares correctly with offer dates written in
        // Dubai time. For example, a device on UTC at 10:00 gets a "now" of 14:00.
        try {
            val tz = TimeZone.getTimeZone("Asia/Dubai")
            val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            parser.timeZone = tz
            val date = parser.format(Calendar.getInstance().time)
            val now = dateFormat.parse(date)

            Log.e("TIMER_BANNER", "NOW : " + now)
            var diff: Long = 0

            val timerDate: Date
            if (isStartDate) {
                offerLabel.text = startTimerLabel
                diff = startDate.time - now.time
                Log.e("TIMER_BANNER", "---------------STARTS IN TIMER ------------" + diff)

                timerDate = startDate
            } else {
                offerLabel.text = endTimerLabel
                diff = endDate.time - now.time

                Log.e("TIMER_BANNER", "---------------ENDS IN TIMER ------------" + diff)
                timerDate = endDate
            }

            // toSeconds truncates toward zero. A diff of 90,500 ms gives 90 seconds and a 90,000
            // ms timer, and any diff between -999 and 999 ms gives 0, which still starts a timer
            // of zero length.
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(diff)
            Log.e("TIMER_BANNER", "DIFF SECONDS : " + seconds)
            if (seconds >= 0) {
                // The timer receives both dates, both labels and all the views together with this
                // fragment, so the countdown views and phase data travel with it.
                val countDownTimer: CountDownTimer = BannerCountDownTimer(parser,
                    dateFormat,
                    timerDate,
                    t1Label,
                    this@HomeFragment,
                    t2Label,
                    t3Label,
                    t1,
                    t2,
                    t3,
                    isStartDate,
                    startDate,
                    startTimerLabel,
                    endDate,
                    endTimerLabel,
                    offerLabel,
                    seconds * 1000)
                countDownTimer.start()
                // Each started timer is recorded so that cancelBannerTimers can stop it.
                bannerTimers.add(countDownTimer)
            } else if (isStartDate.equals(true)) {
                runTimer(startDate,
                    startTimerLabel,
                    endDate,
                    endTimerLabel,
                    offerLabel,
                    t1Label,
                    t2Label,
                    t3Label,
                    t1,
                    t2,
                    t3,
                    false)
            }

        } catch (e: ParseException) {
            Log.e("TIMER_BANNER", "date ParseException " + e.message)
            e.printStackTrace()
        }

    }

    private fun setNewProducts(productListRS: ProductListRS) {
        Log.d("", "" + productListRS)
    }

    /**
     * Fills block 1's category grid: three columns, items ordered by SectionComparator, and each
     * cell opening its item's category.
     */
    private fun loadTopCategories(homeScreenItem: HomeScreenListItem, blockView: View) {
        val topCategoryRecyclerView: RecyclerView = blockView.findViewById(R.id.blockTypeOneItemList)
        topCategoryRecyclerView.apply {
            this.layoutManager = GridLayoutManager(context, 3)
            val adapter = FlexibleAdapter(
                homeScreenItem.items.sortedWith(SectionComparator())
                    .map {
                        // The metrics are read again for every item, and each item receives the
                        // screen width in pixels.
                        val displayMetrics = DisplayMetrics()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            requireActivity().display?.getRealMetrics(displayMetrics)
                        } else {
                            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                        }
                        HomeCategoryAdapterItem(
                            it, displayMetrics.widthPixels
                        )
                    }
            )

            // The item is read from the adapter's current items rather than from
            // homeScreenItem.items, because the adapter holds the sorted order and the source list
            // does not.
            adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->

                openProductList(
                    ProductListPageRequest.CATEGORY,
                    (adapter.currentItems[position] as HomeCategoryAdapterItem).homeScreenItem.category_id,
                    (adapter.currentItems[position] as HomeCategoryAdapterItem).homeScreenItem.params,
                    (adapter.currentItems[position] as HomeCategoryAdapterItem).homeScreenItem.sortOrder
                )

                return@OnItemClickListener true
            }
            this.adapter = adapter
            setGridItemDecoration(
                3, resources.getDimension(R.dimen.margin_small_xx).toInt(), 0, false
            )
        }

        blockView.visible(homeScreenItem.active)
    }

    /**
     * Opens the product list page. A null category is sent as "0", and the two empty strings fill
     * the request's next two fields.
     */
    fun openProductList(from : Int , s : String? , itemParams : Map<String,String>? = null,sortOrder: Map<String, String>? =null) {
        findNavController().navigate(
            HomeFragmentDirections.actionHomeFragmentToProductListFragment(
                ProductListPageRequest(
                    from, s ?: "0", "",
                    "",
                    itemParams,
                    sortOrder,
                )
            )
        )
    }

    override fun onDestroyView() {
        // The timers are cancelled before the view is destroyed, because they hold the banner's
        // TextViews.
        cancelBannerTimers()
        super.onDestroyView()
    }

    private fun cancelBannerTimers() {
        bannerTimers.forEach { it.cancel() }
        bannerTimers.clear()
    }

    override fun onResume() {
        super.onResume()
        // In-app messages are requested on every resume, and only while the fragment is attached
        // to a context.
        context?.let { MoEInAppHelper.getInstance().showInApp(it) }
    }

    /**
     * Fills the horizontal articles list from the blog response. A null item list gives an empty
     * adapter, and tapping an article with a URL opens it in the web view.
     */
    private fun setArticles(blogResponse: BlogResponse) {
        val rvArticles: RecyclerView = requireView().findViewById<RecyclerView>(R.id.rvArticles)
        rvArticles.layoutManager =
            LinearLayoutManager(rvArticles.context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration is added only once, because this method runs again each time the blogs
        // LiveData redelivers to a new view.
        if (rvArticles.itemDecorationCount == 0) {
            rvArticles.addItemDecoration(
                FlexibleItemDecoration(rvArticles.context).withRightEdge(true).withOffset(8)
            )
        }

        val adapter = FlexibleAdapter(blogResponse.items?.map {
            ArticleAdapterItem(it)
        })

        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->

            val item = (adapter.currentItems.getOrNull(position) as ArticleAdapterItem?)
                ?: return@OnItemClickListener true
            item.blogItem?.url?.let {
                Consts.IS_FROM_JOIN_COMMUNITY = true
                requireActivity().let { fa ->
                    fa.startActivity(
                        Intent(
                            fa, WebViewActivity::class.java
                        ).putExtra("EXTRA", it)
                    )
                }
            }
            return@OnItemClickListener true
        }
        rvArticles.adapter = adapter
    }
}
