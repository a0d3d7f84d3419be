/*
 * Holds fixed string constants for event tracking: two sets of event names, attribute keys grouped
 * by event, product filter keys and screen names. The object has no state and no methods, so there
 * is no call order to keep. Each member is a const val, which Kotlin inlines as a literal at every
 * use site, so a changed value only reaches callers once they are recompiled. Some strings appear
 * in more than one group, so a value alone does not show which constant a caller used.
 */
package com.elnotor.mom.events

object EventConstants {

    //----------------- Event Names ------------------
    const val LOGIN_EVENT = "tkihq0"
    const val REGISTER_EVENT = "gi953m"
    const val PAGE_VIEW_EVENT = "bp4v24"
    const val PRODUCT_VIEW_EVENT = "tzpfpz"
    const val ADD_TO_CART_EVENT = "vnsh9g"
    const val ADD_TO_WISHLIST_EVENT = "956r95"
    const val WISHLIST_VIEW_EVENT = "o2o2z5"
    const val CART_VIEW_EVENT = "xhrcp8"
    const val CHECKOUT_VIEW_ADDRESS_EVENT = "daop7j"
    const val CHECKOUT_VIEW_PAYMENT_EVENT = "b2no2y"
    const val CATEGORY_VIEW_EVENT = "6jd1nq"
    const val SEARCH_EVENT = "addpcs"
    const val CHECKOUT_INITIATED_EVENT = "lxzwxk"
    const val ORDER_TRACK_EVENT = "a3lfum"
    const val ORDER_TRACK_REVENUE_EVENT = "uh498z"

    //---------------------- MO events -------------------
    const val MO_LOGIN_EVENT = "Login"
    const val MO_REGISTER_EVENT = "Register"
    const val MO_CATEGORY_VIEW_EVENT = "Category"
    const val MO_PURCHASE_ITEM_EVENT = "Purchase Item"
    const val MO_LOGOUT_EVENT = "Logout"
    const val MO_PRODUCT_DETAILS_EVENT = "Product Detail View"
    const val MO_ADD_TO_CART_EVENT = "AddToCart"
    const val MO_ADD_TO_WISHLIST_EVENT = "AddToWishlist"

    const val MO_CHECKOUT_INITIATED_EVENT = "CheckoutInitiated"
    /**
     * MO_CHECKOUT_VIEW_ADDRESS_EVENT and MO_CHECKOUT_VIEW_PAYMENT_EVENT hold the same strings as
     * SCREEN_VIEW_CHECKOUT_ADDRESS and SCREEN_VIEW_CHECKOUT_PAYMENT at the end of this object, so
     * an event name can equal a screen name exactly.
     */
    const val MO_CHECKOUT_VIEW_ADDRESS_EVENT = "CheckoutAddress"
    const val MO_CHECKOUT_VIEW_PAYMENT_EVENT = "CheckoutPayment"
    /**
     * "Order" differs from ORDER_TRACK_KEY ("order") only in case, so only a case-sensitive
     * comparison tells the two apart.
     */
    const val MO_ORDER_TRACK_REVENUE_EVENT = "Order"

    const val MO_WISHLIST_VIEW_EVENT = "WishlistView"
    const val MO_CART_VIEW_EVENT = "CartView"
    /**
     * MO_CHECKOUT_STARTED_EVENT, MO_CHECKOUT_EVENT ("CheckOut") and MO_CHECKOUT_INITIATED_EVENT
     * are three different strings, so checks against one will not match the others.
     */
    const val MO_CHECKOUT_STARTED_EVENT = "Checkout Started"
    const val MO_PAGE_VIEW_EVENT = "PageView"
    const val MO_NEWS_LETTER_SUBSCRIPTION_EVENT = "NewsletterSubscription"
    const val MO_PRODUCT_VIEW_EVENT = "Product"
    /**
     * "Search" is also the value of SCREEN_VIEW_SEARCH.
     */
    const val MO_SEARCH_EVENT = "Search"
    const val MO_CHECKOUT_EVENT = "CheckOut"
    const val MO_ORDER_STATUS_EVENT = "OrderStatus"
    const val MO_REMOVE_FROM_CART_EVENT = "RemoveFromCart"
    const val MO_REMOVE_FROM_WISHLIST_EVENT = "RemoveFromWishlist"

    //------------------- Login Event Keys--------------------
    const val LOGIN_EVENT_KEY_USER_ID = "user_id"
    const val LOGIN_EVENT_KEY_USER_CREATED = "user_created"
    const val LOGIN_EVENT_KEY_USER_TITLE = "user_title"
    const val LOGIN_EVENT_KEY_USER_FIRST_NAME = "user_firstname"
    const val LOGIN_EVENT_KEY_USER_LASTNAME = "user_lastname"
    const val LOGIN_EVENT_KEY_USER_REGISTERED_EMAIL = "user_registeredemail"
    const val LOGIN_EVENT_KEY_USER_REGISTERED_PHONE = "user_registeredphone"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_FIRSTNAME = "user_shippingfirstname"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_LASTNAME = "user_shippinglastname"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_PHONE = "user_shippingphone"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_COUNTRY = "user_shippingcountry"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_CITY = "user_shippingcity"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_AREA = "user_shippingarea"
    const val LOGIN_EVENT_KEY_USER_SHIPPING_ADDRESS = "user_shippingaddress"
    const val LOGIN_EVENT_KEY_USER_BILLING_FIRSTNAME = "user_billingfirstname"
    const val LOGIN_EVENT_KEY_USER_BILLING_LASTNAME = "user_billinglastname"
    const val LOGIN_EVENT_KEY_USER_BILLING_PHONE = "user_billingphone"
    const val LOGIN_EVENT_KEY_USER_BILLING_COUNTRY = "user_billingcountry"
    const val LOGIN_EVENT_KEY_USER_BILLING_CITY = "user_billingcity"
    const val LOGIN_EVENT_KEY_USER_BILLING_AREA = "user_billingarea"
    const val LOGIN_EVENT_KEY_USER_BILLING_ADDRESS = "user_billingaddress"
    /**
     * The last two keys describe the device rather than the user, though they sit in the login
     * group.
     */
    const val LOGIN_EVENT_KEY_DEVICE_ID = "unique_device_id"
    const val LOGIN_EVENT_KEY_DEVICE_LANGUAGE = "device_language"

    //------------------- Page View Event----------------
    const val PAGE_VIEW_KEY_NAME = "view_page_name"
    const val PAGE_VIEW_USER_TYPE = "user_type"

    //------------------ Category View Event--------------
    const val CATEGORY_VIEW_EVENT_KEY_CATEGORY_NAME = "category_name"
    const val CATEGORY_VIEW_EVENT_KEY_CATEGORY_ID = "category_id"
    const val CATEGORY_VIEW_EVENT_KEY_CATEGORY_PARENT_NAME = "category_parent_name"

    //------------------- Product View Event--------------
    const val PRODUCT_VIEW_EVENT_KEY_ATTRIBUTES = "product_attributes"
    const val PRODUCT_VIEW_EVENT_KEY_BRAND_ID = "product_brand_id"
    const val PRODUCT_VIEW_EVENT_KEY_OUT_OF_STOCK = "product_outofstock"
    const val PRODUCT_VIEW_EVENT_KEY_ID = "product_id"
    const val PRODUCT_VIEW_EVENT_KEY_ORIGINAL_PRICE = "product_original_price"
    const val PRODUCT_VIEW_EVENT_KEY_PRICE = "product_price"
    const val PRODUCT_VIEW_EVENT_KEY_QUANTITY = "product_qty"
    const val PRODUCT_VIEW_EVENT_KEY_SKU = "product_sku"
    const val PRODUCT_VIEW_EVENT_KEY_SALE_PRICE = "product_sale_price"
    const val PRODUCT_VIEW_EVENT_KEY_NAME = "product_name"
    const val PRODUCT_VIEW_EVENT_KEY_TYPE = "product_type"
    const val PRODUCT_VIEW_EVENT_KEY_IN_WISHLIST = "product_in_whishlist"

    //------------------- Add To Cart Event--------------
    const val ADD_TO_CART_EVENT_KEY_id = "cart_id"
    const val ADD_TO_CART_EVENT_KEY_QUANTITY = "cart_qty"
    const val ADD_TO_CART_EVENT_KEY_SUBTOTAL = "cart_subtotal"
    const val ADD_TO_CART_EVENT_KEY_TOTAL = "cart_total"

    //------------------- Cart View Event-------------
    const val CART_VIEW_EVENT_KEY_SHIPPING_FEE = "cart_fees_shipping"
    const val CART_VIEW_EVENT_KEY_FEES_CODE = "cart_fees_COD"
    const val CART_VIEW_EVENT_KEY_COUPON_NAME = "cart_coupon_name"
    const val CART_VIEW_EVENT_KEY_SUBTOTAL = "cart_subtotal"
    const val CART_VIEW_EVENT_KEY_DISCOUNTS = "cart_discounts"
    const val CART_VIEW_EVENT_KEY_TOTAL = "cart_total"
    const val CART_VIEW_EVENT_KEY_CREATED = "cart_created"
    const val CART_VIEW_EVENT_KEY_QUANTITY = "cart_qty"
    /**
     * "cart_product_qty" and "cart_qty" are separate keys, mirrored by "order_product_qty" and
     * "order_qty" in the order group.
     */
    const val CART_VIEW_EVENT_KEY_PRODUCT_QUANTITY = "cart_product_qty"

    //------------------- Search Event-------------
    const val SEARCH_EVENT_KEY_KEYWORD = "search_keyword"
    const val SEARCH_EVENT_KEY_RESULT = "search_result"

    //------------------- Order Track Revenue Event-------------
    const val ORDER_TRACK_KEY = "order"

    /**
     * These keys follow the cart view keys with "order_" in place of "cart_", for example
     * "cart_fees_COD" becoming "order_fees_COD", and add store credit, rule name and payment
     * method.
     */
    const val ORDER_TRACK_KEY_ORDER_CREATED = "order_created"
    const val ORDER_TRACK_KEY_ORDER_QUANTITY = "order_qty"
    const val ORDER_TRACK_KEY_ORDER_PRODUCT_QUANTITY = "order_product_qty"
    const val ORDER_TRACK_KEY_ORDER_SUB_TOTAL = "order_subtotal"
    const val ORDER_TRACK_KEY_ORDER_FEES_SHIPPING = "order_fees_shipping"
    const val ORDER_TRACK_KEY_ORDER_FEES_COD = "order_fees_COD"
    const val ORDER_TRACK_KEY_ORDER_STORE_CREDIT = "order_storecredit"
    const val ORDER_TRACK_KEY_ORDER_RULE_NAME = "order_rule_name"
    const val ORDER_TRACK_KEY_ORDER_COUPON_NAME = "order_coupon_name"
    const val ORDER_TRACK_KEY_ORDER_DISCOUNTS = "order_discounts"
    const val ORDER_TRACK_KEY_ORDER_TOTAL = "order_total"
    const val ORDER_TRACK_KEY_ORDER_PAYMENT_METHOD = "order_payment_method"
    /**
     * Unlike its neighbours, this value has no "order_" prefix.
     */
    const val ORDER_TRACK_KEY_CUSTOMER = "new_or_returning_customer"

    /**
     * "products" belongs to none of the labelled groups and carries no prefix.
     */
    const val PRODUCTS_LIST_KEY="products"

    //------------------- Checkout Payment --------------
    const val CHECKOUT_STORE_CREDIT_KEY="checkout_storecredit"
    const val CHECKOUT_PAYMENT_METHOD_KEY="checkout_payment_method"


    //------------------- product screen --------------
    const val PRODUCT_BRAND_KEY = "brand"
    const val PRODUCT_CATEGORY_KEY = "category"
    const val PRODUCT_CATEGORY1_KEY = "category1"
    const val PRODUCT_GENDER_KEY = "gender"
    const val PRODUCT_COLOR_KEY = "color"
    const val PRODUCT_AGE_KEY = "age"
    const val PRODUCT_PRICE_KEY = "price"
    const val PRODUCT_STYLE_KEY = "style"
    const val PRODUCT_PRINT_KEY = "print"
    const val PRODUCT_OCCASION_KEY = "occasion"

    /**
     * Screen names are single PascalCase words; "Search", "CheckoutAddress" and "CheckoutPayment"
     * below equal event names above, while "Cart" and "Wishlist" differ from "CartView" and
     * "WishlistView".
     */
    const val SCREEN_VIEW_HOME="HomeTab"
    const val SCREEN_VIEW_MOM_TALK_TAB="MomTalkTab"
    const val SCREEN_VIEW_CATEGORY="CategoryTab"
    const val SCREEN_VIEW_MY_ACCOUNT="MyAccountTab"
    const val SCREEN_VIEW_PRODUCT_DETAILS="ProductDetail"
    const val SCREEN_VIEW_SIGN_IN="SignIn"
    const val SCREEN_VIEW_SIGN_UP="SignUp"
    const val SCREEN_VIEW_ON_BOARDING="OnBoarding"
    const val SCREEN_VIEW_CART="Cart"
    const val SCREEN_VIEW_WISHLIST="Wishlist"
    const val SCREEN_VIEW_PROFILE="Profile"
    const val SCREEN_VIEW_ADD_ADDRESS="AddAddress"
    const val SCREEN_VIEW_EDIT_ADDRESS="EditAddress"
    const val SCREEN_VIEW_CONTACT_US="ContactUs"
    const val SCREEN_VIEW_CHANGE_PASSWORD="ChangePassword"
    const val SCREEN_VIEW_FORGOT_PASSWORD="ForgotPassword"
    const val SCREEN_VIEW_ORDER_HISTORY="OrderHistory"
    const val SCREEN_VIEW_ORDER_DETAILS="OrderDetails"
    const val SCREEN_VIEW_ABOUT_US="AboutUs"
    const val SCREEN_VIEW_JOIN_MAIL_LIST="JoinMailList"
    const val SCREEN_VIEW_FILTER="Filter"
    const val SCREEN_VIEW_PRODUCT_LISTING="ProductListing"
    const val SCREEN_VIEW_SHOPPING_CONSULTANT="ShoppingConsultant"
    const val SCREEN_VIEW_SEARCH="Search"
    const val SCREEN_VIEW_MENU="Menu"
    const val SCREEN_VIEW_IMAGE_GALLERY="ImageGallery"
    const val SCREEN_VIEW_REVIEW_ORDER="ReviewOrder"
    const val SCREEN_VIEW_ORDER_CONFIRMATION="OrderConfirmation"
    const val SCREEN_VIEW_CHECKOUT_ADDRESS="CheckoutAddress"
    const val SCREEN_VIEW_CHECKOUT_PAYMENT="CheckoutPayment"
}
