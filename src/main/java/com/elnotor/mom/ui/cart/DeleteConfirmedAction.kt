/*
 * Handles a confirmed cart item deletion by closing the dialog, setting the global redirection
 * flag, asking the fragment's view model to delete the item, and then reporting the removal with
 * the session's cart id.
 */
package com.elnotor.mom.ui.cart

import com.elnotor.mom.data.model.response.CartTotalItem
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.utils.Consts

// Runs when the user confirms deleting a cart item: removes it and reports the removal.
internal class DeleteConfirmedAction(
    private val dialog: CommonDialog,
    private val fragment: CartListFragment,
    private val item: CartTotalItem
) : () -> Unit {
    override fun invoke() {
        dialog.dismissDialog()
        Consts.BTS_REDIRECTION_ENABLED = true
        // The item id is converted to Int only for deletion, while the event below reports the
        // unconverted id.
        fragment.viewModel.deleteItemFromCart(item.itemId.toInt())
        val cartResponse = fragment.session.cartResponse
        TrackMOEventsUtils.removeFromCartMOEvents(
            "RemoveFromCart",
            "" + cartResponse?.id,
            item.itemId,
            item.extensionAttributes.sku,
            item.name,
            item.price,
            fragment.requireContext()
        )
    }
}
