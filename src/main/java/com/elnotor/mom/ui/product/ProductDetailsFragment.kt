/*
 * Shows one catalogue product and lets the user choose its options, then add it to the cart or the
 * wishlist. onCreate reads a product passed as JSON in the navigation arguments, or marks the
 * screen as opened from a related product, and in both cases asks ProductDetailsViewModel to load
 * the product by SKU. attachObserver stores each loaded ProductItem in productDetailsRS and reruns
 * initUi, so initUi has to cope with running twice. Colour, size, quantity and bundle choices come
 * back from a picker screen as navigation results and are kept in the selected* fields and
 * selectedBundleItems. The add-to-cart handler checks those fields and builds an AddToCartRequest
 * whose shape depends on typeId. Wishlist taps on the main product and on related items share one
 * pair of view-model calls, and isFromRelatedProductWishList tells the response handlers which
 * view to update.
 */
package com.elnotor.mom.ui.product

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.github.florent37.expansionpanel.ExpansionLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.BundleOptions
import com.elnotor.mom.data.model.request.BundleOptionsItem
import com.elnotor.mom.data.model.request.CartItem
import com.elnotor.mom.data.model.request.ConfigurableItemOption
import com.elnotor.mom.data.model.request.ProductOption
import com.elnotor.mom.data.model.response.BundleProductOptions
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.RelatedItem
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.data.model.response.SelectedBundleOptions
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.core.GiftCardDialog
import com.elnotor.mom.ui.core.TabbyDialog
import com.elnotor.mom.ui.model.Session
import com.elnotor.mom.ui.product.adapter.BundleCustomizedAdapter
import com.elnotor.mom.ui.product.adapter.BundleOptionsAdapter
import com.elnotor.mom.ui.product.adapter.ImageAdapterItem
import com.elnotor.mom.ui.product.adapter.LabelValueAdapterItem
import com.elnotor.mom.ui.product.adapter.RelatedProductAdapterItemSmall
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.*
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.product_details_fragment.view.*
import net.kibotu.resourceextension.resFont
import net.kibotu.resourceextension.resString
import org.json.JSONObject

@AndroidEntryPoint(BaseFragment::class)
class ProductDetailsFragment : Hilt_ProductDetailsFragment(R.layout.product_details_fragment) {
    private val viewModel: ProductDetailsViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val extra: ProductDetailsFragmentArgs by navArgs()
    lateinit var session: Session
    /**
     * Set by the size picker result or by auto-selection when the product has exactly one size;
     * checkIfProductAvailable needs it together with selectedColor.
     */
    private var selectedSize: Value? = null
    private var selectedColor: Value? = null
    private var selectedQuantity: String? = null
    /**
     * Starts at quantity 1, so a cart request still carries qty 1 when the user never opens the
     * quantity picker.
     */
    var selectedQty: Value? = Value("1", null, "1")
    /**
     * Holds the last dialog built by the tamaraLayout or tabbyLayout click handlers; it is only
     * assigned inside those handlers.
     */
    private lateinit var tabbyDialog: Dialog
    /**
     * The three category fields start as empty strings and are only replaced by non-null
     * navigation arguments, so the `!!` in the tracking calls below find them set.
     */
    var categoryId: String? = ""
    var categoryName: String? = ""
    var categoryParentName: String? = ""
    /**
     * Related item whose wishlist heart was tapped, and its adapter position, kept so the wishlist
     * response can update just that row.
     */
    private var wishListItem: RelatedItem? = null
    private var wishListItemPosition = 0
    /**
     * True between a related-item wishlist tap and its response; it sends the response to the
     * related row instead of the main heart icon.
     */
    private var isFromRelatedProductWishList = false
    /**
     * True when the screen was opened by SKU alone (no product JSON), which is how related-product
     * navigation arrives; wishlist responses then only set a flag on HomeActivity instead of
     * passing the product.
     */
    private var isFromRelatedProduct = false
    /**
     * Becomes true only once the view model delivers a product, so setUpSizeAndQty skips the first
     * initUi pass that uses the navigation-argument copy.
     */
    var productLoaded = false
    /**
     * Guards the product-view tracking at the end of initUi so it fires once even though initUi
     * runs more than once.
     */
    private var productViewTracked = false
    var isBundleProduct = false
    /**
     * One dialog instance, created in onCreate and reused by showCartSuccessDialog for every
     * success message.
     */
    lateinit var dialog: Dialog
    private val featuresAdapter = FlexibleAdapter<IFlexible<*>>(arrayListOf())
    private val bundleCustomizedAdapter = FlexibleAdapter<IFlexible<*>>(arrayListOf())

    @Inject
    lateinit var sessionManager: SessionManager
    var productDetailsRS: ProductItem? = null
    var giftCardMinAmount = "0"
    private val bundleAdapter = FlexibleAdapter<IFlexible<*>>(arrayListOf())
    /**
     * Rebuilt from scratch by updateBundleCustomization; it holds only options with at least one
     * selected link, so an option missing here counts as unanswered in the add-to-cart check.
     */
    var selectedBundleItems: MutableList<SelectedBundleOptions> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = Dialog(requireContext())

        // The caller may pass the whole product as JSON so the page can fill in before the network
        // result arrives.
        productDetailsRS = extra.product?.let { Gson().fromJson(it, ProductItem::class.java) }
        extra.categoryId?.let { categoryId = it }
        extra.categoryName?.let { categoryName = it }
        extra.categoryParentName?.let { categoryParentName = it }
        // Both branches reload the product by SKU; only the source of the SKU and the
        // isFromRelatedProduct flag differ.
        if (productDetailsRS == null) {
            isFromRelatedProduct = true
            viewModel.getProduct(extra.productSKU ?: "")
        } else {
            isFromRelatedProduct = false
            viewModel.getProduct(productDetailsRS?.sku ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.hideMenuCart()

        // The related-products spinner stays visible until relatedItemLiveData delivers.
        requireView().relatedProgress.visible()
        initUi()
        initScreenViewEvents()
        attachObserver()

        requireView().ivWishList.setOnClickListener {
            val p = productDetailsRS
            // A wishlist value of 1 means the product is already saved, so the tap removes it; the
            // icon state is flipped at once, before the server answers.
            if (p?.extensionAttributes?.isWishlist == 1) {
                Log.e("ivWishList removing", "")
                requireView().ivWishList.isSelected = false
                viewModel.removeFromWishList(p?.id?.toString() ?: "")
                TrackMOEventsUtils.wishListMOEvents(
                    "RemoveFromWishlist", p!!, requireContext()
                )
            } else {
                Log.e("ivWishList adding", "")
                requireView().ivWishList.isSelected = true
                viewModel.addToWishList(p?.id?.toString() ?: "")
                TrackEventsUtils.productListAdjustEvents(
                    "956r95", p!!, categoryId!!, categoryName!!, categoryParentName!!
                )
                TrackMOEventsUtils.wishListMOEvents(
                    "AddToWishlist", p, requireContext()
                )
            }
        }

    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "ProductDetail")
        TrackEventsUtils.pageViewEvent("PageView", "ProductDetail", requireContext(), true)
    }

    private fun attachObserver() {
        // Keeps session current; the add-to-cart code reads session.cartResponse for the quote id,
        // so a session must have arrived before the user adds anything.
        observe(this, sessionManager.sessionLiveData) {
            Log.e("sessionLiveData", "cartResponse " + it?.cartResponse.toString().length)
            Log.e(
                "sessionLiveData",
                "menuCategoryListRS " + it?.menuCategoryListRS.toString().length
            )
            it?.let { session = it }
        }

        handleResponse(
            this,
            viewModel.productLiveData,
            requireView().progress
        ) {
            // Marking the product as loaded before initUi lets setUpSizeAndQty build the option
            // rows on this pass.
            productLoaded = true
            productDetailsRS = it
            TrackEventsUtils.viewContentMetaEvent(requireContext(), productDetailsRS)
            initUi()
        }

        handleResponse(
            this,
            viewModel.relatedItemLiveData,
            requireView().relatedProgress
        ) {
            requireView().relatedProgress.gone()
            // An empty related list hides the section with invisible rather than gone, so its
            // space stays in the layout.
            if (it.items.isEmpty()) {
                requireView().clNewProducts.invisible()
            } else {
                requireView().clNewProducts.visible()
                setRelatedItems(it)
            }
        }

        observe(
            this,
            getNavigationResultLiveData<String>(this, "ATTRIBUTE") as LiveData<String>
        ) {
            // The picker returns the whole option as JSON with the chosen value flagged isChecked;
            // the label picks the field, and any label other than color or size is treated as the
            // quantity list.
            Gson().fromJson(it, ConfigurableProductOptionsDetail::class.java)?.let { option ->
                option.values.find { it.isChecked }?.let { v ->
                    when (option.label.lowercase(Locale.getDefault())) {
                        "color" -> setSelectedColor(v)
                        "size" -> setSelectSize(v)
                        else -> setSelectedQty(v)
                    }
                }
            }
        }


        handleResponse(
            this,
            viewModel.addToWishListLiveData,
            requireView().progress
        ) {
            // The flag is cleared here so that the next heart tap on the main product is handled
            // by the else branch.
            if (isFromRelatedProductWishList) {
                isFromRelatedProductWishList = false
                wishListItem?.isWishList = 1
                requireView().rvRelatedProducts.adapter?.notifyItemChanged(wishListItemPosition)
            } else {
                requireView().ivWishList.isSelected = true
                productDetailsRS?.extensionAttributes?.isWishlist = 1
                if (isFromRelatedProduct) {
                    (requireActivity() as? HomeActivity)?.isRelatedProductWishListUpdated = true
                } else {
                    (requireActivity() as? HomeActivity)?.updateWishListData(
                        true, productDetailsRS
                    )
                }

            }
        }
        handleResponse(
            this, viewModel.removeFromWishListLiveData, requireView().progress
        ) {
            // Mirror of the add handler: the related row or the main product is set back to not
            // saved, depending on where the tap came from.
            if (isFromRelatedProductWishList) {
                isFromRelatedProductWishList = false
                wishListItem?.isWishList = 0
                requireView().rvRelatedProducts.adapter?.notifyItemChanged(wishListItemPosition)
            } else {
                requireView().ivWishList.isSelected = false
                productDetailsRS?.extensionAttributes?.isWishlist = 0
                if (isFromRelatedProduct) {
                    (requireActivity() as? HomeActivity)?.isRelatedProductWishListUpdated = true
                } else {
                    (requireActivity() as? HomeActivity)?.updateWishListData(
                        true, productDetailsRS
                    )
                }

            }
        }

        observe(
            this,
            getNavigationResultLiveData<BundleProductOptions>(this, "BUNDLE") as LiveData<BundleProductOptions>
        ) {
            // The bundle picker returns one option with its links' selection flags set; any
            // selected link clears that option's earlier validation error.
            it?.let { options ->

                val links = options.productLinks.find { it.isSelected }
                if (links != null) {
                    options.validationError = false
                }
                Log.e("BUNDLE_OPTION_LIVE_DATA", links.toString())

                // The option with a matching optionId is replaced in place, which relies on
                // bundleProductOptions being a mutable list at runtime; every row is notified, not
                // only the replaced one.
                productDetailsRS?.extensionAttributes?.bundleProductOptions?.forEachIndexed { i, item ->
                    if (options.optionId == item.optionId) {
                        (productDetailsRS?.extensionAttributes?.bundleProductOptions as MutableList).set(i, options)
                    }
                    bundleAdapter.notifyItemChanged(i)
                }

                // Recomputes the summary and total price from the updated options.
                updateBundleCustomization()

            }
        }
    }


    private fun setRelatedItems(relatedItemResponse: RelatedItemResponse) {
        requireView().rvRelatedProducts.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The decoration is added only when none exists, so reloading the list does not stack
            // offsets.
            if (itemDecorationCount == 0) addItemDecoration(
                FlexibleItemDecoration(context).withRightEdge(true).withOffset(8)
            )

            FlexibleAdapter(relatedItemResponse.items.map {
                RelatedProductAdapterItemSmall(it, wishListCallBack)
            }).let {
                // Tapping a related item opens this same screen with only its SKU, so the new
                // instance loads it over the network and has isFromRelatedProduct set.
                it.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, pos ->
                    val item = it.currentItems[pos] as RelatedProductAdapterItemSmall
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentSelf().setProductSKU(item.productItem.sku)
                    )
                    true
                }
                adapter = it
            }
        }
    }

    @JvmName("selectQty")
    private fun setSelectedQty(find: Value) {
        find.isChecked = true
        selectedQty = find
        requireView().tvQty.text = getString(R.string.qty) + ":" + find.storeLabel
        if (isBundleProduct) requireView().tvBundleQty.text =
            getString(R.string.qty) + ":" + find.storeLabel
        // Kept next to selectedQty; the cart request reads selectedQty.storeLabel.
        selectedQuantity = find.storeLabel
    }

    private fun setSelectSize(find: Value) {
        // Changing size re-runs the stock check, which only acts once a colour is also chosen.
        find.isChecked = true
        requireView().tvSize.text = find.storeLabel
        selectedSize = find
        checkIfProductAvailable()
    }

    private fun setSelectedColor(find: Value) {
        find.isChecked = true
        requireView().tvColor.text = find.storeLabel
        // Color.parseColor throws IllegalArgumentException for text it cannot read as a colour,
        // which sends such swatches to the image loader.
        find.swatchValue?.let {
            try {
                requireView().ivColor.setImageDrawable(ColorDrawable(Color.parseColor(it)))
            } catch (e: Exception) {
                // the swatch is an image url rather than a colour
                requireView().ivColor.load(it)
            }
        }
        selectedColor = find
        checkIfProductAvailable()
    }


    private fun checkIfProductAvailable() {
        // Nothing happens until both colour and size are chosen; the stock list is then searched
        // for an entry whose colour and size labels both match, ignoring case, e.g. "Red"/"M"
        // matches an entry with "red" and "m".
        if (selectedColor != null && selectedSize != null) {
            val findItem = productDetailsRS?.extensionAttributes?.itemStockDetails?.find {
                it.color.equals(selectedColor?.storeLabel ?: "", true) && it.size.equals(
                    selectedSize?.storeLabel ?: "", true
                )
            }
            // No such pairing means the combination cannot be bought: the out-of-stock button
            // shows, an alert appears and add-to-cart is disabled until another pair matches.
            if (findItem == null) {
                requireView().btnOutOfStock.visible(true)
                requireView().inStock.gone()
                showAlert(getString(R.string.size_or_color_not_available_), null, true)
                requireView().btAddToCart.isEnabled = false
            } else {
                requireView().btnOutOfStock.gone()
                requireView().btAddToCart.isEnabled = true
            }
        }
    }

    private fun updateBundleCustomization() {
        // Rebuilds the summary from the current link selections rather than patching it, so
        // deselected links disappear.
        selectedBundleItems.clear()
        var price: Double = 0.0

        productDetailsRS?.extensionAttributes?.bundleProductOptions?.forEach { item ->

            val list = mutableListOf<BundleOptionsItem>()
            // The total adds each selected link's price once, without multiplying by its qty; e.g.
            // selected links priced "25.5" and "10" give 35.5.
            item.productLinks.filter { it.isSelected }.forEach {
                list.add(
                    BundleOptionsItem(
                        it.id, "${it.qty} x ${it.extensionAttributes.name}", it.qty
                    )
                )
                price += it.price.toDouble()
            }
            // Checkbox and multi options send qty 1 for the option; other types take the qty of
            // the option's first link.
            val b = if (item.type == "checkbox" || item.type == "multi") {
                SelectedBundleOptions(item.optionId, item.title, 1, list)
            } else {
                SelectedBundleOptions(item.optionId, item.title, item.productLinks[0].qty, list)
            }
            // Options with nothing selected are left out, which is how the required-option check
            // in clickListener detects them.
            if (list.isNotEmpty()) selectedBundleItems.add(b)
        }
        Log.e("selectedBundleItems", selectedBundleItems.toString())
        bundleCustomizedAdapter.updateDataSet(selectedBundleItems.map { item ->
            BundleCustomizedAdapter(item)
        })

        // Shows the summed price through formatNumber.
        requireView().tvBundlePrice.text = price.toString().formatNumber()
    }

    private fun initUi() {

        // Without a product (screen opened by SKU, data not back yet) the content and button are
        // hidden and the rest is skipped until the loaded product calls initUi again.
        val productDetail = productDetailsRS
        if (productDetail == null) {
            requireView().scrollView2.invisible()
            requireView().btAddToCart.invisible()
            return
        }

        // isBundleProduct is only ever set to true, never reset.
        if (productDetail.typeId == "bundle")
            isBundleProduct = true

        requireView().scrollView2.visible()
        requireView().btAddToCart.visible()

        // Guests get no wishlist heart.
        requireView().ivWishList.visible(! PrefsKey.isGuestUser)

        if (productDetail.extensionAttributes?.sizeGuide == null){
            requireView().tvSizeGuide.gone()
        }else
            requireView().tvSizeGuide.visible()

        requireView().ivWishList.isSelected =
            productDetail.extensionAttributes?.isWishlist == 1

        requireActivity().title = productDetail.name
        requireView().tvDescription.text =
            productDetail.customAttributes.find { it.attributeCode == "description" }
                ?.value?.toString() ?: ""

        // Everything in this block depends on finalPrice: price text, the two instalment lines and
        // their click handlers, and the discount colour.
        productDetail.extensionAttributes.finalPrice?.let {
            requireView().tvPrice.text =
                resources.getString(R.string.aed_space) + it.formatNumber()

            // The first ten characters of the learn_more string get an underline; the span travels
            // with the text when appended below, because SpannableStringBuilder.append copies
            // spans.
            val semiBoldText = SpannableString(R.string.learn_more.resString)
            semiBoldText.setSpan(UnderlineSpan(), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val ssb = SpannableStringBuilder()
            // The instalment line is the price split into four, e.g. a price of 200 gives 50.0
            // before formatNumber.
            ssb.append(
                getContext()?.getString(
                    R.string.tabby_info,
                    (it.formatNumber().toFloat() / 4).toString().formatNumber()
                )
            )
            ssb.append(" ")
            ssb.spansAppend(semiBoldText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().tvTabbyInfo.text = ssb

            // A zero or negative price hides the tabbyLayout row but leaves the tamara row in
            // place.
            if (it.toDouble() <= 0.0) {
                requireView().tabbyLayout.gone()
            }

            val ssb4 = SpannableStringBuilder()
            ssb4.append(
                getContext()?.getString(
                    R.string.tamara_info, (it.formatNumber().toFloat() / 4).toString()
                        .formatNumber()
                )
            )
            ssb4.append(" ")
            ssb4.spansAppend(semiBoldText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().tvTamaraInfo.text = ssb4


            // The widget URL carries the formatted price as its amount parameter.
            val url =
                "https://cdn.tamara.co/widget-v2/tamara-widget.html?lang=en&public_key=YOUR_TAMARA_PUBLIC_KEY&country=AE&amount=" + it.formatNumber()
            requireView()
                .tamaraLayout.setOnClickListener {
                    // Each tap builds a new dialog that loads the URL; close dismisses it, and
                    // back or outside taps can cancel it.
                    val dialog = TabbyDialog(requireActivity())
                    dialog.loadUrl(url)

                    dialog.closeButtonClick {
                        dialog.dismissDialog()
                    }
                    tabbyDialog = dialog.create()
                    tabbyDialog.setCancelable(true)
                    if (this.tabbyDialog.isShowing) this.tabbyDialog.dismiss()
                    tabbyDialog.show()
                }

            requireView()
                .tabbyLayout.setOnClickListener {
                    val dialog = TabbyDialog(requireActivity())
                    dialog.loadUrl("https://checkout.tabby.ai/promos/product-page/installments/en/")
                    dialog.closeButtonClick {
                        dialog.dismissDialog()
                    }
                    tabbyDialog = dialog.create()
                    tabbyDialog.setCancelable(true)
                    if (this.tabbyDialog.isShowing) this.tabbyDialog.dismiss()
                    tabbyDialog.show()
                }


            // A final price below the regular price counts as a discount: the struck-through
            // regular price shows and the current price turns red.
            if (it.toDouble() < productDetail.price) {
                requireView().tvRegularPriceLow.visible()
                requireView().tvPrice.setTextColor(
                    MSUtils.getColor(
                        requireContext(), R.color.discount_red
                    )
                )
            } else {
                requireView().tvRegularPriceLow.gone()
                requireView().tvPrice.setTextColor(
                    MSUtils.getColor(
                        requireContext(), R.color.text_black
                    )
                )
            }
        }

        // The regular price text and strike-through are set on every pass; OR-ing the paint flag
        // leaves it unchanged when it is already set.
        requireView().tvRegularPriceLow.text =
            resources.getString(R.string.aed_space) + productDetail.price.toString().formatNumber()
        requireView().tvRegularPriceLow.paintFlags =
            requireView().tvRegularPriceLow.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        requireView().tvName.text = productDetail.name

        // The lambda ends in an assignment and returns Unit, which is not null, so the elvis
        // branch runs only when the lead-time attribute is missing.
        productDetail.customAttributes.find {
            it.attributeCode == "mom_leadtime_to_customer"
        }?.let {
            requireView().tvDeliveryEstimate.visible()
            requireView().tvDeliveryEstimate.text =
                getString(R.string.estimated_delivery_time, it.value)
        } ?: requireView().tvDeliveryEstimate.gone()

        // Unlike the tracking at the end of this method, this event is not guarded and is sent on
        // every initUi pass that has a product.
        TrackMOEventsUtils.productDetailsMOEvents("Product Detail View", productDetail, requireContext())

        // gift card product
        if (productDetail.typeId == "giftcard") {
            // Gift cards hide the VAT line and, when open_amount_min exists, show a price starting
            // from that minimum, which is also kept for the amount hint in the gift card dialog.
            requireView().tvVat.gone()
            val giftCardAttribute =
                productDetail.customAttributes.find { it.attributeCode == "open_amount_min" }
            if (giftCardAttribute != null) {
                giftCardMinAmount = giftCardAttribute.value.toString().formatNumber()
                requireView().tvPrice.text =
                    ("${resources.getString(R.string.from_aed)} $giftCardMinAmount")
            }
        }

        // for bundle product
        if (productDetail.typeId == "bundle") {
            // Bundles hide the instalment row; when a to-price exists, the price becomes a from–to
            // range in black with no struck-through regular price, replacing the text set from
            // finalPrice.
            requireView().tabbyLayout.gone()
            val bundleProductToPrice = productDetail.extensionAttributes.bundleProductToPrice
            if (bundleProductToPrice != null) {
                val bundleProductFromPrice =
                    productDetail.extensionAttributes.bundleProductFromPrice
                requireView().tvPrice.text =
                    (resources.getString(R.string.from_aed) + " " + bundleProductFromPrice + " " + resources.getString(
                        R.string.to_aed
                    ) + " " + bundleProductToPrice)
                requireView().tvPrice.setTextColor(
                    MSUtils.getColor(
                        requireContext(), R.color.text_black
                    )
                )
                requireView().tvRegularPriceLow.gone()
            }
        }

        // Called by BundleOptionsAdapter after a checkbox link is toggled; it clears validation
        // errors on every option that now has a selection, then recomputes the summary.
        checkboxSelectCallBack = { it: BundleProductOptionsProductLinks, pos ->
            Log.e("checkboxSelectCallBack", it.toString())
            Log.e("checkboxSelectCallBack", pos.toString())

            productDetailsRS?.extensionAttributes?.bundleProductOptions?.forEach {
                val b = it.productLinks.find { it.isSelected }
                if (b != null) {
                    it.validationError = false
                }
            }
            updateBundleCustomization()
        }

        // For single-choice links, only the tapped link stays selected within its option; position
        // records that option's row so just that row is redrawn, and stays 0 when no option
        // matches.
        radioSelectCallBack = { it: BundleProductOptionsProductLinks, pos ->
            Log.e("radioSelectCallBack", it.toString())

            Log.e("radioSelectCallBack", pos.toString())
            var position = 0
            productDetailsRS?.extensionAttributes?.bundleProductOptions?.forEachIndexed { i, d ->
                if (d.optionId == it.optionId) {
                    d.productLinks.forEach { links ->
                        links.isSelected = it.id == links.id
                    }
                    position = i
                }
                val b = d.productLinks.find { it.isSelected }
                if (b != null) {
                    d.validationError = false
                }
            }
            Log.e("radioSelectCallBack pos", position.toString())
            bundleAdapter.notifyItemChanged(position)
            updateBundleCustomization()

        }

        // Bundles hide the plain quantity row and use clBundleQty, which opens the picker with a
        // list built from salableQty and the current choice pre-checked by valueIndex.
        if (isBundleProduct) {
            requireView().clQty.gone()
            requireView().tvBundleQty.text = getString(R.string.qty) + ":1"
            requireView().clBundleQty.setOnClickListener {
                val quantity = MSUtils.getQuantity(productDetailsRS?.extensionAttributes?.salableQty)
                quantity.values.find { it.valueIndex == selectedQty?.valueIndex }?.isChecked = true
                findNavController().navigate(
                    ProductDetailsFragmentDirections.actionProductDetailsFragmentToFillerOptionFragment(
                        quantity.toJson()
                    )
                )
            }
        }

        // The bundle adapters are rebuilt on every initUi pass and are only shown when there is at
        // least one option.
        productDetail.extensionAttributes.bundleProductOptions?.let { bundlePro ->

            if (bundlePro.isNotEmpty()) {
                requireView().rvBundle.visible()
                requireView().rvCustomize.visible()
                requireView().clCustomization.visible()
            }

            requireView().rvBundle.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = bundleAdapter
            }

            // The selection callbacks must be assigned above before these adapters are built,
            // since both fields are lateinit.
            bundleAdapter.updateDataSet(bundlePro.map {
                BundleOptionsAdapter(
                    it, checkboxSelectCallBack, radioSelectCallBack
                )
            })

            requireView().rvCustomize.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = bundleCustomizedAdapter
            }
            updateBundleCustomization()
        }

        productDetail.customAttributes.find {
            it.attributeCode == "image"
        }?.let {
            requireView().ivCustomImage.load(it.value.toString())
        }

        requireView().tvBundleProductTitle.text = productDetail.name

        // Only a flag of 0 reads as out of stock here; any other value, null included, shows in
        // stock.
        if (productDetail.extensionAttributes.productStockQtyFlag == 0) {
            requireView().bundleStock.text = R.string.out_of_stock.resString
        } else {
            requireView().bundleStock.text = R.string.in_stock.resString
        }
        requireView().bundleStock.visible()

        // For products where updateBundleCustomization never ran, the bundle total is shown as 0.
        if (selectedBundleItems.isEmpty()) requireView().tvBundlePrice.text = "0"


        requireView().rvFeatures.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = featuresAdapter
        }

        productDetail.extensionAttributes?.specificationsDetails?.let {
            featuresAdapter.updateDataSet(it.map { LabelValueAdapterItem(it.label, it.value) })
        }

        productDetail.extensionAttributes?.brandImges?.firstOrNull()?.let {
            requireView().ivBrand.load(it.imageUrl)
            requireView().ivBrand.visible()
        }

        // The button is enabled only for a flag of exactly 1, so a missing flag disables it
        // without showing the out-of-stock button.
        requireView().btnOutOfStock.visible(productDetail.extensionAttributes?.productStockQtyFlag == 0)
        requireView().btAddToCart.isEnabled = productDetail.extensionAttributes?.productStockQtyFlag == 1

        // Gallery, click handlers and option rows are set up again on every pass, replacing
        // earlier listeners.
        setViewPager()
        clickListener()
        setUpSizeAndQty()

        //Overview
        requireView().expansionLayout.addListener { expansionLayout: ExpansionLayout, expanded: Boolean ->
            if (expanded) {
                requireView().tvPlus.text = "-"
                requireView().tvProductOverview.typeface =
                    R.font.gotham_rounded_medium.resFont
            } else {
                requireView().tvPlus.text = "+"
                requireView().tvProductOverview.typeface =
                    R.font.gotham_rounded_book.resFont
            }
        }
        // Features
        requireView().expansionLayoutFeatures.addListener { expansionLayout: ExpansionLayout, expanded: Boolean ->
            if (expanded) {
                requireView().tvPlusFeatures.text = "-"
                requireView().tvFeatures.typeface =
                    R.font.gotham_rounded_medium.resFont
            } else {
                requireView().tvPlusFeatures.text = "+"
                requireView().tvFeatures.typeface =
                    R.font.gotham_rounded_book.resFont
            }
        }

        // The first pass with a product sends the product-view events once per fragment instance;
        // when opened by SKU that first pass is the loaded product, because the null check above
        // returns earlier.
        if (productViewTracked) return
        productViewTracked = true
        TrackEventsUtils.productListAdjustEvents(
            "tzpfpz",
            productDetailsRS!!,
            categoryId!!,
            categoryName!!,
            categoryParentName!!
        )

        TrackEventsUtils.productListAdjustEvents(
            "Product",
            productDetailsRS!!,
            categoryId!!,
            categoryName!!,
            categoryParentName!!,
            null,
            requireContext(),
            true
        )
    }

    /**
     * Appends text and applies each given span over just the appended range, starting at the old
     * length; with no spans it only appends, keeping spans already on text.
     */
    fun SpannableStringBuilder.spansAppend(
        text: CharSequence,
        flags: Int,
        vararg spans: Any
    ): SpannableStringBuilder {
        val start = length
        append(text)
        for (span in spans) {
            setSpan(span, start, length, flags)
        }
        return this
    }

    /**
     * countColor and countSize are 1 when the color or size option exists and 2 when it is absent. The
     * plain quantity row appears only when both are 2.
     */
    private fun setUpSizeAndQty() {
        // Reads the options from the view model's last result instead of productDetailsRS, so it
        // runs only once that result exists.
        if (productLoaded) {
            val sizeOption =
                viewModel.productLiveData.value?.data?.extensionAttributes?.configurableProductOptionsDetails
            val itemStockDetails =
                viewModel.productLiveData.value?.data?.extensionAttributes?.itemStockDetails

            var countColor = 0
            var countSize = 0

            val color = sizeOption?.find {
                it.label.lowercase(Locale.getDefault()) == "color"
            }

            color?.let { colorOption ->

                countColor = 1
                requireView().clColor.visible()

                // Each colour value gets isInStock from the first stock entry with exactly the
                // same colour label; this match is case-sensitive, unlike checkIfProductAvailable,
                // and no match leaves null.
                colorOption.values.forEachIndexed { index, value ->
                    val stockDetail = itemStockDetails?.find {
                        colorOption.values[index].storeLabel == it.color
                    }
                    colorOption.values[index].isInStock = stockDetail?.isInStock
                }

                // A single colour is chosen automatically and the row is disabled, as there is
                // nothing to pick.
                if (colorOption.values.size == 1) {
                    colorOption.values.firstOrNull()?.let {
                        setSelectedColor(it)
                    }
                    requireView().clColor.isClickable = false
                    requireView().clColor.isEnabled = false
                    requireView().ivColorDropDown.gone()
                } else {
                    requireView().clColor.isClickable = true
                    requireView().clColor.isEnabled = true
                    requireView().ivColorDropDown.visible()
                }

                // The picker gets the whole option as JSON and sends it back under the ATTRIBUTE
                // result key.
                requireView().clColor.setOnClickListener {
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToFillerOptionFragment(
                            colorOption.toJson()
                        )
                    )

                }
            }
            if (color == null) {
                requireView().clColor.gone()
                countColor = 2
            }

            val size = sizeOption?.find {
                it.label.lowercase(Locale.getDefault()) == "size"
            }

            size?.let { sizeOptionItem ->
                countSize = 1
                requireView().clSize.visible()

                sizeOptionItem.values.forEachIndexed { index, value ->
                    val stockDetail = itemStockDetails?.find {
                        sizeOptionItem.values[index].storeLabel == it.size
                    }
                    sizeOptionItem.values[index].isInStock = stockDetail?.isInStock
                }

                // A single size is chosen automatically, but unlike colour the row stays
                // clickable.
                if (sizeOptionItem.values.size == 1) {
                    sizeOptionItem.values.firstOrNull()?.let {
                        setSelectSize(it)
                    }
                }

                requireView().clSize.setOnClickListener {
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToFillerOptionFragment(
                            sizeOptionItem.toJson()
                        )
                    )
                }

            }
            if (size == null) {
                requireView().clSize.gone()
                countSize = 2
            }

            // The quantity row appears only for products with neither colour nor size; bundles
            // keep it hidden because they use clBundleQty.
            if (countColor == 2 && countSize == 2) {
                if (!isBundleProduct)
                    requireView().clQty.visible()
                requireView().tvQty.text = getString(R.string.qty) + ":1"
                // The quantity list is built from salableQty, and the current choice is
                // pre-checked by valueIndex so the picker opens on it.
                requireView().clQty.setOnClickListener {
                    val quantity = MSUtils.getQuantity(productDetailsRS?.extensionAttributes?.salableQty)
                    quantity.values.find { it.valueIndex == selectedQty?.valueIndex }?.isChecked = true
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToFillerOptionFragment(
                            quantity.toJson()
                        )
                    )
                }
            } else {
                requireView().clQty.gone()
            }
        }
    }

    private fun clickListener() {
        requireView().btAddToCart.setOnClickListener {
            // Does nothing until the view model holds a loaded product.
            val product = viewModel.productLiveData.value?.data ?: return@setOnClickListener

            // Configurable products must have a colour, then a size; a missing size also opens the
            // size picker straight away.
            if (product.typeId == "configurable" && selectedColor == null) {
                showAlert(getString(R.string.select_color_msg))
                return@setOnClickListener
            } else if (product.typeId == "configurable" && selectedSize == null) {
                showAlert(getString(R.string.select_size_msg))
                viewModel.productLiveData.value?.data?.extensionAttributes?.configurableProductOptionsDetails?.find {
                    it.label.lowercase(Locale.getDefault()) == "size"
                }?.let { colorOption ->
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToFillerOptionFragment(
                            colorOption.toJson()
                        )
                    )
                }
                return@setOnClickListener
            } else if (isBundleProduct) {
                // Each required option with no entry in selectedBundleItems is flagged; flags are
                // cleared again only by the selection callbacks or the bundle picker result.
                product.extensionAttributes.bundleProductOptions?.filter { it.required }?.forEach {
                    var b = false
                    selectedBundleItems.forEach { bundle ->
                        if (bundle.optionId == it.optionId) {
                            b = true
                        }
                    }
                    if (!b) {
                        it.validationError = true
                    }
                }

                product.extensionAttributes.bundleProductOptions?.filter { it.validationError }
                    ?.let { validationError ->
                        Log.e("validationError", validationError.toString())

                        // The adapter is rebuilt so flagged rows can show their error, and the tap
                        // stops if any option is still flagged.
                        product.extensionAttributes.bundleProductOptions?.let { bundlePro ->
                            bundleAdapter.updateDataSet(bundlePro.map {
                                BundleOptionsAdapter(
                                    it, checkboxSelectCallBack, radioSelectCallBack
                                )
                            })
                        }

                        if (validationError.isNotEmpty()) {
                            showAlert(
                                getString(R.string.select_all_option_msg)
                            )
                            return@setOnClickListener
                        }
                    }
            }

            // Gift cards are added through a dialog that collects amount and contacts; the type
            // code passed to each field listener is 1 for amount, 2 for e-mail and 0 for names.
            if (productDetailsRS?.typeId == "giftcard") {
                val dialog = GiftCardDialog(requireActivity())
                dialog.closeButtonClick {
                    dialog.dismissDialog()
                }
                dialog.setTitle(productDetailsRS?.name)
                dialog.setAmountHint(getString(R.string.amount_in_aed_hint, giftCardMinAmount))
                dialog.etAmount.addTextChangedListener(TextChangeListener(dialog.tilAmount, this, 1))
                dialog.etSenderName.addTextChangedListener(TextChangeListener(dialog.tilSenderName, this, 0))
                dialog.etSenderEmail.addTextChangedListener(TextChangeListener(dialog.tilSenderEmail, this, 2))
                dialog.etRecipientName.addTextChangedListener(TextChangeListener(dialog.tilRecipientName, this, 0))
                dialog.etRecipientEmail.addTextChangedListener(TextChangeListener(dialog.tilRecipientEmail, this, 2))
                // adds the gift card with the amount, sender, recipient and message typed
                dialog.addToCartButtonClick(GiftCardSubmitAction(dialog, this, product))
                val createdDialog = dialog.create()
                // The gift card dialog cannot be dismissed by back or outside taps, only by its
                // close button.
                createdDialog.setCancelable(false)
                createdDialog.show()
            } else if (productDetailsRS?.typeId == "bundle") {
                val bundleOptions = mutableListOf<BundleOptions>()
                // Each selected option becomes one BundleOptions with its id as text, its qty and
                // the first field of each selected BundleOptionsItem, which holds the link id.
                selectedBundleItems.forEach {
                    bundleOptions.add(
                        BundleOptions(it.optionId.toString(),
                            it.qty,
                            it.selected.map { it.optionId })
                    )
                }

                // Quantity comes from the picker label and falls back to 1; the quote id falls
                // back to "0" when the session has no cart yet.
                val cartItem = CartItem(
                    productType = product.typeId,
                    qty = selectedQty?.storeLabel?.toInt() ?: 1,
                    quoteId = session.cartResponse?.id?.toString() ?: "0",
                    sku = product.sku ?: "",
                    productOption = ProductOption(
                        extensionAttributes = com.elnotor.mom.data.model.request.ExtensionAttributes(
                            bundleOptions = bundleOptions
                        )
                    )
                )
                val jsonString = AddToCartRequest(cartItem).toJson()
                Log.e("addToCart", jsonString.toString())

                addToCart(
                    AddToCartRequest(cartItem)
                )


            } else {
                val jsonRequest = mutableListOf<ConfigurableItemOption>()
                // When the product has configurable options, exactly two entries are always sent,
                // colour then size, using "" for a missing attribute id and "0" for an unchosen
                // value; otherwise the list stays empty.
                product.extensionAttributes.configurableProductOptions?.let { configurableProductOptions ->

                    jsonRequest.add(
                        ConfigurableItemOption(
                            optionId = configurableProductOptions.find { it.label.lowercase(Locale.getDefault()) == "color" }?.attributeId
                                ?: "",
                            optionValue = selectedColor?.valueIndex ?: "0"
                        )
                    )

                    jsonRequest.add(
                        ConfigurableItemOption(
                            optionId = configurableProductOptions.find { it.label.lowercase(Locale.getDefault()) == "size" }?.attributeId
                                ?: "",
                            optionValue = selectedSize?.valueIndex ?: "0"
                        )
                    )
                }

                val cartItem = CartItem(
                    productType = product.typeId,
                    qty = selectedQty?.storeLabel?.toInt() ?: 1,  // Default to 1 if null
                    quoteId = session.cartResponse?.id?.toString() ?: "0",
                    sku = product.sku ?: "",
                    productOption = ProductOption(
                        extensionAttributes = com.elnotor.mom.data.model.request.ExtensionAttributes(
                            configurableItemOptions = jsonRequest
                        )
                    )
                )

                addToCart(
                    AddToCartRequest(cartItem)
                )
            }
        }
        // Opens the size guide URL in WebViewActivity, or an empty string when the product has
        // none.
        requireView().tvSizeGuide.setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    requireActivity(), WebViewActivity::class.java
                ).putExtra("EXTRA", productDetailsRS?.extensionAttributes?.sizeGuide ?: ""))
        }
        requireView().ivShare.setOnClickListener {
            requireActivity().shareIntent(productDetailsRS?.extensionAttributes?.shareUrl ?: "")
        }
        requireView().ivZoom.setOnClickListener {
            // Zoom always opens the gallery at the first image.
            gotoGallery(0)
        }
    }

    private fun setViewPager() {
        // `adapter` is a member not declared in this class; it is reused here for the product
        // images.
        requireView().vp2Product.adapter = adapter
        // Disabled gallery entries are dropped; the indicator is hidden for zero or one image.
        val list = productDetailsRS?.mediaGalleryEntries?.filter { !it.disabled }?.map {
            ImageAdapterItem(
                it.file,
                MediaType.Product,
                null,
                productDetailsRS?.extensionAttributes?.image
            )
        }
        if (list != null) {
            if (list.size <= 1) {
                requireView().imageIndicator.gone()
            } else {
                requireView().imageIndicator.visible()
            }
        }
        adapter.updateDataSet(list)
        // Pager positions match gotoGallery's list because both drop disabled entries with the
        // same filter.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, pos ->
            gotoGallery(pos)
            true
        }
        requireView().imageIndicator.setViewPager2(requireView().vp2Product)
    }

    private fun gotoGallery(position: Int) {
        val intent = Intent(requireContext(), MediaPreviewActivity::class.java)
        val mediaSet = mutableListOf<String>()

        // Builds the same filtered file list as setViewPager so that the passed position points at
        // the tapped image.
        productDetailsRS?.mediaGalleryEntries?.filter { !it.disabled }?.forEach {
            mediaSet.add(it.file)
        }

        val bundle = Bundle()
        // MediaPreviewActivity receives the file list under "data", the start index under
        // "position" and the product image under "placeholder".
        bundle.putSerializable("data", mediaSet as java.io.Serializable)
        bundle.putInt("position", position)
        bundle.putString("placeholder", productDetailsRS?.extensionAttributes?.image)

        intent.putExtras(bundle)
        startActivity(intent)
    }




    override fun onResume() {
        (requireActivity() as? HomeActivity)?.showHomeBackAndImage(true)
        (requireActivity() as? HomeActivity)?.isRelatedProductWishListUpdated
        super.onResume()
    }

    private fun showLoginDialog() {
        // Confirm runs LoginRedirectAction and cancel runs DismissDialogAction; the dialog cannot
        // be cancelled by back or outside taps.
        val confirmDialog = CommonDialog(requireActivity())
        confirmDialog.confirmClick(LoginRedirectAction(confirmDialog, this))
        confirmDialog.cancelClick(DismissDialogAction(confirmDialog))
        confirmDialog.setMessage(getString(R.string.login_alert_message))
        confirmDialog.setCancelButtonText(getString(R.string.cancel))
        confirmDialog.setConfirmButtonText(getString(R.string.text_confirm))
        val dialog = confirmDialog.create()
        dialog.setSize(requireActivity())
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showCartSuccessDialog(randomMsg: String) {
        // The isShowing guard stops a second success response from rebuilding a dialog that is
        // already open.
        if (!this.dialog.isShowing) {
            this.dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            this.dialog.setCancelable(false)
            this.dialog.setContentView(R.layout.add_to_cart_dialog)
            // -1 for both sizes is MATCH_PARENT, so the transparent dialog fills the window.
            this.dialog.window?.setLayout(-1, -1)
            this.dialog.findViewById<AppCompatTextView>(R.id.tvLabel).text = randomMsg
            this.dialog.findViewById<AppCompatButton>(R.id.btContinueShopping)
                .setOnClickListener { this.dialog.dismiss() }
            // View cart closes the dialog before moving to the cart list.
            this.dialog.findViewById<AppCompatButton>(R.id.btViewCart).setOnClickListener {
                this.dialog.dismiss()
                findNavController().navigate(
                    ProductDetailsFragmentDirections.actionProductDetailsFragmentToCartListFragment()
                )
            }
            this.dialog.show()
        }
    }

    fun textChangeListener(et: TextInputEditText, til: TextInputLayout, type: Int) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The listener only clears an error once the text is valid; it never sets one.
            override fun afterTextChanged(s: Editable?) {
                // type 2 holds an e-mail address, the other fields must not be empty
                val valid = if (type == 2) s.toString().isEmailValid() else !s.isNullOrEmpty()
                if (valid) til.error = null
            }
        })
    }

    fun String.isEmailValid(): Boolean =
        !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    // API CALLS
    fun addToCart(addToCartRequest: AddToCartRequest) {


        Log.e("cartrequest", addToCartRequest.toString())

        // The cart spinner shows at once and is hidden by the success or error handlers below.
        requireView().addToCartProgress.visible()

        // Guests and signed-in users use different view-model calls and answer on different
        // LiveData, so both are observed below.
        if (PrefsKey.isGuestUser) {
            viewModel.addToCartGuestUser(addToCartRequest)
        } else {
            viewModel.addToCart(addToCartRequest)
        }

        // Guest success shows a random message from add_to_cart_msgs, refreshes the guest cart on
        // the shared HomeViewModel and asks for the cart total, which triggers the tracking
        // handlers.
        handleResponseOnce(
            viewModel.cartItemGuestUserLiveData,
            requireView().addToCartProgress
        ) {
            showCartSuccessDialog(resources.getStringArray(R.array.add_to_cart_msgs).random())
            requireView().addToCartProgress.gone()
            homeViewModel.getCartGuestUser()
            viewModel.getCartTotal()
        }

        // addToCart runs on every tap; this guard keeps only one observer on cartItemLiveData, so
        // one response does not show the dialog several times.
        if (viewModel.cartItemLiveData.hasActiveObservers()) return


        observe(
            this,
            viewModel.cartItemLiveData
        ) {
            Log.e("cartItemLiveData", it.toString())
            when (it?.status) {
                Status.SUCCESS -> {
                    // The signed-in cart result is passed to HomeViewModel.updateCart before the
                    // total is fetched.
                    it.data?.let {
                        showCartSuccessDialog(resources.getStringArray(R.array.add_to_cart_msgs).random())
                        homeViewModel.updateCart(it)
                        viewModel.getCartTotal()
                        requireView().addToCartProgress.gone()
                    }
                }

                Status.ERROR -> {
                    requireView().addToCartProgress.gone()
                    // Logging the body object with toString does not read it, so the string() call
                    // below can still consume it.
                    Log.e("ERROR", it.retrofitResponse?.errorBody().toString())
                    // The server message is taken from the error body JSON; an empty body makes
                    // JSONObject throw, as does a missing "message" key, and then the response's
                    // own message or a generic string is shown.
                    try {
                        val jsonObject =
                            JSONObject(it.retrofitResponse?.errorBody()?.string() ?: "")

                        Log.e("ERROR1", jsonObject.getString("message").toString())
                        showAlert(jsonObject.getString("message") ?: "", null, true)
                    } catch (e: Exception) {
                        Log.e("ERROR2", e.message.toString())
                        if (it.message.isNullOrEmpty())
                            showAlert(getString(R.string.error_message), null, true)
                        else
                            showAlert(it.message.toString(), null, true)
                    }


                }

                Status.LOADING -> {
                    requireView().addToCartProgress.visible()
                }

                else -> {}
            }
        }

        // Cart-total results drive the add-to-cart tracking, using the picked quantity or 1 and
        // the session's cart id as text.
        handleResponse(
            this,
            viewModel.cartTotalLiveData,
            requireView().progress
        ) {
            TrackEventsUtils.addToCartMetaEvent(
                requireContext(),
                productDetailsRS,
                selectedQty?.storeLabel?.toInt() ?: 1
            )
            TrackEventsUtils.productAddToCartAdjustEvents(
                "vnsh9g",
                it,
                productDetailsRS!!,
                categoryId!!,
                categoryName!!,
                categoryParentName!!, session.cartResponse?.id.toString()
            )
            TrackMOEventsUtils.addToCartMOEvents(
                "AddToCart", session.cartResponse?.id.toString(),
                productDetailsRS!!, requireContext()
            )
        }

        // Same tracking as the signed-in total, for the guest total.
        handleResponse(
            this,
            viewModel.cartTotalGuestUserLiveData,
            requireView().progress
        ) {
            Log.e("cartAlert", "cartTotalGuestUserLiveData")
            TrackEventsUtils.addToCartMetaEvent(
                requireContext(),
                productDetailsRS,
                selectedQty?.storeLabel?.toInt() ?: 1
            )
            TrackEventsUtils.productAddToCartAdjustEvents(
                "vnsh9g",
                it,
                productDetailsRS!!,
                categoryId!!,
                categoryName!!,
                categoryParentName!!, session.cartResponse?.id.toString()
            )
            TrackMOEventsUtils.addToCartMOEvents(
                "AddToCart", session.cartResponse?.id.toString(),
                productDetailsRS!!, requireContext()
            )
        }


    }

    // wishlist
    private val wishListCallBack: (Int, RelatedItem?) -> Unit = { pos, item ->
        Log.e("moengage", "wishListCallBack $item")
        wishListItem = item
        wishListItemPosition = pos
        isFromRelatedProductWishList = true
        if (wishListItem?.isWishList == 1) {
            // A value of 1 means the related item is saved already, so the tap removes it.
            Log.e("moengage", "wishListCallBack1")
            viewModel.removeFromWishList(wishListItem?.id?.toString() ?: "")
            TrackMOEventsUtils.wishListMOEventsRelatedProducts(
                "RemoveFromWishlist", item!!, requireContext()
            )
        } else {
            Log.e("moengage", "wishListCallBack2")
            viewModel.addToWishList(wishListItem?.id?.toString() ?: "")
            TrackMOEventsUtils.wishListMOEventsRelatedProducts(
                "AddToWishlist", item!!, requireContext()
            )
        }
    }

    /**
     * Both callbacks are assigned in initUi before the bundle adapters receive them.
     */
    private lateinit var checkboxSelectCallBack: (BundleProductOptionsProductLinks, Int) -> Unit
    private lateinit var radioSelectCallBack: (BundleProductOptionsProductLinks, Int) -> Unit
}
