/*
 * Hosts the app's navigation graph and owns the shared header bar, bottom navigation and cart
 * badge, which its fragments change through the public show and hide helpers. On creation it adds
 * a destination listener that resets the header widgets for each screen, plus observers that push
 * cart counts from the view models and the session into the badge. Deep links arrive through
 * onNewIntent or the first onResume. handleDeepLink routes known paths directly; for anything else
 * it requests home screen data, and that data's observer parses the stored link against promo and
 * category entries before checkParams builds the product list request. Back presses are filtered
 * by the current destination.
 */
package com.elnotor.mom.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.ui.cart.CartListViewModel
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.core.TabbyDialog
import com.elnotor.mom.ui.home.CategoryListViewModel
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.hideKeyboard
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.visible
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.kibotu.resourceextension.resString
import ru.nikartm.support.ImageBadgeView
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    /**
     * The three view models are scoped to this activity, so fragments that share them with
     * activityViewModels see the same cart and category state.
     */
    private val viewModel: HomeViewModel by viewModels()
    private val cartViewModel: CartListViewModel by viewModels()
    private val catViewModel: CategoryListViewModel by viewModels()
    private var cartTextView: TextView? = null
    /**
     * Set together with wishUpdatedProductItem through updateWishListData and public so that
     * fragments can read the latest wish list change.
     */
    var isWishListUpdated = false
    var wishUpdatedProductItem: ProductItem? = null
    var isRelatedProductWishListUpdated = false
    /**
     * The last deep link received; the home screen data observer in attachObserver parses it again
     * when handleDeepLink could not resolve it directly.
     */
    var link: String? = null

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * setContentView must run before attachObserver and iniUi, because both look up views and the
     * nav host fragment that the layout supplies.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val cache = applicationContext.cacheDir
        // Clears the app's cache directory on every creation of this activity, including
        // recreation after a configuration change.
        cache.deleteRecursively()
        checkPermission()
        attachObserver()
        iniUi()
        sessionManager.refreshAdminToken()
        sessionManager.refreshCategories()
        // Resets the shared product map each time the activity is created, so entries from an
        // earlier instance do not carry over.
        Consts.productItems = HashMap()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
     * request entirely; 101 is the request code passed along with it.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101
                )
            }
        }
    }

    private fun iniUi() {
        // Starts the cart load whose result reaches the badge through cartResponseLiveData in
        // attachObserver.
        viewModel.checkCart()
        findViewById<ImageBadgeView>(R.id.icCart).setOnClickListener {
            val navController = activityNavController
            navController.navigate(R.id.cartListFragment)
        }
        val navView: BottomNavigationView = findViewById(R.id.bottomNavigation)
        // Binds the bottom bar to the same NavController, so selecting a tab navigates and the
        // selected tab follows the current destination.
        navView.setupWithNavController(activityNavController)
        // The menu icon and the back arrow share one slot in the header, so each click handler
        // hides itself and shows the other.
        findViewById<AppCompatImageView>(R.id.icMenu).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.ivBack).visible()
            findViewById<AppCompatImageView>(R.id.icMenu).gone()
            val navController = activityNavController
            navController.navigate(R.id.menuFragment)
        }
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.icMenu).visible()
            findViewById<AppCompatImageView>(R.id.ivBack).gone()
            // Calls the superclass directly, so the exit dialog and the blocked checkout
            // destinations in this class's onBackPressed do not apply to the header arrow.
            super.onBackPressed()
        }
    }


    /**
     * Registers the destination listener first, then the data observers; the observers stay active
     * for the activity's lifecycle.
     */
    private fun attachObserver() {

        // Each block below runs in order and later blocks override earlier ones. For
        // cartListFragment, the base else branch hides the cart, the block at 151 shows it again,
        // and showBackWithTitle then hides it, so the final state is the back arrow, the my_cart
        // title and no cart icon.
        activityNavController.addOnDestinationChangedListener { _, destination, _ ->
            val allowBottomNav =
                destination.id == R.id.homeFragment ||
                        destination.id == R.id.myAccountFragment ||
                        destination.id == R.id.categoryListFragment ||
                        destination.id == R.id.momTalkFragment
            // The bottom bar is shown only for the four top-level destinations tested just above.
            findViewById<BottomNavigationView>(R.id.bottomNavigation).visible(allowBottomNav)

            if (allowBottomNav) {
                findViewById<AppCompatImageView>(R.id.ivBack).gone()
                findViewById<AppCompatImageView>(R.id.icMenu).visible()
                findViewById<AppCompatImageView>(R.id.ivTitle).visible()
                findViewById<AppCompatTextView>(R.id.tvTitle).gone()
                findViewById<ImageBadgeView>(R.id.icCart).visible()
            } else {
                findViewById<AppCompatImageView>(R.id.ivBack).visible()
                findViewById<AppCompatImageView>(R.id.icMenu).gone()
                findViewById<AppCompatImageView>(R.id.ivTitle).gone()
                findViewById<ImageBadgeView>(R.id.icCart).gone()
            }
            // These three screens keep the bottom bar rule above but still take a back arrow
            // instead of the menu icon.
            if (destination.id == R.id.myOrdersFragment || destination.id == R.id.profileFragment || destination.id == R.id.wishListFragment) {
                findViewById<AppCompatImageView>(R.id.ivBack).visible()
                findViewById<AppCompatImageView>(R.id.icMenu).gone()
            }
            // Checkout and confirmation screens lose both the cart and the back arrow, which
            // matches onBackPressed swallowing back on them.
            if (destination.id == R.id.orderConfirmationFragment || destination.id == R.id.tabbyCheckoutFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).gone()
                findViewById<AppCompatImageView>(R.id.ivBack).gone()
            }
            if (destination.id == R.id.productDetailsFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).visible()
            }

            if (destination.id == R.id.myAccountFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).visible()
                findViewById<AppCompatImageView>(R.id.icMenu).visible()
                findViewById<AppCompatImageView>(R.id.ivTitle).visible()
                findViewById<AppCompatTextView>(R.id.tvTitle).gone()
            }
            if (destination.id == R.id.cartListFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).visible()
                findViewById<AppCompatImageView>(R.id.ivBack).visible()
                findViewById<AppCompatImageView>(R.id.ivTitle).gone()
                findViewById<AppCompatTextView>(R.id.tvTitle).visible()
                findViewById<AppCompatImageView>(R.id.icMenu).gone()
            }
            if (destination.id == R.id.tabbyCheckoutFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).gone()
                findViewById<AppCompatImageView>(R.id.ivBack).gone()
                findViewById<AppCompatImageView>(R.id.ivTitle).visible()
                findViewById<AppCompatTextView>(R.id.tvTitle).gone()
                findViewById<AppCompatImageView>(R.id.icMenu).gone()
            }
            // The header is hidden on the payment screen only; every other destination shows it
            // again through the else branch.
            if (destination.id == R.id.checkoutPaymentFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).gone()
                findViewById<AppCompatImageView>(R.id.ivBack).gone()
                findViewById<AppCompatImageView>(R.id.ivTitle).visible()
                findViewById<AppCompatTextView>(R.id.tvTitle).gone()
                findViewById<AppCompatImageView>(R.id.icMenu).gone()
                findViewById<View>(R.id.header).gone()
            } else {
                findViewById<View>(R.id.header).visible()
            }
            // The OTP screen hides every header widget, leaving only the empty header container
            // visible.
            if (destination.id == R.id.guestOTPVerificationForCODFragment) {
                findViewById<ImageBadgeView>(R.id.icCart).gone()
                findViewById<AppCompatImageView>(R.id.ivBack).gone()
                findViewById<AppCompatImageView>(R.id.ivTitle).gone()
                findViewById<AppCompatTextView>(R.id.tvTitle).gone()
                findViewById<AppCompatImageView>(R.id.icMenu).gone()
            }
            // Detail, list, filter and search screens show the back arrow with the logo;
            // showHomeBackAndImage keeps the cart icon, because its default is true.
            if (destination.id == R.id.productDetailsFragment ||
                destination.id == R.id.bundleOptionDropDownFragment ||
                destination.id == R.id.productListFragment ||
                destination.id == R.id.fillerOptionFragment ||
                destination.id == R.id.searchFragment ||
                destination.id == R.id.newProductListFragment ||
                destination.id == R.id.newFilterOptionFragment
            ) {
                showHomeBackAndImage()
            }
            // The free promo screens use the text title and hide the cart icon.
            if (destination.id == R.id.fillerOptionFragment2 || destination.id == R.id.BTSFreeGiftFragment) {
                showBackWithTitle(
                    R.string.free_promo.resString,
                    isCart = false
                )
            }
            if (destination.id == R.id.fillerOptionFragment3 || destination.id == R.id.cartListFragment) {
                showBackWithTitle(
                    R.string.my_cart.resString,
                    isCart = false
                )
            }

            if (destination.id == R.id.fillerOptionFragment3 || destination.id == R.id.cartListFragment) {
                showBackWithTitle(
                    R.string.my_cart.resString,
                    isCart = false
                )
            }
        }
        // Registered cart users get the count from itemsCount, while guests get it from the number
        // of items in the guest cart total further down.
        handleResponse(viewModel.cartResponseLiveData) {
            Log.e("CART COUNT", "HOME cartResponseLiveData")
            updateCartCount(it!!.itemsCount)
        }
        // The session can also carry a cart response, for example after sessionManager.refreshCart
        // in onResume, and its count updates the same badge.
        observe(sessionManager.sessionLiveData) { session ->
            Log.e("CART COUNT", "HOME sessionLiveData")
            session?.cartResponse?.let {
                updateCartCount(it.itemsCount)
            }
        }
        handleResponse(viewModel.guestCartTotalResponseLiveData) {
            Log.e("CART COUNT", "HOME guestCartTotalResponseLiveData")
            updateCartCount(it!!.items.size)
        }
        // Once a guest cart id is available, the guest cart is fetched, and its result lands in
        // guestCartTotalResponseLiveData above.
        handleResponse(viewModel.guestCartIdLiveData) {
            viewModel.getCartGuestUser()
        }
        handleResponse(catViewModel.homeScreenListItemLiveData) { list ->
            run {
                var bundle = Bundle()
                val splitList: List<String>? =
                    link?.split("/")?.reversed()

                // substringAfter returns the whole segment when it contains no question mark, so a
                // link without a query yields its last segment as conditions.
                val conditions: String? = splitList?.get(0)?.substringAfter("?")
                val type: String? =
                    if (splitList?.get(1) == "ae-en") splitList?.get(0)
                        ?.substringBefore("?") else splitList?.get(1)

                var categoryId: String? = null
                var promoTitle: String? = null
                var promoName: String? = null

                // Only the first list entry that carries promo info is searched for a promo whose
                // url equals type; the promo match takes priority over any category match.
                val promoId =
                    list.firstOrNull { it.promoJsonInfo != null }
                val infoPromo = promoId?.promoJsonInfo?.firstOrNull { it.url == type }
                if (infoPromo != null) {
                    Log.e("PROMO DATA", "$infoPromo")
                    Log.e("promoJsonInfo found", "${infoPromo.title}")
                    promoName = infoPromo.name
                    promoTitle = infoPromo.title
                } else {
                    // Falls back to the first entry carrying category info and takes the id of the
                    // category whose url equals type; categoryId stays null when nothing matches.
                    val categoryItem =
                        list.firstOrNull { it.categoryInfo != null }
                    if (categoryItem != null) {
                        Log.e("categoryInfo conditions", "$conditions")
                        Log.e("categoryInfo type", "$type")
                        Log.e("categoryInfo length", "${list.last().categoryInfo?.size}")
                        val categoryInfoId =
                            categoryItem.categoryInfo?.firstOrNull { it.url == type }
                        categoryId = categoryInfoId?.id
                        Log.e("categoryInfo id found", "$categoryId")
                    }
                }
                // promoName is passed as the promo endpoint argument, so the promo page opens only
                // when both a title and a name were found.
                checkParams(bundle, conditions, categoryId, promoTitle, promoName)
            }
        }
    }

    /**
     * Looked up again on every access from the nav host fragment, so it only works once the layout
     * has been set.
     */
    val activityNavController: NavController
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController

            return navController
        }

    /**
     * The badge always holds the number, but the counter is drawn only for a positive total; for 0
     * the icon stays and the counter is hidden.
     */
    fun updateCartCount(cartTotal: Int) {
        Log.e("CART COUNT", "HOME updateCartCount $cartTotal")
        findViewById<ImageBadgeView>(R.id.icCart).setBadgeValue(cartTotal)
        findViewById<ImageBadgeView>(R.id.icCart).setShowCounter(cartTotal > 0)
    }

    /**
     * Reads the value back from the badge view, so it reflects the last updateCartCount call.
     */
    fun getCartCount(): Int {
        return findViewById<ImageBadgeView>(R.id.icCart).badgeValue
    }


    /**
     * Requires the cartMenu item to have an action view; clicks on its inner layout open the cart.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.home_menu, menu)

        // Find the cart icon item and get its action view
        val cartItem = menu.findItem(R.id.cartMenu)
        val actionView = cartItem.actionView!!

        // Find the TextView inside the action view
        cartTextView = actionView.findViewById<View>(R.id.tvCartCount) as TextView
        val llCart = actionView.findViewById<View>(R.id.notificationLayout) as RelativeLayout
        llCart.setOnClickListener {
            val navController = activityNavController
            navController.navigate(R.id.cartListFragment)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The cart item is consumed here without navigating, because navigation comes from the
            // click listener set on its action view.
            R.id.cartMenu -> {
                return true
            }

            R.id.search -> {
                val navController = activityNavController
                navController.navigate(R.id.searchFragment)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Replaces the logo and menu icon with a text title and back arrow; isCart decides whether the
     * cart icon stays visible.
     */
    fun showBackWithTitle(titleText: String, isCart: Boolean = true) {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = titleText
        findViewById<AppCompatTextView>(R.id.tvTitle).visible()
        findViewById<AppCompatImageView>(R.id.ivBack).visible()
        findViewById<AppCompatImageView>(R.id.ivTitle).gone()
        findViewById<AppCompatImageView>(R.id.icMenu).gone()
        findViewById<ImageBadgeView>(R.id.icCart).visible(isCart)
    }

    /**
     * Shows only the text title, with every header icon hidden.
     */
    fun showOnlyTitle(titleText: String) {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = titleText
        findViewById<AppCompatTextView>(R.id.tvTitle).visible()
        findViewById<AppCompatImageView>(R.id.ivBack).gone()
        findViewById<AppCompatImageView>(R.id.ivTitle).gone()
        findViewById<AppCompatImageView>(R.id.icMenu).gone()
        findViewById<ImageBadgeView>(R.id.icCart).gone()
    }

    fun showHideBottomNav(isShow: Boolean) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).visible(isShow)
    }

    /**
     * Restores the top-level header: menu icon, logo and cart, with no back arrow or text title.
     */
    fun homeHeader() {

        findViewById<AppCompatImageView>(R.id.ivBack).gone()
        findViewById<AppCompatImageView>(R.id.icMenu).visible()
        findViewById<AppCompatImageView>(R.id.ivTitle).visible()
        findViewById<AppCompatTextView>(R.id.tvTitle).gone()
        findViewById<ImageBadgeView>(R.id.icCart).visible()
    }

    /**
     * Shows the back arrow with the logo instead of a text title, keeping the cart unless isCart
     * is false.
     */
    fun showHomeBackAndImage(isCart: Boolean = true) {
        findViewById<AppCompatImageView>(R.id.ivBack).visible()
        findViewById<AppCompatImageView>(R.id.icMenu).gone()
        findViewById<ImageBadgeView>(R.id.icCart).visible(isCart)
        findViewById<AppCompatTextView>(R.id.tvTitle).gone()
        findViewById<AppCompatImageView>(R.id.ivTitle).visible()
    }

    /**
     * Shared between onNewIntent and onResume so that the launch intent's link is handled at most
     * once, while every new intent is still handled.
     */
    var onNewIntentFlag = false
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onNewIntentFlag = true
        Log.e("HomeActivity", "onNewIntent")
        // A new intent carrying a data URI replaces link before routing, so a later fallback
        // through home screen data parses this link.
        intent?.run {
            intent.data?.let { uri ->
                link = uri.toString()
                println("deeplinking callback   :- $uri")
                handleDeepLink(uri.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("HomeActivity", "onResume")
        // Both branches show the cart icon; only a non-guest session refreshes the cart, and that
        // refresh reaches the badge through sessionLiveData.
        if (Prefs.getBoolean("GUEST_USER", false)) {
            findViewById<ImageBadgeView>(R.id.icCart).visible()
        } else {
            findViewById<ImageBadgeView>(R.id.icCart).visible()
            sessionManager.refreshCart()
        }

        // This runs only on the first resume, unless an onNewIntent arrived before it. The launch
        // intent's link is handled once and not again when returning from the background.
        if (!onNewIntentFlag) {
            onNewIntentFlag = true
            intent?.run {
                if (this != null) {
                    getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.data?.let { uri ->
                        link = uri.toString()
                        println("URL callback   :- $uri")
                        println("deeplinking callback   :- $uri")
                        handleDeepLink(uri.toString())
                    }
                }

            }
        }
    }

    /**
     * Hands the URI to whichever app handles ACTION_VIEW for it.
     */
    private fun openBrowser(it: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))

        startActivity(browserIntent)
    }

    /**
     * Routes on the second-to-last path segment, or on the last segment without its query when the
     * second-to-last is ae-en. A link ending in a slash gives an empty last segment, and its type
     * falls into the home branch when the segment before it is empty or ae-en.
     */
    private fun handleDeepLink(link: String) {  //deeplink
        var bundle = Bundle()
        var splitList = link.split("/").reversed()
        val conditions: String = splitList[0].substringAfter("?")
        val type: String? =
            if (splitList[1] == "ae-en") splitList[0].substringBefore("?") else splitList[1]

        Log.e("handleDeepLink link:", "$link")
        Log.e("handleDeepLink condit:", "$conditions")
        Log.e("handleDeepLink type:", "$type")

        when (type) {
            "staging.retail.example", "www.retail.example", "", "home", "ae-en" -> {
                activityNavController.navigate(R.id.homeFragment)
            }

            "cart" -> {
                Log.e("handleDeepLink ", "CART")
                activityNavController.navigate(R.id.cartListFragment)
            }

            else -> {
                // matches requires the whole input to match, so the regex accepts only strings
                // made entirely of letters, whatever quantifier it uses.
                val regex = "[a-zA-Z]+?".toRegex()
                // Types with a dash are read as slug-SKU: for baby-stroller-A12345678 the last
                // part A12345678 has 9 characters, starts with the letter A, and its rest 12345678
                // is not all letters, so the product page opens with productSKU A12345678.
                if (type?.contains("-") == true) {
                    val productSKU = type.split("-")
                    val skuStartLetter = productSKU.last().toCharArray().first().toString()
                    val skuRemainingString =
                        productSKU.last().substring(1, productSKU.last().length)
                    Log.e("handleDeepLink", "skuStartLetter $skuStartLetter")
                    Log.e("handleDeepLink", "skuRemainingString $skuRemainingString")
                    // A SKU is 9 characters and starts with a letter
                    if (productSKU.last().length == 9 &&
                        regex.matches(skuStartLetter) && !regex.matches(
                            skuRemainingString
                        )
                    ) {
                        Log.e("handleDeepLink ", "product ")
                        bundle.putString("productSKU", "${productSKU.last()}")
                        activityNavController.navigate(R.id.productDetailsFragment, bundle)
                        Log.e("handleDeepLink sku:", "${productSKU.last()}")

                    } else {
                        Log.e("handleDeepLink sku:", "SKU Validation fail")
                        // A dashed type that fails the SKU check, like a dashless one below, is
                        // resolved through the home screen data observer against promo and
                        // category URLs.
                        catViewModel.getHomeScreenData()
                    }
                } else {
                    Log.e("handleDeepLink", "not contains -")
                    catViewModel.getHomeScreenData()
                }
            }
        }

    }

    /**
     * Builds the navigation from a resolved deep link. When both a promo title and an endpoint are
     * given, the promo page opens; otherwise the query is parsed into filter parameters and a
     * sort.
     */
    fun checkParams(
        bundle: Bundle,
        conditions: String?,
        categoryId: String?,
        promoTitle: String? = null,
        promoAPIEndpoint: String? = null
    ) {
        when {
            promoTitle != null && promoAPIEndpoint != null -> {
                Log.e("handleDeepLink ", "PROMOPAGE $promoTitle $promoAPIEndpoint")
                bundle.apply {
                    putString(
                        "title",
                        promoTitle
                    )
                    putString(
                        "fileName",
                        promoAPIEndpoint
                    )
                }
                activityNavController.navigate(
                    R.id.ramadanHomeFragment,
                    bundle
                )
            }

            else -> {
                // Each part is matched with contains, not by exact key, and the tests run in this
                // order. For
                // cat=12&discount=30&product_list_order=low_to_high&price=10-50&brand=x, params
                // becomes category_id 12, discount 30, min_price 10, max_price 50 and brand x, and
                // the sort becomes price ascending.
                var disId: String? = null
                var catId: String? = null
                val p = conditions?.split("&")
                Log.e("handleDeepLink p", "$p")
                val params = HashMap<String, String>()
                val sort = HashMap<String, String>()

                p?.forEach {
                    if (it.contains("cat=")) {
                        catId = it.substringAfter("cat=")
                        params["category_id"] = "$catId"
                    } else if (it.contains("discount=")) {
                        disId = it.substringAfter("discount=")
                        params["discount"] = "$disId"
                    } else if (it.contains("product_list_order=")) {
                        val sortVal = it.substringAfter("product_list_order=")
                        // Sort values other than these four leave the sort map empty.
                        when (sortVal) {
                            "new_arrival" -> {
                                sort["field"] = "created_at"
                                sort["direction"] = "desc"
                            }

                            "low_to_high" -> {
                                sort["field"] = "price"
                                sort["direction"] = "asc"
                            }

                            "high_to_low" -> {
                                sort["field"] = "price"
                                sort["direction"] = "desc"
                            }

                            "recommended" -> {
                                sort["field"] = "mom_popular"
                                sort["direction"] = "asc"
                            }

                        }
                    } else {
                        val value = it.split("=")
                        // Parts without exactly one equals sign are dropped; a price range is
                        // split at its first dash into min_price and max_price.
                        if (value.size == 2) {
                            if (value[0] == "price" && value[1].contains("-")) {
                                params["min_price"] = value[1].split("-")[0]
                                params["max_price"] = value[1].split("-")[1]
                            } else {
                                params[value[0]] = value[1]
                            }
                        }
                    }
                }
                Log.e("handleDeepLink catId", "$catId")
                Log.e("handleDeepLink categId", "$categoryId")
                Log.e("handleDeepLink disId", "$disId")
                Log.e("handleDeepLink params", "$params")
                Log.e("handleDeepLink sort", "$sort")

                // Nothing opens when neither the query nor the home screen data supplied a
                // category; when both did, categoryId from the data wins over the query's cat
                // value.
                if (catId != null || categoryId != null) {
                    val productListPageRequest = ProductListPageRequest(
                        ProductListPageRequest.DEEPLINK,
                        categoryId ?: catId ?: "0",
                        "", "", params, sort
                    )

                    productListPageRequest.let { it ->
                        bundle.apply {
                            putParcelable(
                                "category",
                                it
                            )
                        }
                    }

                    activityNavController.navigate(
                        R.id.productListFragment,
                        bundle
                    )
                }
            }

        }

    }

    fun showBackKey() {
        findViewById<AppCompatImageView>(R.id.ivBack).visible()
        findViewById<AppCompatImageView>(R.id.icMenu).gone()
    }

    fun showCartIcon() {
        findViewById<ImageBadgeView>(R.id.icCart).visible()
    }

    fun hideCartIcon() {
        findViewById<ImageBadgeView>(R.id.icCart).gone()
    }

    fun showMenuKey() {
        findViewById<AppCompatImageView>(R.id.ivBack).gone()
        findViewById<AppCompatImageView>(R.id.icMenu).visible()
    }

    /**
     * Hides the back arrow, the menu icon and the cart, leaving the logo and title as they were.
     */
    fun hideMenuCart() {
        if (findViewById<AppCompatImageView>(R.id.ivBack) != null) {
            findViewById<AppCompatImageView>(R.id.ivBack).gone()
        }
        findViewById<AppCompatImageView>(R.id.icMenu).gone()
        findViewById<ImageBadgeView>(R.id.icCart).gone()


    }

    /**
     * Stores the flag and product for fragments to read later; it does not touch any view.
     */
    fun updateWishListData(isWishListUpdated: Boolean, productDetailsRS: ProductItem?) {
        this.isWishListUpdated = isWishListUpdated
        this.wishUpdatedProductItem = productDetailsRS
    }

    fun hideShowBottomBar(isShow: Boolean) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).visible(isShow)
    }

    /**
     * On home, back asks for confirmation to exit; on the checkout, payment, confirmation and OTP
     * screens, back is ignored; everywhere else it follows normal navigation.
     */
    override fun onBackPressed() {
        val currentFragId = activityNavController.currentDestination?.id
        when (currentFragId) {
            R.id.homeFragment -> {
                showExitDialog()
            }

            R.id.tabbyCheckoutFragment -> {}
            R.id.orderConfirmationFragment -> {}
            R.id.checkoutPaymentFragment -> {}
            R.id.guestOTPVerificationForCODFragment -> {}
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Configures a dialog through the receiver lambda and returns it created but not shown, so the
     * caller must call show.
     */
    fun commonDialog(func: CommonDialog.() -> Unit): AlertDialog {
        val dialog = CommonDialog(this)
        func(dialog)
        return dialog.create()
    }

    fun tabbyDialog(func: TabbyDialog.() -> Unit): AlertDialog {
        val dialog = TabbyDialog(this)
        func(dialog)
        return dialog.create()
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and the ones below it in the
     * task with the same affinity. Because the dialog is not cancelable, only its two buttons
     * close it.
     */
    private fun showExitDialog() {
        val dialog = CommonDialog(this@HomeActivity)
        dialog.confirmClick {
            dialog.dismissDialog()
            finishAffinity()
        }
        dialog.cancelClick {
            dialog.dismissDialog()
        }
        dialog.setMessage(getString(R.string.text_exit_app_confirmation))
        dialog.setCancelButtonText(getString(R.string.cancel))
        dialog.setConfirmButtonText(getString(R.string.yes))
        dialog.create().apply {
            setSize(this@HomeActivity)
            setCancelable(false)
        }.show()
    }

    /**
     * Any touch while a view holds focus hides the keyboard first, and the event is then
     * dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            hideKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }
}
