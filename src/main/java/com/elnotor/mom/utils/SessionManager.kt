/*
 * Holds the app-wide Session (cart, category list, menu categories) as LiveData and refreshes
 * parts of it from repositories on GlobalScope coroutines. Cart fetches come back through
 * CartCollector into updateCart. Each synchronized update builds a new Session from latestSession
 * and posts it, so successive writers see each other's changes before LiveData delivers them.
 */
package com.elnotor.mom.utils

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.category.CategoryRepository
import com.elnotor.mom.data.model.response.CartItem
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CategoryListRS
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.ui.model.Session
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionManager(
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository,
    private val authRepo: AuthRepo
) {

    /**
     * Starts with a default Session, so observers get a value immediately.
     */
    private val _sessionLiveData = MutableLiveData<Session>(Session())
    val sessionLiveData: LiveData<Session> = _sessionLiveData

    // Latest posted Session, set at once so successive updates build on each other.
    private var latestSession: Session = Session()

    /**
     * postValue delivers on the main thread later, so sessionLiveData.value can lag behind
     * latestSession.
     */
    private fun postSession(session: Session) {
        latestSession = session
        _sessionLiveData.postValue(session)
    }

    fun refreshCart() {
        // Guest users skip the fetch, and their cart stays as last posted.
        if (!PrefsKey.isGuestUser)
            GlobalScope.launch {
                cartRepository.getCart()
                    .collect(CartCollector(this@SessionManager))
            }
    }

    /**
     * Fire-and-forget: the result is not observed here.
     */
    fun refreshAdminToken() {
        GlobalScope.launch {
            authRepo.postAdminToken()
        }
    }

    fun refreshCategories() {
        Log.e("sessionLiveData", "refreshCategories")
        // Reads the delivered LiveData value, not latestSession, so a menu list that is posted but
        // not yet delivered does not stop a new fetch.
        if (sessionLiveData.value?.menuCategoryListRS == null)
            GlobalScope.launch {
                categoryRepository.getMenuCategories()
                    .collect(MenuCategoriesCollector)
            }
    }

    @Synchronized
    fun updateCart(cartResponse: CartResponse) {
        Log.e(
            "sessionLiveData",
            "updateCart q:${cartResponse.toString().length} ${cartResponse.toString().length} m:${sessionLiveData.value?.menuCategoryListRS.toString().length}"
        )
        // Builds a fresh Session from the cart and the current menu list only, so any
        // categoryListRS set by updateCategories goes back to its default.
        postSession(
            Session(
                cartResponse = cartResponse,
                menuCategoryListRS = latestSession.menuCategoryListRS
            )
        )
        Log.e("sessionLiveData", "------DONE------ ${cartResponse.toString().length}")
    }

    @Synchronized
    fun updateCategories( categoryListRS: CategoryListRS){
        // copy keeps the cart and the menu list as they are.
        val session=latestSession
        postSession(
            session.copy(categoryListRS = categoryListRS)
        )
    }

    @Synchronized
    fun updateMenuCategories(menuCategoryListRS: MenuCategoryListRS) {
        Log.e(
            "sessionLiveData",
            "updateMenuCategories ${menuCategoryListRS.toString().length} v:${sessionLiveData.value?.cartResponse.toString().length}"
        )
        // Like updateCart, this keeps only the cart, and categoryListRS goes back to its default.
        postSession(
            Session(
                cartResponse = latestSession.cartResponse,
                menuCategoryListRS = menuCategoryListRS
            )
        )
        Log.e("sessionLiveData", "updateMenuCategories DONE")
    }

    @Synchronized
    fun updateCartItem(cartItem: CartItem):Boolean {
        Log.e("sessionLiveData","-----updateCartItem-----")
        // Returns false when no cart has been loaded yet, so the item is not applied.
        val cartResponse = latestSession.cartResponse ?: return false

        // Append the item, or replace the one with the same id if the cart already has it
        var list = cartResponse.cartItems.toMutableList()
        // For example, with cart ids [1,2], item 3 is appended to give [1,2,3], while item 2
        // replaces the matching entry in place and keeps the order.
        if (true != list?.any { it.itemId == cartItem.itemId })
            list.add(cartItem)
        else
            list = list.map { if (it.itemId == cartItem.itemId) cartItem else it }
                    .toMutableList()

        // copy keeps the menu and category lists and changes only the cart items.
        postSession(
            latestSession.copy(
                cartResponse = cartResponse?.copy(
                    cartItems = list
                )
            )
        )
        return true
    }

}
