/*
 * Shows the cart lines and totals, and lets the user delete a line, change a quantity, apply or
 * remove a coupon and go to checkout. When the view is created, it wires the list and buttons,
 * attaches observers to the view model's LiveData and then requests the totals and the gift-card
 * state. Replies to both the signed-in and the guest totals requests are drawn by showCart. A
 * quantity change goes through the picker screen: qtyClickCallBack stores the line in
 * itemQtyToUpdate, and the "ATTRIBUTE" result is turned back into a quantity and sent to the view
 * model. session must already be set by its observer before a signed-in action calls cartId.
 */
package com.elnotor.mom.ui.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.CartItem
import com.elnotor.mom.data.model.response.CartTotalItem
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.CartAdapterItem
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.login.LoginActivity
import com.elnotor.mom.ui.model.Session
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CartListFragment : Hilt_CartListFragment(R.layout.cart_list_fragment) {

    /**
     * Scoped to the fragment, not the view, so its LiveData keeps the last replies and passes them
     * again to the observers of a recreated view.
     */
    val viewModel: CartListViewModel by viewModels()

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Only the sessionLiveData observer sets this. Reading it before the first non-null session
     * throws UninitializedPropertyAccessException.
     */
    lateinit var session: Session

    /**
     * The last totals drawn; only showCart writes it.
     */
    private var cartTotal: CartTotalResponse? = null
    /**
     * The line whose quantity picker is open; the picker result reads it and then clears it.
     */
    private var itemQtyToUpdate: CartTotalItem? = null
    /**
     * Kept so onDestroyView can detach the observer of the picker result.
     */
    private var attributeResult: LiveData<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI comes first because the reply handlers draw into the adapter and the views it
        // wires.
        initUi()
        attachObserver()
        // The requests are sent only after the observers are attached.
        viewModel.getCartTotal()
        viewModel.checkGiftCardEnabled()
        viewModel.getGiftCardValue()
    }

    /**
     * Asks before a line is removed. setCancelable(false) means only the dialog's two buttons
     * close it.
     */
    private val deleteCallBack: (item: CartTotalItem) -> Unit = { item ->
        val dialog = CommonDialog(requireActivity())
        dialog.confirmClick(DeleteConfirmedAction(dialog, this, item))
        dialog.cancelClick(DismissDialogAction(dialog))
        dialog.setMessage(getString(R.string.text_delete_cart_item_confirmation))
        dialog.setCancelButtonText(getString(R.string.cancel))
        dialog.setConfirmButtonText(getString(R.string.text_confirm))
        val alertDialog = dialog.create()
        alertDialog.setSize(requireActivity())
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Opens the quantity picker with the line's current quantity checked; the pick comes back as
     * "ATTRIBUTE".
     */
    private val qtyClickCallBack: (item: CartTotalItem) -> Unit = { item ->
        itemQtyToUpdate = item
        val q = MSUtils.getQuantity(item.extensionAttributes.salableQty)
        q.values.find { it.valueIndex.toInt() == item.qty.toDouble().toInt() }?.isChecked = true
        findNavController().navigate(
            CartListFragmentDirections.actionCartListFragmentToFillerOptionFragment(q.toJson())
        )
    }

    /**
     * Runs on each new view, so the listeners always belong to the current view.
     */
    private fun initUi() {
        requireView().findViewById<RecyclerView>(R.id.rvCart).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@CartListFragment.adapter
        }
        // Tapping a cart line opens its product by SKU. Rows that are not CartAdapterItem do
        // nothing.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            val item = (adapter.getItem(position) as? CartAdapterItem)?.cartItem
            item?.let {
                findNavController().navigate(
                    CartListFragmentDirections.actionCartListFragmentToProductDetailsFragment()
                        .setProductSKU(it.extensionAttributes.sku)
                )
            }
            false
        }

        requireView().findViewById<MaterialButton>(R.id.btApplyCoupon).setOnClickListener {
            // The code is trimmed, so a code of only spaces counts as empty and sends nothing.
            val code = requireView().findViewById<EditText>(R.id.etCoupon).text.toString().trim()
            if (code.isNotEmpty()) viewModel.applyCoupon(code, cartId())
        }
        requireView().findViewById<MaterialButton>(R.id.btRemoveCoupon).setOnClickListener {
            viewModel.removeCoupon(cartId())
        }

        requireView().findViewById<MaterialButton>(R.id.btCheckout).setOnClickListener {
            // Guests first choose between signing in and checking out as a guest; signed-in users
            // go straight to the address list.
            if (PrefsKey.isGuestUser) showGuestDialog()
            else findNavController().navigate(
                CartListFragmentDirections.actionCartListFragmentToAddressListFragment()
            )
        }
    }

    /**
     * The guest cart id comes from Prefs; the signed-in id comes from the session's cart, which
     * needs session to be set.
     */
    private fun cartId(): String =
        if (PrefsKey.isGuestUser) PrefsKey.getGuestUserCartID()
        else session.cartResponse?.id.toString()

    /**
     * Both buttons close the dialog before moving on, either to LoginActivity with EXTRA set to
     * FROM_LOGIN or to the guest address form.
     */
    private fun showGuestDialog() {
        val dialog = CommonDialog(requireActivity())
        dialog.setGuestDialog()
        dialog.setMessage(getString(R.string.guest_checkout_message))
        dialog.loginClick {
            dialog.dismissDialog()
            startActivity(
                Intent(requireActivity(), LoginActivity::class.java).putExtra("EXTRA", "FROM_LOGIN")
            )
        }
        dialog.continueAsGuestClick {
            dialog.dismissDialog()
            findNavController().navigate(
                CartListFragmentDirections.actionCartListFragmentToGuestAddAddressFragment()
            )
        }
        val alertDialog = dialog.create()
        alertDialog.setSize(requireActivity())
        alertDialog.show()
    }

    private fun attachObserver() {
        // Null emissions are ignored, so session keeps the last known value.
        observe(sessionManager.sessionLiveData) {
            it?.let { response -> session = response }
        }
        val progress = requireView().findViewById<View>(R.id.progress)
        // Both totals replies draw through showCart. For guests the badge shows the number of
        // lines, not the units, so lines with quantities 3 and 1 give 2.
        handleResponse(viewModel.cartTotalLiveData, progress) { showCart(it) }
        handleResponse(viewModel.cartTotalGuestUserLiveData, progress) {
            showCart(it)
            (requireActivity() as? HomeActivity)?.updateCartCount(it.items.size)
        }
        // A signed-in change answers with the whole cart, which keeps the session and badge current.
        handleResponse(viewModel.cartLiveData, progress) { sessionManager.updateCart(it) }
        handleResponse(viewModel.cartUpdateGuestUserLiveData, progress, CartItemObserver)
        handleResponse(viewModel.resourceLiveData, progress, AttachObserverNoOp)
        // The gift-card replies pass null in place of a progress view.
        handleResponse(viewModel.giftCardEnabledLiveData, null, AttachObserverNotNull)
        handleResponse(viewModel.giftCardValueLiveData, null, AttachObserverNotNull)

        // When there is no navigation result holder, nothing is observed and quantity picks are
        // not applied.
        getNavigationResultLiveData<String>("ATTRIBUTE")?.let { result ->
            attributeResult = result
            observe(result) { json ->
                val item = itemQtyToUpdate
                json?.let {
                    // Example: a line at quantity 2 and a checked label "3" send an update to 3
                    // for that SKU and itemId. A pick of "2", or a label that is not a number,
                    // sends nothing.
                    Gson().fromJson(it, ConfigurableProductOptionsDetail::class.java)
                        ?.values?.find { v -> v.isChecked }?.storeLabel?.toIntOrNull()
                        ?.let { qty ->
                            if (item != null && qty != item.qty.toDouble().toInt()) {
                                viewModel.updateToCart(
                                    AddToCartRequest(
                                        CartItem(null, qty, cartId(), item.extensionAttributes.sku)
                                    ),
                                    item.itemId
                                )
                            }
                        }
                }
                // Cleared after every result, so a later result with no new pick changes no line.
                itemQtyToUpdate = null
            }
        }
    }

    /**
     * Replaces every row on each reply. Each row gets both callbacks.
     */
    private fun showCart(cart: CartTotalResponse) {
        cartTotal = cart
        adapter.updateDataSet(cart.items.map { CartAdapterItem(it, deleteCallBack, qtyClickCallBack) })
        val isEmpty = cart.items.isEmpty()
        // An empty cart shows only the empty view; otherwise the totals block shows.
        requireView().findViewById<View>(R.id.emptyView).visible(isEmpty)
        requireView().findViewById<View>(R.id.llCartDetails).visible(!isEmpty)

        requireView().findViewById<TextView>(R.id.tvSubTotal).text = cart.subtotal.toString().formatNumber()
        requireView().findViewById<TextView>(R.id.tvDiscount).text = cart.discountAmount.formatNumber()
        requireView().findViewById<TextView>(R.id.tvShipping).text = cart.shippingAmount.formatNumber()
        requireView().findViewById<TextView>(R.id.tvGrandTotal).text = cart.grandTotal.toString().formatNumber()

        // With a coupon applied, the field shows it locked and only Remove is visible; without
        // one, the field is editable and empty and only Apply is visible.
        val hasCoupon = !cart.couponCode.isNullOrEmpty()
        requireView().findViewById<EditText>(R.id.etCoupon).apply {
            setText(cart.couponCode.orEmpty())
            isEnabled = !hasCoupon
        }
        requireView().findViewById<View>(R.id.btApplyCoupon).visible(!hasCoupon)
        requireView().findViewById<View>(R.id.btRemoveCoupon).visible(hasCoupon)

        // A cart that earns free gifts opens the picker, once per qualifying change.
        val promoQty = cart.extensionAttributes.amastyPromoProductQty ?: 0
        val promoList = cart.extensionAttributes.amastyPromoProductData
        // A null promo quantity counts as 0. For example, quantity 2 with a non-empty list and the
        // redirection flag on stores 2 as the global limit and opens the gift picker; quantity 2
        // with an empty list does nothing.
        if (promoQty > 0 && !promoList.isNullOrEmpty() && Consts.BTS_REDIRECTION_ENABLED) {
            Consts.AMASTY_PROMO_QTY_LIMIT = promoQty
            findNavController().navigate(
                CartListFragmentDirections.actionCartListFragmentToBtsFreeGiftFragment(
                    promoList.toTypedArray(), promoQty
                )
            )
        }
    }

    /**
     * The observers belong to the fragment, which outlives its view: each new view registers its own set.
     */
    override fun onDestroyView() {
        // These are the LiveData this fragment observes; the picker result is handled separately
        // because it may not exist.
        listOf(
            viewModel.cartTotalLiveData, viewModel.cartTotalGuestUserLiveData, viewModel.cartLiveData,
            viewModel.cartUpdateGuestUserLiveData, viewModel.resourceLiveData, viewModel.giftCardEnabledLiveData,
            viewModel.giftCardValueLiveData, sessionManager.sessionLiveData
        ).forEach { it.removeObservers(this) }
        attributeResult?.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * Sets the title again each time the cart returns to the front, for example after the picker
     * or the product screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? HomeActivity)?.showBackWithTitle(getString(R.string.my_cart), false)
    }
}
