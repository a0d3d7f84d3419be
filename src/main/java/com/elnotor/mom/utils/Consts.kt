/*
 * Gathers fixed string and integer keys, sort, quantity and filter option lists, a password
 * pattern and a set of mutable process-wide fields into one singleton. The option lists wrap
 * literal labels and codes, or the attribute codes declared here, in
 * ConfigurableProductOptionsDetail, Value, PropertyModel and PropItemModel instances. The var
 * fields hold flags, counters and cached lists that any caller can overwrite at any time, so what
 * a reader sees depends on which code wrote last.
 */
package com.elnotor.mom.utils

import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.ui.product.product_list_new.PropItemModel
import com.elnotor.mom.ui.product.product_list_new.PropertyModel

import java.util.HashMap

/**
 * As an object there is one instance per process, so every var below is state shared by all
 * callers, with no locking around reads or writes.
 */
object Consts {

    const val OBJ_WISHLIST="OBJ_WISHLIST"

    // Line Item Options keys
    const val OPTION_LIVE_DATA = "OPTIONS"

    // Line Item Bundles keys
    const val BUNDLE_OPTION_LIVE_DATA = "BUNDLE"

    // Home List item types key values
    const val BLOCK_TYP_MOM_TALK = "momTalk"
    const val BLOCK_TYPE_PRODUCT = "product_block"
    const val BLOCK_TYPE_1 = "block_type_1"
    const val BLOCK_TYPE_3 = "block_type_3"
    const val BLOCK_TYPE_4 = "block_type_4"
    const val BLOCK_TYPE_5 = "block_type_5"
    const val BLOCK_TYPE_6 = "block_type_6"
    const val BLOCK_TYPE_7 = "block_type_7"
    const val BLOCK_TYPE_8 = "block_type_8"
    const val BLOCK_TYPE_9 = "block_type_9"
    const val BLOCK_TYPE_10 = "block_type_10"

    /**
     * Attribute codes gathered into FILTER_OPTIONS; only MOM_PRINT and MOM_COLOR are visible
     * outside this object, so the rest are reachable only through that list.
     */
    private const val MOM_BRAND = "mom_brand"
    private const val MOM_FIT = "mom_fit"
    private const val SIZE = "size"
    private const val MOM_TARGET_AGE_RANGE = "mom_target_age_range"
    private const val MOM_TARGET_GENDER = "mom_target_gender"
    const val MOM_PRINT = "mom_print"
    private const val MOM_INSTALLATION = "mom_installation"
    const val MOM_COLOR = "mom_color"

    /**
     * The attribute codes are declared above, as an object's initialiser may not read them before
     * their declarations. "none" is always the last entry.
     */
    val FILTER_OPTIONS = listOf(
        SIZE,
        MOM_TARGET_AGE_RANGE,
        MOM_BRAND,
        MOM_FIT,
        MOM_TARGET_GENDER,
        MOM_PRINT,
        MOM_INSTALLATION,
        MOM_COLOR,
        "none"
    )

    /**
     * These numbers follow the one-based order of the SORTING_OPTIONS entries: 1 New Arrival, 2
     * Highest Price, 3 Lowest Price, 4 Recommended, which is why HIGH_PRICE is 2 and LOW_PRICE is
     * 3.
     */
    const val NEW_ARRIVAL = 1
    const val LOW_PRICE = 3
    const val HIGH_PRICE = 2
    const val POPULAR = 4

    /**
     * Built once when the object is first used, so every reader shares this instance; each entry
     * pairs a label with desc or asc and an attribute code, with price appearing twice in opposite
     * directions.
     */
    val SORTING_OPTIONS = ConfigurableProductOptionsDetail(
        "Sort By",
        listOf(
            Value("New Arrival", "desc", "created_at"),
            Value("Highest Price", "desc", "price"),
            Value("Lowest Price", "asc", "price"),
            Value("Recommended", "asc", "mom_popular")
        )
    )

    // A new instance is built on every access
    val QTY_OPTIONS: ConfigurableProductOptionsDetail
        get() = ConfigurableProductOptionsDetail(
            "Qty",
            arrayListOf(
                Value("1", null, "1"),
                Value("2", null, "2"),
                Value("3", null, "3"),
                Value("4", null, "4"),
                Value("5", null, "5"),
                Value("6", null, "6"),
                Value("7", null, "7"),
                Value("8", null, "8"),
                Value("9", null, "9"),
                Value("10", null, "10")
            )
        )

    // Live data keys
    const val ATTRIBUTE_LIVE_DATA = "ATTRIBUTE"
    const val CONFIGURABLE = "configurable"
    const val BUNDLE = "bundle"

    /**
     * When a whole input is matched against it, it needs a digit, a lowercase letter, one of @ # $
     * % ^ & + = * !, no whitespace and at least eight characters; uppercase is not required. For
     * example abcdef1! passes, abcdefg1 fails for lack of a special character, and abc 12!x fails
     * for its space. Each backslash before $ only escapes the Kotlin string template.
     */
    const val PASSWORD_REGX = "(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}"


    const val SHIPPING_ADDRESS = "SHIPPING_ADDRESS"
    const val BILLING_ADDRESS = "BILLING_ADDRESS"
    const val PICKUP_ADDRESS = "PICKUP_ADDRESS"


    const val ADMIN_TOKEN = "ADMIN_TOKEN"
    const val AUTH_TOKEN = "AUTH_TOKEN"
    const val STATIC_ADMIN_TOKEN = "STATIC_ADMIN_TOKEN"

    /**
     * Each header string puts the matching key above before a colon and true after it, in the
     * name:value form of one HTTP header.
     */
    const val ADMIN_TOKEN_HEADER = "ADMIN_TOKEN:true"
    const val AUTH_TOKEN_HEADER = "AUTH_TOKEN:true"
    const val STATIC_ADMIN_TOKEN_HEADER = "STATIC_ADMIN_TOKEN:true"

    const val HOME_DELIVERY = "homedelivery"
    const val CLICKNCOLLECT = "clickncollect"

    const val FROM_LOGIN = "FROM_LOGIN"


    const val ADDRESS_TYPE_WORK = 128
    const val ADDRESS_TYPE_HOME = 129
    const val ADDRESS_TYPE_OTHER = 130

    const val PAYMENT_PENDING = "pending_payment"

    const val PAYMENT_METHOD = "PAYMENT_METHOD"
    const val COD_PAYMENT = "COD_PAYMENT"
    const val CHECKOUT_COM = "checkoutcom_card_payment"

    const val PAYMENT_BEFORE = "payment_before"
    const val PAYMENT_AFTER_FAILURE = "payment_after_failure"
    const val PAYMENT_AFTER_SUCCESS = "payment_after_success"
    const val CASH_ON_DELIVERY = "cashondelivery"
    const val CCAVENUE = "ccavenue"

    // Payment process keys
    const val PAYMENT_METHOD_FREE = "free"


    //all_about_mom listItems
    const val EXCLUSIVE_BRAND = "exclusiveBrand"
    const val FASHION_CONSULTANT = "fashionConsultant"
    const val ALL_ABOUT_MOM = "allAboutMom"
    const val SUB_BANNER = "subBanner"

    //mom_and_baby_store listItems
    const val MOM_AND_BABYS_STORE = "momAndBabyStore"
    const val FREE_GIFT = "free_gift"
    const val TOP_CATEGORIES = "topCategories"
    const val TOP_BANNER = "topBanner"
    /**
     * Holds the same text as BLOCK_TYP_MOM_TALK, so either constant matches a momTalk value.
     */
    const val MOM_TALK = "momTalk"

    //toyShopByBrand listItems
    const val TOY_SHOP_BY_BRAND = "toyShopByBrand"

    //toyShopByAge listItems
    const val TOY_STORE_BY_AGE = "toyStore"

    //Shop_by_brand listItems

    const val SHOP_BY_BRAND = "shopByBrand"

    //highlights listItems
    const val RAMADAN_HIGHLIGHTS = "ramadanHighlights"

    const val GOOGLE_SIGN_IN_REQUEST = 204
    const val FACEBOOK_SIGN_IN_REQUEST = 64206
    const val STRING_CONSTANT_HASH = "####"


    /**
     * Nullable flags that start at false and live only in memory, so they return to false when the
     * process restarts; a reader has to treat null apart from false.
     */
    var IS_FROM_JOIN_COMMUNITY: Boolean? = false
    var IS_FROM_FAQ: Boolean? = false
    var IS_FROM_PRIVACY_POLICY: Boolean? = false
    var IS_FROM_TERMS_CONDITIONS: Boolean? = false
    var IS_FROM_ABOUT_MOM_STORE: Boolean? = false
    var IS_FROM_STORE_LOCATOR: Boolean? = false
    var IS_FROM_RETURN_POLICY: Boolean? = false

    //Sp Keys
    const val estimateShippingMethods = "estimateShippingMethods"
    const val addressResponse = "addressResponse"


    var IS_GUEST_FROM_MY_ACCOUNT: Boolean? = false
    var PAYMENT_STATUS: String? = ""
    /**
     * A java.util.HashMap keyed by Int that can also be replaced as a whole; it is not
     * synchronised, so writes from more than one thread need outside coordination.
     */
    var productItems: HashMap<Int, ProductListRS> = HashMap()
    /**
     * Read-only lists that start empty; changing their contents means assigning a new list.
     */
    var evinentSearchFilterColors: List<HomeScreenItem> = emptyList()
    var evinentSearchFilterPrint: List<HomeScreenItem> = emptyList()



    const val NEW_ORDER = "new_order"
    const val TYPE_OPTION_1 = "option_1"
    const val TYPE_OPTION_2 = "option_2"
    const val TYPE_OPTION_3 = "option_3"
    const val TYPE_OPTION_4 = "option_4"
    const val TYPE_OPTION_5 = "option_5"
    const val TYPE_OPTION_6 = "option_6"
    const val TYPE_OPTION_7 = "option_7"
    const val TYPE_OPTION_8 = "option_8"
    const val TYPE_OPTION_TIMER = "option_timer"

    const val DESCRIPTION = "description"
    const val SHORT_DESCRIPTION = "short_description"

    const val BUNDLE_TYPE_RADIO = "radio"
    const val BUNDLE_TYPE_MULTI = "multi"
    const val BUNDLE_TYPE_CHECKBOX = "checkbox"
    const val BUNDLE_TYPE_SELECT = "select"

    /**
     * Counters shared process-wide, both zero until some caller assigns them.
     */
    var AMASTY_PROMO_QTY = 0
    var AMASTY_PROMO_QTY_LIMIT = 0

    const val MOM_SIZE = "mom_size"
    const val ITEM_QUANTITY = "qty"
    const val ITEM_CONDITION = "item condition"
    const val ITEM_REASON_TO_RETURN = "reason to return"
    const val ITEM_RESOLUTION = "resolution"
    const val STORE_CREDIT_CUSTOMER_BALANCE = "customerbalance"
    const val STORE_CREDIT_GRAND_TOTAL = "grand_total"
    const val GIFT_CARD_MIN_AMOUNT = "open_amount_min"

    const val LEAD_TIME_TO_CUSTOMER = "mom_leadtime_to_customer"
    const val isCOD = "isCOD"
    const val position = "position"

    /**
     * Contains HOME_DELIVERY twice joined by an underscore, so it never equals HOME_DELIVERY in a
     * string comparison.
     */
    const val ORDER_DETAILS_HOME_DELIVERY = "homedelivery_homedelivery"

    const val TAMARA_INSTALLMENTS = "tamara_pay_by_instalments_4"
    const val TABBY_INSTALLMENTS = "tabby_installments"


    const val PROGRESS_TYPE = 200
    const val TAMARA_PROMO_URL = "https://cdn.tamara.co/widget-v2/tamara-widget.html?lang=en&public_key=YOUR_TAMARA_PUBLIC_KEY&country=AE&amount="


    /**
     * The entries pass 2, 1, 0 and 4 as their second arguments, a numbering separate from
     * NEW_ARRIVAL through POPULAR, and only Recommended passes true as its third argument.
     */
    val SORTING_OPTIONS_NEW = PropertyModel(null, false, 0, 0, listOf(
        PropItemModel(0, 2, false, 0, "New Arrival", null, null, true),
        PropItemModel(0, 1, false, 0, "Highest Price", null, null, true),
        PropItemModel(0, 0, false, 0, "Lowest Price", null, null, true),
        PropItemModel(0, 4, true, 0, "Recommended", null, null, true)),
        0, "Sort By")

    /**
     * Unlike the IS_FROM flags, this one is non-null and starts at true.
     */
    var BTS_REDIRECTION_ENABLED:Boolean=true
}
