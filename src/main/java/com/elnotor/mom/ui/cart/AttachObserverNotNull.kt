/*
 * A callback that takes a non-null value and does nothing with it.
 */
package com.elnotor.mom.ui.cart

object AttachObserverNotNull : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
