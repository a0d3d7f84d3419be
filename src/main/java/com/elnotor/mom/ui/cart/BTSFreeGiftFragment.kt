/*
 * Lets the user pick quantities of free promo items passed in through navigation arguments, then
 * adds the selected items to the cart. Tapping an item's quantity stores that item and its
 * position, then opens an option picker seeded with the quantities still free. The picker's choice
 * comes back as a JSON navigation result under "ATTRIBUTE", which sets the item's quantity and
 * runs updateQty. Progress is shared through the global Consts.AMASTY_PROMO_QTY, which holds
 * args.qty minus the total selected. Done sends every selected item to the view model, and a
 * "true" response closes the screen.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.CartItem
import com.elnotor.mom.data.model.response.AmastyPromoData
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.BTSFreeGiftAdapter
import com.elnotor.mom.ui.model.Session
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(BaseFragment::class)
class BTSFreeGiftFragment : Hilt_BTSFreeGiftFragment(R.layout.bts_free_gift_fragment) {

    private val args: BTSFreeGiftFragmentArgs by navArgs()
    /**
     * Holds the item whose quantity is being edited while the picker is open; qtyClickCallBack
     * sets it and the "ATTRIBUTE" result observer clears it.
     */
    private var itemQtyToUpdate: AmastyPromoData? = null
    private var itemQtyToUpdatePos: Int? = null
    private val viewModel: BTSFreeGiftViewModel by viewModels()
    /**
     * Mutable copy of args.list, filled in initUI; updateQty writes edited items back into it.
     */
    private var list: MutableList<AmastyPromoData>? = null

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var session: Session

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Consts.BTS_REDIRECTION_ENABLED = false
        initUI()
        attachObserver()
    }

    /**
     * Ignores its arguments and only redraws the label and Done state from
     * Consts.AMASTY_PROMO_QTY. For example, with args.qty 3 and 2 selected, the global is 1, the
     * label shows 2 and Done is enabled because 3 > 1.
     */
    private val checkedCallBack: (pos: Int, item: AmastyPromoData, isChecked: Boolean) -> Unit =
        { pos, item, isChecked ->
            requireView().findViewById<TextView>(R.id.tvItemsSelected).text = getString(
                R.string.free_items_select_label,
                (args.qty - Consts.AMASTY_PROMO_QTY).toString(),
                Consts.AMASTY_PROMO_QTY_LIMIT.toString()
            )
            requireView().findViewById<MaterialButton>(R.id.btDone).isEnabled =
                args.qty > Consts.AMASTY_PROMO_QTY
        }

    private val qtyClickCallBack: (pos: Int, item: AmastyPromoData) -> Unit = { pos, item ->
        itemQtyToUpdate = item
        itemQtyToUpdatePos = pos

        val selectedItemQty = list?.filter { it.isSelected == true }?.filter { data ->
            data.sku != item.sku
        }?.sumOf { it.selectedQty } ?: 0

        val qtyToUse: Int = args.qty - selectedItemQty

        if (qtyToUse > 0) {
            // Pre-checks the option whose valueIndex equals the item's current quantity, so the
            // picker opens on the present choice.
            val q = MSUtils.getQuantity(qtyToUse)
            q.values.find {
                it.valueIndex.toInt() == (item.selectedQty)
            }?.isChecked = true
            findNavController().navigate(
                BTSFreeGiftFragmentDirections.actionBtsFreeGiftFragmentToFillerOptionFragment(
                    toJson(q)
                )
            )
        }
    }

    /**
     * Marks the item selected and recomputes the remaining count from the whole list, not by
     * adding a difference, so picking the same item again does not count it twice.
     */
    private fun updateQty(pos: Int, item: AmastyPromoData) {
        item.isSelected = true
        list?.set(pos, item)

        val selectedItemQty = list?.filter { it.isSelected == true }?.sumOf { it.selectedQty } ?: 0
        Consts.AMASTY_PROMO_QTY = args.qty - selectedItemQty

        requireView().findViewById<TextView>(R.id.tvItemsSelected).text = getString(
            R.string.free_items_select_label,
            (args.qty - Consts.AMASTY_PROMO_QTY).toString(),
            Consts.AMASTY_PROMO_QTY_LIMIT.toString()
        )
        requireView().findViewById<MaterialButton>(R.id.btDone).isEnabled =
            args.qty > Consts.AMASTY_PROMO_QTY
        adapter.notifyItemChanged(pos, item)
    }

    private fun initUI() {
        // Resetting the global to args.qty makes the first label show 0 selected.
        Consts.AMASTY_PROMO_QTY = args.qty
        //Quantity
        requireView().findViewById<TextView>(R.id.tvItemsSelected).text = getString(
            R.string.free_items_select_label,
            (args.qty - Consts.AMASTY_PROMO_QTY).toString(),
            Consts.AMASTY_PROMO_QTY_LIMIT.toString()
        )
        list = args.list.toMutableList()
        requireView().findViewById<RecyclerView>(R.id.rvProducts).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BTSFreeGiftFragment.adapter
        }

        requireView().findViewById<MaterialButton>(R.id.btDone).setOnClickListener {
            val cartItems = arrayListOf<CartItem>()
            // Only selected items are sent. The cart id comes from the guest prefs for guests,
            // otherwise from session, which must already have been delivered by the observer in
            // attachObserver.
            list!!.filter { it.isSelected == true }.forEach { data ->
                cartItems.add(
                    CartItem(
                        null,
                        data.selectedQty,
                        if (PrefsKey.isGuestUser) PrefsKey.getGuestUserCartID() else session.cartResponse?.id.toString(),
                        data.sku!!,
                        null,
                        data.ruleId
                    )
                )
            }
            visible(requireView().findViewById<View>(R.id.progress))
            viewModel.btsAddToCart(AddToCartRequest(null, cartItems))
        }
        // Each promo item gets its own BTSFreeGiftAdapter entry that shares the two callbacks.
        val list1 = list?.map {
            BTSFreeGiftAdapter(
                item = it,
                qtyClickCallBack = qtyClickCallBack,
                checkedCallBack = checkedCallBack
            )
        }
        adapter.updateDataSet(list1)
        observe(this, getNavigationResultLiveData<String>(this, "ATTRIBUTE") as LiveData<String>) { bundle ->
            bundle?.let {
                val selectedAttribute = Gson().fromJson(
                    it,
                    ConfigurableProductOptionsDetail::class.java
                )
                selectedAttribute?.apply {
                    val filter = this.values.find { it.isChecked }
                    filter?.apply {
                        itemQtyToUpdate?.let {
                            try {
                                // A null storeLabel sets the quantity to 0. A label that is not a
                                // number is caught here and leaves the previous quantity
                                // unchanged, but updateQty still runs.
                                it.selectedQty = this.storeLabel?.toInt() ?: 0
                            } catch (_: Exception) {
                            }
                            itemQtyToUpdatePos?.let { pos ->
                                updateQty(pos, it)
                            }
                        }
                    }
                }
            }
            // Clearing the pending item and position after each result means a later result cannot
            // update a stale row.
            itemQtyToUpdate = null
            itemQtyToUpdatePos = null
        }

    }

    private fun attachObserver() {

        observe(this, sessionManager.sessionLiveData) {
            it?.let { response ->
                session = response
            }
        }

        // The success block hides the progress view and leaves the screen only when the response's
        // string form is "true"; any other value keeps the user here.
        handleResponse(
            this,
            viewModel.resourceLiveData,
            requireView().findViewById(R.id.progress)
        ) {
            gone(requireView().findViewById(R.id.progress))
            if (it.toString() == "true") {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as? HomeActivity)?.showBackWithTitle(
            R.string.free_promo.resString,
            false
        )
    }
}
