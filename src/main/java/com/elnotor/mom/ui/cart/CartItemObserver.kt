package com.elnotor.mom.ui.cart

import com.elnotor.mom.data.model.response.CartItem

// Item callback that intentionally does nothing.
internal object CartItemObserver : (CartItem) -> Unit {
    /**
     * Invoking it leaves the item untouched and causes no side effects.
     */
    override fun invoke(item: CartItem) {
    }
}
