/*
 * Builds analytics events for app screens and shopping actions and sends them to Adjust as
 * callback parameters, or to the Facebook app events logger for the Meta events near the end. Most
 * builders create a list of name/value string pairs, add their own fields after any pairs handed
 * in by a caller, and pass the list up a chain. Add-to-cart feeds the product builder, which feeds
 * the category builder when a category id is given, and the Adjust chains end in setUserEvent.
 * setUserEvent appends the stored user profile read from Prefs and hands the list to
 * callAdjustEvent unless the isMoEngage flag is true. With that flag, pageViewEvent sends to
 * TrackMOEventsUtils instead, and the Meta functions log straight to AppEventsLogger outside the
 * Adjust chain.
 */
package com.elnotor.mom.events

import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.OrderResponse
import com.elnotor.mom.data.model.response.PaymentMethod
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.utils.formatNumber
import com.pixplicity.easyprefs.library.Prefs

/**
 * Holds no state of its own. Profile values are read from Prefs at the moment each event is built,
 * so an event sent before the profile keys are saved carries the empty-string defaults.
 */
object TrackEventsUtils {

    /**
     * Creates one AdjustEvent for the token and adds each pair as a callback parameter in list
     * order, then tracks it. Because of how the builders chain, caller-supplied pairs come first
     * and the profile pairs from setUserEvent come last.
     */
    private fun callAdjustEvent(eventToken: String, eventsList: ArrayList<Pair<String, String>>) {
        if ("live" == "live") {
            val adjustEvent = AdjustEvent(eventToken)
            eventsList.forEach {
                adjustEvent.addCallbackParameter(it.first, it.second)
            }
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Sends a revenue event for a placed order, with the order total as revenue in AED and the
     * increment id as the order id. If orderData or its total is null, the event is still tracked,
     * only without revenue and order id.
     */
    fun orderRevenue(event: String, orderData: OrderResponse?) {
        if ("live" == "live") {
            val adjustEvent = AdjustEvent(event)
            orderData?.total?.let {
                adjustEvent.setRevenue(it.toDouble(), "AED")
                adjustEvent.setOrderId(orderData.incrementId.toString())
            }
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Final step of each Adjust chain. It copies the caller's pairs and appends 23 profile pairs
     * read from Prefs, each defaulting to an empty string when its key is missing. It then sends
     * the event unless isMoEngage is true.
     */
    fun setUserEvent(
        event: String,
        adjustListData: ArrayList<Pair<String, String>>? = null,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        // A new list is filled rather than adding to adjustListData, so the caller's list is left
        // unchanged.
        val eventsList = ArrayList<Pair<String, String>>()
        adjustListData?.let {
            eventsList.addAll(it)
        }
        val uniqueIDPair = Pair("unique_device_id", Prefs.getString("UNIQUE_DEVICE_ID", ""))
        val currentLanguage = Prefs.getString("LANGUAGE", "en")
        // Only the stored value "Arabic" maps to "ar"; any other value, including the "en"
        // default, maps to "en".
        val languageCode = if (currentLanguage == "Arabic") "ar" else "en"
        val langPair = Pair("device_language", languageCode)
        val userIdPair = Pair("user_id", Prefs.getString("USER_ID", ""))
        val userCreatedPair = Pair("user_created", Prefs.getString("USER_CREATED_AT", ""))
        val userFirstNamePair = Pair("user_firstname", Prefs.getString("USER_FIRST_NAME", ""))
        val userLastNamePair = Pair("user_lastname", Prefs.getString("USER_LAST_NAME", ""))
        val userRegPhonePair =
            Pair("user_registeredphone", Prefs.getString("USER_REGISTERED_PHONE", ""))
        val userRegEmailPair = Pair("user_registeredemail", Prefs.getString("USER_EMAIL", ""))
        val userTitlePair = Pair("user_title", Prefs.getString("USER_TITLE", ""))
        val userShippingFirstNamePair =
            Pair("user_shippingfirstname", Prefs.getString("USER_SHIPPING_FIRSTNAME", ""))
        val userShippingLastNamePair =
            Pair("user_shippinglastname", Prefs.getString("USER_SHIPPING_LASTNAME", ""))
        val userShippingAddressPair =
            Pair("user_shippingaddress", Prefs.getString("USER_SHIPPING_ADDRESS", ""))
        val userShippingCountryPair =
            Pair("user_shippingcountry", Prefs.getString("USER_SHIPPING_COUNTRY", ""))
        val userShippingCityPair = Pair("user_shippingcity", Prefs.getString("USER_SHIPPING_CITY", ""))
        val userShippingAreaPair = Pair("user_shippingarea", Prefs.getString("USER_SHIPPING_AREA", ""))
        val userShippingPhonePair =
            Pair("user_shippingphone", Prefs.getString("USER_SHIPPING_PHONE", ""))
        val userBillingFirstNamePair =
            Pair("user_billingfirstname", Prefs.getString("USER_BILLING_FIRSTNAME", ""))
        val userBillingLastNamePair =
            Pair("user_billinglastname", Prefs.getString("USER_BILLING_LASTNAME", ""))
        val userBillingAddressPair =
            Pair("user_billingaddress", Prefs.getString("USER_BILLING_ADDRESS", ""))
        val userBillingCountryPair =
            Pair("user_billingcountry", Prefs.getString("USER_BILLING_COUNTRY", ""))
        val userBillingCityPair = Pair("user_billingcity", Prefs.getString("USER_BILLING_CITY", ""))
        val userBillingAreaPair = Pair("user_billingarea", Prefs.getString("USER_BILLING_AREA", ""))
        val userBillingPhonePair =
            Pair("user_billingphone", Prefs.getString("USER_BILLING_PHONE", ""))

        // Profile pairs follow the caller's pairs in a fixed order: device id, language, account
        // fields, then the seven shipping fields and the seven billing fields.
        eventsList.add(uniqueIDPair)
        eventsList.add(langPair)
        eventsList.add(userIdPair)
        eventsList.add(userCreatedPair)
        eventsList.add(userFirstNamePair)
        eventsList.add(userLastNamePair)
        eventsList.add(userRegPhonePair)
        eventsList.add(userRegEmailPair)
        eventsList.add(userTitlePair)
        eventsList.add(userShippingFirstNamePair)
        eventsList.add(userShippingLastNamePair)
        eventsList.add(userShippingAddressPair)
        eventsList.add(userShippingCountryPair)
        eventsList.add(userShippingCityPair)
        eventsList.add(userShippingAreaPair)
        eventsList.add(userShippingPhonePair)
        eventsList.add(userBillingFirstNamePair)
        eventsList.add(userBillingLastNamePair)
        eventsList.add(userBillingAddressPair)
        eventsList.add(userBillingCountryPair)
        eventsList.add(userBillingCityPair)
        eventsList.add(userBillingAreaPair)
        eventsList.add(userBillingPhonePair)
        // A false or null flag sends to Adjust; only true suppresses the send, after the list has
        // already been built.
        if (isMoEngage != true) {
            callAdjustEvent(event, eventsList)
        }
    }

    /**
     * Adds category id, name and parent name after any incoming pairs and forwards the list to
     * setUserEvent. With isMoEngage true, context and the flag are passed on, which makes
     * setUserEvent skip the Adjust send; otherwise the defaults apply and the event is sent.
     */
    fun categoryViewEvents(
        event: String,
        id: String,
        name: String,
        parentName: String,
        adjustListData: ArrayList<Pair<String, String>>? = null,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        adjustListData?.let {
            eventsList.addAll(it)
        }
        val productIdPair = Pair("category_id", id)
        val productSkuPair = Pair("category_name", name)
        val productTypePair = Pair("category_parent_name", parentName)

        eventsList.add(productIdPair)
        eventsList.add(productSkuPair)
        eventsList.add(productTypePair)

        if (isMoEngage == true) {
            setUserEvent(event, eventsList, context, isMoEngage)
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * Turns a product into pairs and routes the event. When categoryId has non-blank text, it goes
     * to categoryViewEvents so the category fields are added too; otherwise it goes straight to
     * setUserEvent. Incoming pairs, such as the cart fields from productAddToCartAdjustEvents,
     * stay at the front of the list.
     */
    fun productListAdjustEvents(
        event: String,
        productDetailsRS: ProductItem,
        categoryId: String,
        categoryName: String,
        categoryParentName: String,
        adjustListData: ArrayList<Pair<String, String>>? = null,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        adjustListData?.let {
            eventsList.addAll(it)
        }
        val productIdPair = Pair("product_id", productDetailsRS.id.toString())
        // A null sku or name is sent as an empty string. id and the extensionAttributes values go
        // through toString, so a null among them would be sent as the text "null".
        val productSkuPair = Pair("product_sku", productDetailsRS.sku ?: "")
        val productTypePair = Pair("product_type", productDetailsRS.typeId)
        val productNamePair = Pair("product_name", productDetailsRS.name ?: "")
        // The original price prefers finalPrice run through formatNumber and parsed as a Double,
        // and falls back to price when that chain yields null. For example, a null finalPrice with
        // price 49.5 sends "49.5".
        val productPricePair = Pair(
            "product_original_price",
            (productDetailsRS.extensionAttributes.finalPrice?.formatNumber()?.toDouble()
                ?: productDetailsRS.price).toString()
        )
        eventsList.add(productIdPair)
        eventsList.add(productSkuPair)
        eventsList.add(
            Pair(
                "product_in_whishlist",
                productDetailsRS.extensionAttributes.isWishlist.toString()
            )
        )
        // Only the first brand entry's id is sent; with no brand entries the key is left out
        // entirely.
        if (!productDetailsRS.extensionAttributes.brandImges.isNullOrEmpty()) {
            eventsList.add(Pair("product_brand_id",productDetailsRS.extensionAttributes.brandImges[0].id))
        }
        // Each option is prefixed with ", ", then the first character is dropped and the rest
        // trimmed. For options whose text is Red and XL, the loop builds ", Red, XL", which
        // becomes "Red, XL".
        if (!productDetailsRS.extensionAttributes.configurableProductOptionsDetails.isNullOrEmpty()) {
            var optString = ""
            productDetailsRS.extensionAttributes.configurableProductOptionsDetails.forEach {
                optString += ", $it"
            }
            eventsList.add(Pair("product_attributes", optString.substring(1).trim()))
        }
        eventsList.add(Pair("product_sale_price", productDetailsRS.extensionAttributes.actualPrice.toString()))
        eventsList.add(Pair("product_qty", productDetailsRS.extensionAttributes.salableQty.toString()))
        eventsList.add(Pair("product_outofstock", productDetailsRS.extensionAttributes.productStockQtyFlag.toString()))
        eventsList.add(productTypePair)
        eventsList.add(productNamePair)
        eventsList.add(productPricePair)

        // isBlank already covers the empty string, so a categoryId of "" or "  " takes the else
        // branch and no category pairs are added.
        if (categoryId != "" && !categoryId.isBlank()) {
            if (isMoEngage == true) {
                categoryViewEvents(event, categoryId, categoryName, categoryParentName, eventsList, context, isMoEngage)
            } else {
                categoryViewEvents(event, categoryId, categoryName, categoryParentName, eventsList)
            }
        } else {
            if (isMoEngage == true) {
                setUserEvent(event, eventsList, context, isMoEngage)
            } else {
                setUserEvent(event, eventsList)
            }
        }
    }

    /**
     * Starts the list with cart total, subtotal, item quantity and cart id, then hands it to
     * productListAdjustEvents. The sent event therefore carries cart, product, optional category
     * and profile pairs, in that order.
     */
    fun productAddToCartAdjustEvents(
        event: String,
        cartResponse: CartTotalResponse,
        productDetailsRS: ProductItem,
        categoryId: String,
        categoryName: String,
        categoryParentName: String,
        cartId: String,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        val cartItemTotalPair = Pair("cart_total", cartResponse.grandTotal.toString())
        val cartSubTotalPair = Pair("cart_subtotal", cartResponse.subtotal.toString())
        val cartQtyPair = Pair("cart_qty", cartResponse.itemsQty)
        val cartIdPair = Pair("cart_id", cartId)

        eventsList.add(cartItemTotalPair)
        eventsList.add(cartSubTotalPair)
        eventsList.add(cartQtyPair)
        eventsList.add(cartIdPair)
        if (isMoEngage == true) {
            productListAdjustEvents(
                event,
                productDetailsRS,
                categoryId,
                categoryName,
                categoryParentName,
                eventsList,
                context, isMoEngage
            )
        } else {
            productListAdjustEvents(
                event,
                productDetailsRS,
                categoryId,
                categoryName,
                categoryParentName,
                eventsList
            )
        }
    }

    /**
     * Sends a cart view with totals, discount, coupon, shipping, item count and a products string
     * already formatted by the caller. The profile pairs are then added through setUserEvent.
     */
    fun productCartViewAdjustEvents(
        event: String,
        cartViewResponse: CartTotalResponse,
        productsList :String,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        val cartTotalPair = Pair("cart_total", cartViewResponse.grandTotal.toString())
        val cartSubTotalPair = Pair("cart_subtotal", cartViewResponse.subtotal.toString())
        val cartDiscountPair = Pair("cart_discounts", cartViewResponse.discountAmount)
        // A null coupon code is sent as the text "null", because toString on a null receiver
        // returns "null".
        val cartCouponPair = Pair("cart_coupon_name", cartViewResponse.couponCode.toString())
        val cartFeesShippingPair = Pair("cart_fees_shipping", cartViewResponse.shippingAmount)
        val cartFeesCODPair = Pair("cart_fees_COD", cartViewResponse.baseCurrencyCode)
        val cartCreatedPair = Pair("cart_created", "")
        val cartQtyPair = Pair("cart_qty", cartViewResponse.itemsQty)
        // cart_product_qty counts cart lines, not units: two lines with quantities 3 and 1 give
        // "2".
        val cartProductQtyPair = Pair("cart_product_qty", cartViewResponse.items.size.toString())
        val productsListPair = Pair("products", productsList)

        eventsList.add(cartTotalPair)
        eventsList.add(cartSubTotalPair)
        eventsList.add(cartDiscountPair)
        eventsList.add(cartCouponPair)
        eventsList.add(cartFeesShippingPair)
        eventsList.add(cartFeesCODPair)
        eventsList.add(cartQtyPair)
        eventsList.add(cartProductQtyPair)
        eventsList.add(productsListPair)
        if (isMoEngage == true) {
            setUserEvent(event, eventsList, context, isMoEngage)
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * Sends the keyword and result text exactly as the caller gives them, followed by the profile
     * pairs.
     */
    fun searchEvents(
        event: String,
        searchKeyword: String,
        searchResult: String,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        val searchKeywordPair = Pair("search_keyword", searchKeyword)
        val searchResultPair = Pair("search_result", searchResult)
        eventsList.add(searchKeywordPair)
        eventsList.add(searchResultPair)
        if (isMoEngage == true) {
            setUserEvent(event, eventsList, context, isMoEngage)
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * Sends the caller's products string under a single key, followed by the profile pairs.
     */
    fun wishListViewEvents(
        event: String,
        productList : String,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        eventsList.add(Pair("products", productList))
        if (isMoEngage == true) {
            setUserEvent(event, eventsList, context, isMoEngage)
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * Picks the first address flagged defaultShipping and the first flagged defaultBilling, which
     * may be the same entry, and sends their fields. When customerAddress, its address list or a
     * flagged entry is missing, that group of pairs is left out. These pairs come before the
     * Prefs-based pairs with the same names that setUserEvent appends.
     */
    fun checkOutViewAddress(
        event: String,
        customerAddress: AddressResponse?,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()

        customerAddress?.addresses?.withIndex()?.find { it.value.defaultShipping }?.let {
            val userShippingFirstNamePair =
                Pair("user_shippingfirstname", it.value.firstname)
            val userShippingLastNamePair =
                Pair("user_shippinglastname", it.value.lastname)
            val userShippingAddressPair =
                Pair("user_shippingaddress", it.value.street.fold("") { acc, s ->
                    "$acc, $s"
                })
            val userShippingCountryPair =
                Pair("user_shippingcountry", it.value.countryId)
            val userShippingCityPair =
                Pair("user_shippingcity", it.value.city)
            val userShippingAreaPair =
                Pair("user_shippingarea", it.value.region?.region ?: "")
            val userShippingPhonePair =
                Pair("user_shippingphone", it.value.telephone)

            eventsList.add(userShippingFirstNamePair)
            eventsList.add(userShippingLastNamePair)
            eventsList.add(userShippingAddressPair)
            eventsList.add(userShippingCountryPair)
            eventsList.add(userShippingCityPair)
            eventsList.add(userShippingAreaPair)
            eventsList.add(userShippingPhonePair)
        }

        customerAddress?.addresses?.withIndex()?.find { it.value.defaultBilling }?.let {

            val userBillingFirstNamePair =
                Pair("user_billingfirstname", it.value.firstname)
            val userBillingLastNamePair =
                Pair("user_billinglastname", it.value.lastname)
            val userBillingAddressPair =
                Pair("user_billingaddress", it.value.street.fold("") { acc, s ->
                    "$acc, $s"
                })
            val userBillingCountryPair =
                Pair("user_billingcountry", it.value.countryId)
            val userBillingCityPair =
                Pair("user_billingcity", it.value.city)
            val userBillingAreaPair =
                Pair("user_billingarea", it.value.region?.region ?: "")
            val userBillingPhonePair =
                Pair("user_billingphone", it.value.telephone)

            eventsList.add(userBillingFirstNamePair)
            eventsList.add(userBillingLastNamePair)
            eventsList.add(userBillingAddressPair)
            eventsList.add(userBillingCountryPair)
            eventsList.add(userBillingCityPair)
            eventsList.add(userBillingAreaPair)
            eventsList.add(userBillingPhonePair)
        }
        if (isMoEngage == true) {
            setUserEvent(event, eventsList, context, isMoEngage)
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * Sends the same cart fields as the cart view event, with the chosen payment method's title
     * placed first. A null method or a null title sends an empty string.
     */
    fun productCartCheckOutViewPaymentEvents(
        event: String,
        cartViewResponse: CartTotalResponse,
        productsList: String,
        paymentMethod: PaymentMethod?,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        val cartTotalPair = Pair("cart_total", cartViewResponse.grandTotal.toString())
        val cartSubTotalPair = Pair("cart_subtotal", cartViewResponse.subtotal.toString())
        val cartDiscountPair = Pair("cart_discounts", cartViewResponse.discountAmount)
        val cartCouponPair = Pair("cart_coupon_name", cartViewResponse.couponCode.toString())
        val cartFeesShippingPair = Pair("cart_fees_shipping", cartViewResponse.shippingAmount)
        val cartFeesCODPair = Pair("cart_fees_COD", cartViewResponse.baseCurrencyCode)
        val cartCreatedPair = Pair("cart_created", "")
        val cartQtyPair = Pair("cart_qty", cartViewResponse.itemsQty)
        val cartProductQtyPair = Pair("cart_product_qty", cartViewResponse.items.size.toString())
        val productsListPair = Pair("products", productsList)
        val checkoutPaymentMethodPair = Pair("checkout_payment_method", paymentMethod?.title?:"")

        eventsList.add(checkoutPaymentMethodPair)
        eventsList.add(cartTotalPair)
        eventsList.add(cartSubTotalPair)
        eventsList.add(cartDiscountPair)
        eventsList.add(cartCouponPair)
        eventsList.add(cartFeesShippingPair)
        eventsList.add(cartFeesCODPair)
        eventsList.add(cartQtyPair)
        eventsList.add(cartProductQtyPair)
        eventsList.add(productsListPair)
        if (isMoEngage == true) {
            setUserEvent(event, eventsList, context, isMoEngage)
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * Sends order fields from orderData plus the products string, then calls setUserEvent with the
     * default flag, so the list goes on to callAdjustEvent. A null orderData does not skip the
     * event: each field becomes the text "null", because toString on a null receiver returns
     * "null".
     */
    fun orderTrack(
        event: String,
        cartViewResponse: CartTotalResponse,
        productsList: String,
        paymentMethod: PaymentMethod?,
        orderData: OrderResponse?,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {

        val eventsList = ArrayList<Pair<String, String>>()

        eventsList.add(Pair("increment_id", orderData?.incrementId.toString()))
        eventsList.add(Pair("order_product_qty", orderData?.orderProductQty.toString()))
        eventsList.add(Pair("total", orderData?.total.toString()))
        eventsList.add(Pair("coupon_code", orderData?.couponCode.toString()))
        eventsList.add(Pair("order_qty", orderData?.orderQty.toString()))
        eventsList.add(Pair("entity_id", orderData?.entityId.toString()))
        eventsList.add(Pair("cod_fees", orderData?.codFees.toString()))
        eventsList.add(Pair("store_credit", orderData?.storeCredit.toString()))
        eventsList.add(Pair("subtotal", orderData?.subtotal.toString()))
        eventsList.add(Pair("payment_method", orderData?.paymentMethod.toString()))
        eventsList.add(Pair("created_at", orderData?.createdAt.toString()))
        eventsList.add(Pair("discount", orderData?.discount.toString()))
        eventsList.add(Pair("rule_name", orderData?.ruleName.toString()))
        eventsList.add(Pair("shipping_fees", orderData?.shippingFees.toString()))
        eventsList.add(Pair("products", productsList))

        setUserEvent(event, eventsList)
    }

    /**
     * Sends the page name and user type. With isMoEngage true, the pairs go only to
     * TrackMOEventsUtils.callMOEngageEvent and only when context is non-null, so a null context
     * sends nothing. Otherwise the event goes through setUserEvent to Adjust.
     */
    fun pageViewEvent(
        event: String,
        pageName : String,
        context: Context? = null,
        isMoEngage: Boolean? = false
    ) {
        val eventsList = ArrayList<Pair<String, String>>()
        eventsList.add(Pair("view_page_name", pageName))
        // GUEST_USER defaults to false, so a missing flag reports "normal".
        eventsList.add(Pair("user_type", if (Prefs.getBoolean(
                "GUEST_USER",
                false
            )
        ) "guest" else "normal"))
        if (isMoEngage == true) {
            // The pairs are copied into a list typed Pair<String, Any?> because that is the element
            // type callMOEngageEvent receives here.
            val moeEventsList = ArrayList<Pair<String, Any?>>()
            moeEventsList.addAll(eventsList)
            context?.let {
                TrackMOEventsUtils.callMOEngageEvent(it,event, moeEventsList)
            }
        } else {
            setUserEvent(event, eventsList)
        }
    }

    /**
     * META EVENTS ***********************
     */
    fun addToCartMetaEvent(
        context: Context,
        productDetailsRS: ProductItem?,
        qty: Int
    ) {
        // Logs the Facebook added-to-cart event with the line value as the amount. The amount is
        // finalPrice through formatNumber times qty, or price times qty when that chain yields
        // null; price 20.0 and qty 3 give 60.0. A null product logs nothing.
        if (productDetailsRS != null) {
            val fbBundle = Bundle()
            val logger = AppEventsLogger.newLogger(context)

            val price = productDetailsRS.extensionAttributes.finalPrice?.formatNumber()?.toDouble()
                ?.times(qty) ?: (productDetailsRS.price * qty)

            // Only the SKU and a fixed content type go into the parameters; no currency is set
            // here, while purchaseMetaEvent sets one.
            fbBundle.putString("fb_content_id", productDetailsRS.sku)
            fbBundle.putString("fb_content_type", "product")
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, fbBundle)
        }
    }

    /**
     * Logs the Facebook viewed-content event for one unit. It uses the same price choice as
     * addToCartMetaEvent without the quantity, and a null product logs nothing.
     */
    fun viewContentMetaEvent(context: Context, productDetailsRS: ProductItem?) {
        if (productDetailsRS != null) {
            val fbBundle = Bundle()
            val logger = AppEventsLogger.newLogger(context)
            val price = productDetailsRS.extensionAttributes.finalPrice?.formatNumber()?.toDouble()
                ?: productDetailsRS.price

            fbBundle.putString("fb_content_id", productDetailsRS.sku)
            fbBundle.putString("fb_content_type", "product")
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, fbBundle)
        }

    }

    fun purchaseMetaEvent(context: Context, total: String = "0.0", ids: String) {
        val fbBundle = Bundle()
        val logger = AppEventsLogger.newLogger(context)

        fbBundle.putString("fb_content_id", ids)
        fbBundle.putString("fb_content_type", "product_group")
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "AED")

        logger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, total.toDouble(), fbBundle)
    }

    /**
     * Collects each cart item's SKU and returns the list's toString form, for example "[A1, B2]".
     * A null response or null items gives "[]", and a null SKU appears as null inside the
     * brackets.
     */
    fun getItemsIds(cartTotalResponse: CartTotalResponse?): String {
        val itemsIds = arrayListOf<Any?>()
        cartTotalResponse?.items?.forEach {
            itemsIds.add(it.extensionAttributes.sku)
        }
        return itemsIds.toString()
    }
}
