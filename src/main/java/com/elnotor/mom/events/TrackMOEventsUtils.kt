/*
 * Builds MoEngage analytics events for wishlist, cart, product view, checkout, order status and
 * purchase actions, and pushes the stored user profile to MoEngage. Each builder collects
 * name/value pairs into a local list and hands it to callMOEngageEvent, which copies them into a
 * Properties object and calls MoEAnalyticsHelper.trackEvent. Product-based builders also append
 * catalog attributes produced by the moEngageAdditionalData extension at the end of the file.
 * Every builder takes an optional Context, and when it is null the list is built but nothing is
 * sent.
 */
package com.elnotor.mom.events

import android.content.Context
import android.util.Log
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.MOEngageData
import com.elnotor.mom.data.model.response.MOEngageDataItems
import com.elnotor.mom.data.model.response.OrderResponse
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.RelatedItem
import com.elnotor.mom.utils.formatNumber
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import com.pixplicity.easyprefs.library.Prefs

/**
 * Stateless singleton: no fields, so the only shared data are the lists each call creates and
 * passes down.
 */
object TrackMOEventsUtils {
    //TRACK A MOENGAGE EVENT WITH THE GIVEN ATTRIBUTES
    fun callMOEngageEvent(context: Context, eventToken:String, eventsList: ArrayList<Pair<String, Any?>>?=null){
        // With a null or empty list the event is still tracked, just with no attributes.
        val properties = Properties()
        if (eventsList!=null){
            for (i in eventsList){
                // Attributes are added in list order, so the builders decide the order in which
                // keys reach Properties.
                properties.addAttribute(i.first, i.second)
            }
        }
        MoEAnalyticsHelper.trackEvent(context, eventToken, properties)
    }

    //SET MOENGAGE USER ATTRIBUTES
    fun setMoEngageUserAttributesTrack(context: Context){
        // If no USER_ID is stored, the unique id sent is the literal "1".
        MoEAnalyticsHelper.setUniqueId(context, Prefs.getString("USER_ID", "1"))
        MoEAnalyticsHelper.setFirstName(context, Prefs.getString("USER_FIRST_NAME", ""))
        MoEAnalyticsHelper.setLastName(context, Prefs.getString("USER_LAST_NAME", ""))
        MoEAnalyticsHelper.setEmailId(context, Prefs.getString("USER_EMAIL", ""))
        MoEAnalyticsHelper.setMobileNumber(context, Prefs.getString("USER_REGISTERED_PHONE", ""))
        // The comparison is exact and case-sensitive, so "mr", an empty title or a missing title
        // all set FEMALE.
        if (Prefs.getString("USER_TITLE", "") == "Mr"){
            MoEAnalyticsHelper.setGender(context, UserGender.MALE)
        }else{
            MoEAnalyticsHelper.setGender(context, UserGender.FEMALE)
        }
    }

    fun wishListMOEvents(event: String, productDetailsRS: ProductItem, context: Context?=null){
        // Logged at error level under the "moengage" tag on every call, even when no context is
        // given and no event is sent.
        Log.e("moengage", "wishListMOEvents $event" )
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            this.add(Pair("product_id", productDetailsRS.id.toString()))
            this.add(Pair("product_sku", productDetailsRS.sku ?: ""))
            this.add(Pair("product_name", productDetailsRS.name ?: ""))
            val productPrice = productDetailsRS.extensionAttributes.finalPrice.let {
                if (it == null) {
                    productDetailsRS.price
                } else {
                    it.formatNumber().toDouble()
                }
            }
            this.add(Pair("product_price", productPrice))
            // The same price value goes out under two keys, "product_price" and "price".
            this.add(("price" to productPrice))
            // Catalog attributes such as category, brand and color come after the price keys; a
            // null moEngage list adds nothing.
            this.addAll(productDetailsRS.extensionAttributes.moEngage.moEngageAdditionalData())
        }
        // Without a context the list is discarded and no event reaches MoEngage.
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Unlike the ProductItem builders, this one sends no catalog attributes from
     * moEngageAdditionalData.
     */
    fun wishListMOEventsRelatedProducts(event: String, productItem: RelatedItem, context: Context?=null){
        Log.e("moengage", "wishListMOEventsRelatedProducts $event" )
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            this.add(Pair("product_id", productItem.id.toString()))
            this.add(Pair("product_sku", productItem.sku ?: ""))
            this.add(Pair("product_name", productItem.name ?: ""))
            // extensionAttributes is nullable here, so a missing extensionAttributes and a missing
            // finalPrice both fall back to price.
            val productPrice = productItem.extensionAttributes?.finalPrice?.let {
                it.formatNumber().toDouble()
            } ?: productItem.price
            this.add(Pair("product_price", productPrice))
            this.add(("price" to productPrice))
        }
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Same attributes as the wishlist event, with cart_id added as the first key.
     */
    fun addToCartMOEvents(event: String, cartId: String, productDetailsRS: ProductItem, context: Context?=null){
        Log.e("moengage", "addToCartMOEvents $event" )
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            this.add(("cart_id" to cartId))
            this.add(("product_id" to productDetailsRS.id.toString()))
            this.add(("product_sku" to (productDetailsRS.sku ?: "")))
            this.add(("product_name" to (productDetailsRS.name ?: "")))
            val productPrice = productDetailsRS.extensionAttributes.finalPrice.let {
                if (it == null) {
                    productDetailsRS.price
                } else {
                    it.formatNumber().toDouble()
                }
            }
            this.add(("product_price" to productPrice))
            this.add(("price" to productPrice))
            this.addAll(productDetailsRS.extensionAttributes.moEngage.moEngageAdditionalData())
        }
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Takes values that are already resolved, so no price formatting or catalog attributes are
     * applied here.
     */
    fun removeFromCartMOEvents(event: String, cartId: String, productId: String, productSku: String, productName: String, productPrice: Double, context: Context?=null){
        Log.e("moengage", "removeFromCartMOEvents $event" )
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            this.add(("cart_id" to cartId))
            this.add(("product_id" to productId))
            this.add(("product_sku" to productSku))
            this.add(("product_name" to productName))
            this.add(("product_price" to productPrice))
            this.add(("price" to productPrice))
        }
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Unlike the other builders, this one writes no log line.
     */
    fun orderStatusMOEvents(event: String, orderData: OrderResponse?, context: Context?=null){
        if (orderData == null) return
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            // A null orderData skips the event. Past that check orderData is smart-cast to non-null.
            this.add(("entity_id" to orderData.entityId))
            // A null field below other than codFees is passed on as a null value.
            this.add(("shipping_fees" to orderData.shippingFees))
            this.add(("increment_id" to orderData.incrementId))
            this.add(("payment_method" to orderData.paymentMethod))
            this.add(("order_product_qty" to orderData.orderProductQty))
            this.add(("created_at" to orderData.createdAt))
            // When codFees is null, the cod_fees key is left out of the event entirely.
            if (orderData.codFees != null){
                this.add(("cod_fees" to orderData.codFees))
            }
            this.add(("order_qty" to orderData.orderQty))
            this.add(("discount" to orderData.discount))
            this.add(("total" to orderData.total))
            this.add(("subtotal" to orderData.subtotal))
        }
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Sends only "price", not "product_price", and puts name and sku before id.
     */
    fun productDetailsMOEvents(event: String, productItem: ProductItem, context: Context?=null){
        Log.e("moengage", "productDetailsMOEvents $event" )
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            this.add(("product_name" to (productItem.name ?: "")))
            this.add(("product_sku" to (productItem.sku ?: "")))
            this.add(("product_id" to productItem.id.toString()))
            val productPrice = productItem.extensionAttributes.finalPrice.let {
                if (it == null) {
                    productItem.price
                } else {
                    it.formatNumber().toDouble()
                }
            }
            this.add(("price" to productPrice))
            this.addAll(productItem.extensionAttributes.moEngage.moEngageAdditionalData())
        }
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Checkout carries only payment method and total, with no product attributes.
     */
    fun checkoutStartedMOEvents(event: String, paymentMethod: String?, total: String?, context: Context?=null){
        Log.e("moengage", "checkoutStartedMOEvents $event" )
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        customAttributeArray.apply {
            // A null payment method or a null total is passed on as a null value.
            this.add(("payment_method" to paymentMethod))
            // The total is formatted and then turned into text, so both price keys are sent as
            // strings.
            this.add(("product_price" to total?.formatNumber()?.toString()))
            this.add(("price" to total?.formatNumber()?.toString()))
        }
        if (context != null) {
            callMOEngageEvent(context, event, customAttributeArray)
        }
    }

    /**
     * Sends one event per item rather than one per order. If both sources are given, cart items go
     * first, then moEngageDataItems; for example, 3 cart items and 2 data items give 5 events with
     * the same event name.
     */
    fun purchaseItemMOEvents(event: String, cartTotalResponse: CartTotalResponse?=null, moEngageDataItems: MOEngageDataItems?=null, context: Context?=null){
        Log.e("moengage", "purchaseItemMOEvents $event" )
        // One list is reused for every item and cleared before each one, so attributes from the
        // previous item never carry over. Clearing after a send is fine because callMOEngageEvent
        // has already copied the pairs into Properties.
        val customAttributeArray = ArrayList<Pair<String, Any?>>()
        if (cartTotalResponse != null){
            cartTotalResponse.items?.forEach {
                customAttributeArray.clear()
                customAttributeArray.apply {
                    this.add(("product_name" to (it.name ?: "")))
                    this.add(("product_sku" to (it.extensionAttributes.sku ?: "")))
                    val productPrice = it.extensionAttributes.actualPrice.formatNumber()
                    this.add(("price" to productPrice))
                    this.addAll(it.extensionAttributes.moEngage.moEngageAdditionalData())
                }
                Log.e("moengage", "purchaseItemMOEvents1 ${customAttributeArray.size} " )
                if (context != null) {
                    callMOEngageEvent(context, event, customAttributeArray)
                }
            }
        }
        if (moEngageDataItems != null){
            moEngageDataItems.items?.forEach {
                customAttributeArray.clear()
                customAttributeArray.apply {
                    this.add(("product_name" to (it.name ?: "")))
                    this.add(("product_sku" to (it.sku ?: "")))
                    // A null actualPrice sends the text "0" as the price.
                    val productPrice = it.actualPrice?.formatNumber() ?: "0"
                    this.add(("price" to productPrice))
                    // Catalog attributes for this source come straight from the item's own
                    // moEngage list.
                    this.addAll(it.moEngage.moEngageAdditionalData())
                }
                Log.e("moengage", "purchaseItemMOEvents2  ${customAttributeArray.size}" )
                if (context != null) {
                    callMOEngageEvent(context, event, customAttributeArray)
                }
            }
        }
    }
}

/**
 * Maps catalog entries to MoEngage keys by exact attributeCode; entries with any other code are
 * ignored. A null receiver yields an empty list. The checks are independent ifs, so a code that
 * appears twice adds its key twice.
 */
fun List<MOEngageData>?.moEngageAdditionalData(): ArrayList<Pair<String, Any?>>{
    val customAttributeArray = ArrayList<Pair<String, Any?>>()
    if (this != null){
        this.forEach {
            if (it.attributeCode == "category_ids"){
                // An empty categories list adds no category.
                // Only the first two labels are sent, as "category" and "category1".
                it.categories?.let { categories ->
                    categories.firstOrNull()?.let { first ->
                        customAttributeArray.add(("category" to first.label.toString()))
                    }
                    // For example, a single category adds only "category"; two or more also add
                    // "category1" from the second label.
                    if (categories.size > 1){
                        customAttributeArray.add(("category1" to categories[1].label.toString()))
                    }
                }
            }
            if (it.attributeCode == "mom_target_gender"){
                // Labels are sent via toString(), so a null label would go out as the text "null".
                customAttributeArray.add(("gender" to it.label.toString()))
            }
            if (it.attributeCode == "mom_target_age_range"){
                customAttributeArray.add(("age" to it.label.toString()))
            }
            if (it.attributeCode == "mom_brand"){
                customAttributeArray.add(("brand" to it.label.toString()))
            }
            if (it.attributeCode == "mom_apparels_listing_color"){
                customAttributeArray.add(("color" to it.label.toString()))
            }
            if (it.attributeCode == "mom_fit"){
                customAttributeArray.add(("style" to it.label.toString()))
            }
            if (it.attributeCode == "mom_print"){
                customAttributeArray.add(("print" to it.label.toString()))
            }
            if (it.attributeCode == "occasion"){
                customAttributeArray.add(("occasion" to it.label.toString()))
            }
        }
    }
    // A fresh list is returned on each call, and callers append it with addAll.
    return customAttributeArray
}
