/*
 * Names the keys under which the app stores user, address, session and catalog values through the
 * Prefs library, and reads several of them back as properties with a fallback when nothing is
 * stored: an empty string, false, 0 or null. Each getter queries Prefs on every access, so it
 * reflects the latest write made elsewhere. The guest cart ID has logged get and set functions,
 * and a property that routes through them. addSearchHistory keeps SEARCH_HISTORY as a JSON array
 * that it parses, trims and writes back.
 */
package com.elnotor.mom.data

import android.util.Log
import com.google.gson.Gson
import com.elnotor.mom.utils.toJson
import com.pixplicity.easyprefs.library.Prefs
import java.util.ArrayList

object PrefsKey {
    const val AUTH_TOKEN = "AUTH_TOKEN"
    const val STORE_CONFIG = "STORE_CONFIG"
    const val USER_ID = "USER_ID"
    const val USER_FIRST_NAME = "USER_FIRST_NAME"
    const val USER_LAST_NAME = "USER_LAST_NAME"
    const val USER_EMAIL = "USER_EMAIL"
    const val USER_TITLE = "USER_TITLE"
    const val USER_REGISTERED_PHONE = "USER_REGISTERED_PHONE"
    const val CURRENT_VERSION = "CURRENT_VERSION"
    const val IS_USER_RATED = "IS_USER_RATED"

    const val USER_BILLING_FIRSTNAME = "USER_BILLING_FIRSTNAME"
    const val USER_BILLING_LASTNAME = "USER_BILLING_LASTNAME"
    const val USER_BILLING_ADDRESS = "USER_BILLING_ADDRESS"
    const val USER_BILLING_CITY = "USER_BILLING_CITY"
    const val USER_BILLING_AREA = "USER_BILLING_AREA"
    const val USER_BILLING_PHONE = "USER_BILLING_PHONE"
    const val USER_BILLING_COUNTRY = "USER_BILLING_COUNTRY"

    const val USER_SHIPPING_FIRSTNAME = "USER_SHIPPING_FIRSTNAME"
    const val USER_SHIPPING_LASTNAME = "USER_SHIPPING_LASTNAME"
    const val USER_SHIPPING_ADDRESS = "USER_SHIPPING_ADDRESS"
    const val USER_SHIPPING_CITY = "USER_SHIPPING_CITY"
    const val USER_SHIPPING_AREA = "USER_SHIPPING_AREA"
    const val USER_SHIPPING_PHONE = "USER_SHIPPING_PHONE"
    const val USER_SHIPPING_COUNTRY = "USER_SHIPPING_COUNTRY"

    const val STATIC_PAGES_CONFIG = "STATIC_PAGES_CONFIG"

    const val USER_CREATED_AT = "USER_CREATED_AT"

    /**
     * The stored key string is GUEST_USER, not the constant's name, so any code that uses the raw
     * string must use GUEST_USER.
     */
    const val IS_GUEST_USER = "GUEST_USER"
    const val GUEST_USER_CART_ID = "GUEST_USER_CART_ID"

    // Token used for app login user
    val userToken
        get() = Prefs.getString(AUTH_TOKEN, "")
    const val ADMIN_TOKEN = "ADMIN_TOKEN"

    // Token used for REST API
    val adminToken
        get() = Prefs.getString(ADMIN_TOKEN, "")

    const val UNIQUE_DEVICE_ID = "UNIQUE_DEVICE_ID"
    const val LANGUAGE = "LANGUAGE"

    val storeConfig
        get() = Prefs.getString(STORE_CONFIG, "")

    val userID
        /**
         * The JVM name is changed because the default getter name getUserID would clash with the
         * function getUserID below. The same holds for staticPages, isGuest and guestCartId.
         */
        @JvmName("userId") get() = Prefs.getString(USER_ID, "")

    // The call forms most callers use for userID, staticPagesConfig and isGuestUser
    fun getUserID() = userID

    fun getStaticPagesConfig() = staticPagesConfig

    fun isGuestUser() = isGuestUser

    val staticPagesConfig
        @JvmName("staticPages") get() = Prefs.getString(STATIC_PAGES_CONFIG, "")

    val userFirstName
        get() = Prefs.getString(USER_FIRST_NAME, "")

    val userLastName
        get() = Prefs.getString(USER_LAST_NAME, "")

    val userEmail
        get() = Prefs.getString(USER_EMAIL, "")

    val isGuestUser: Boolean
        @JvmName("isGuest") get() = Prefs.getBoolean(IS_GUEST_USER, false)


    /**
     * Returns an empty string when no cart ID has been stored. It reads Prefs once for the log and
     * once for the result.
     */
    fun getGuestUserCartID(): String {
        Log.e("get>>> GuestUserCartID", Prefs.getString(GUEST_USER_CART_ID, ""))
        return Prefs.getString(GUEST_USER_CART_ID, "")
    }

    fun setGuestUserCartID(id: String) {
        Log.e("SET<<< GuestUserCartID", id)
        Prefs.putString(GUEST_USER_CART_ID, id)
    }

    // The property form of the two functions above, used by most callers
    var guestUserCartID: String
        /**
         * Both accessors share the JVM name guestCartId. This works because the getter takes no
         * argument and the setter takes one String.
         */
        @JvmName("guestCartId") get() = getGuestUserCartID()
        @JvmName("guestCartId") set(value) = setGuestUserCartID(value)

    const val CATEGORIES = "CATEGORIES"
    const val FILTERS = "FILTERS"
    const val SEARCH_HISTORY = "SEARCH_HISTORY"

    val currentVersion: Int
        get() = Prefs.getInt(CURRENT_VERSION, 0)

    val isUserRated: Boolean
        get() = Prefs.getBoolean(IS_USER_RATED, false)


    /**
     * Defaults to null rather than an empty string, so callers can tell that no categories were
     * ever saved.
     */
    val categoryLocalData:String?
        get() = Prefs.getString(PrefsKey.CATEGORIES, null)


    val filtersApplied: String?
        get() = Prefs.getString(FILTERS, null)


    val searchHistoryList
        get() = Prefs.getString(SEARCH_HISTORY, "")


    // Keeps at most four keywords, most recent last, without duplicates
    fun addSearchHistory(keyword: String) {
        // Gson gives null for the empty string stored before the first search, and that null falls
        // back to an empty list.
        @Suppress("UNCHECKED_CAST")
        val saved: List<String> =
            (Gson().fromJson(searchHistoryList, List::class.java) as List<String>?)?.toList() ?: emptyList()
        val history = ArrayList<String>()
        for (items in saved)
        {
            history.add(items)
        }
        for (items in history)
        {
            if (history.size>4)
            {
                history.removeFirst()
            }
        }
        // Finds the last position of an exact, case-sensitive match, so repeating a search moves
        // it to the end instead of duplicating it. For example, [a, b, c, d] with keyword b
        // removes b and then appends it, giving [a, c, d, b].
        var index = -1
        for ((itemsK,itemsV) in history.withIndex())  {
            if (itemsV==keyword)
            {
                index = itemsK
            }
        }
        if (index>=0)
        {
            history.removeAt(index)
        }


        // At four entries the oldest is dropped before appending, so [a, b, c, d] plus e becomes
        // [b, c, d, e]. Below four, the keyword is simply appended.
        if (history.size >= 4) {
            history.removeFirst()
            history.add(keyword)
            Prefs.putString(SEARCH_HISTORY, toJson(history))
        } else {
            history.add(keyword)
            Prefs.putString(SEARCH_HISTORY, toJson(history))
        }
        Log.e("added HISTORY", history.toString())
    }


}
