/*
 * A callback that accepts any value, including null, and ignores it.
 */
package com.elnotor.mom.ui.cart

object AttachObserverNoOp : (Any?) -> Unit {
    override fun invoke(attachedInvitations: Any?) {
    }
}
