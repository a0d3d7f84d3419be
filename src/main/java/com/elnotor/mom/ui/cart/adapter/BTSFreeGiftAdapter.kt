/*
 * Shows one free-gift promo product as a selectable FlexibleAdapter row with a title, an image, a
 * quantity label and a checkbox. The item takes its identity from the sku and hands binding to its
 * view holder, which attaches touch, click and check-change listeners to the bound
 * AmastyPromoData. Checking and unchecking move units between the item's selectedQty and the
 * process-wide counter Consts.AMASTY_PROMO_QTY, so all rows bound at the same time draw on one
 * shared allowance. Each change is then reported through checkedCallBack.
 */
package com.elnotor.mom.ui.cart.adapter

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AmastyPromoData
import com.elnotor.mom.utils.Consts

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.synthetic.main.bts_product_item.view.*

import net.kibotu.resourceextension.resString

/**
 * The callbacks are stored on the item and passed to the holder on every bind, so a recycled
 * holder gets the listeners of the item it currently shows.
 */
class BTSFreeGiftAdapter(val item: AmastyPromoData, val qtyClickCallBack: (pos: Int, item: AmastyPromoData) -> Unit, val checkedCallBack:(pos: Int, item:AmastyPromoData, isChecked: Boolean)->Unit) : AbstractFlexibleItem<BTSFreeGiftAdapter.BTSFreeGiftViewHolder>() {

   /**
    * Two rows count as equal when their promo data has the same sku, whatever their name, image or
    * selection state. hashCode below uses the same key, so the two methods stay consistent.
    */
   override fun equals(other: Any?): Boolean {
        if (other is BTSFreeGiftAdapter) {
            return other.item.sku == item.sku
        }
        return false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BTSFreeGiftViewHolder {
        return BTSFreeGiftViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: BTSFreeGiftViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bindData(item, qtyClickCallBack,checkedCallBack)
    }

    override fun hashCode(): Int {
        return item.sku.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.bts_product_item
    }

    class BTSFreeGiftViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

        fun bindData(item: AmastyPromoData, qtyClickCallBack: (pos: Int,item: AmastyPromoData) -> Unit,checkedCallBack:(pos: Int, item: AmastyPromoData, isChecked: Boolean) -> Unit) {
            itemView.tvTitle.text = item.name
            val ivProduct: ImageView = itemView.ivProduct
            val imageLoader: ImageLoader = Coil.imageLoader(ivProduct.context)
            imageLoader.enqueue(ImageRequest.Builder(ivProduct.context).data(item.image).target(ivProduct).build())
            itemView.cbSelect.isEnabled = !item.isCheckboxClickDisabled  // disable checkbox
            // The old listener is removed before isChecked is set from the model. Otherwise,
            // rebinding a recycled holder would fire the previous listener and change that item's
            // quantity and the shared allowance.
            itemView.cbSelect.setOnCheckedChangeListener(null)
            itemView.cbSelect.isChecked = item.isSelected
            itemView.tvQty.setOnClickListener {
                // The position is read when the click happens, not at bind time.
                qtyClickCallBack(flexibleAdapterPosition,item)
            }
            itemView.tvQty.text = R.string.qty.resString + ":" + item.selectedQty

            // Tapping anywhere on the row flips the checkbox, and that change goes through the
            // check-change listener below, just as a direct check would.
            itemView.setOnClickListener {
                itemView.cbSelect.isChecked = !itemView.cbSelect.isChecked
            }

            itemView.cbSelect.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        // ACTION_DOWN is consumed and the box is set here. A selected item is
                        // unchecked, and an unselected one is checked only while the allowance is
                        // above zero, so with an allowance of 0 a touch leaves it unchecked. Other
                        // actions return false.
                        MotionEvent.ACTION_DOWN -> {
                            if (item.isSelected) {
                                itemView.cbSelect.isChecked = false
                                Log.e("setOnTouchListener 1", item.isSelected.toString())
                            } else {
                                if (Consts.AMASTY_PROMO_QTY > 0) {
                                    itemView.cbSelect.isChecked = true
                                    Log.e("setOnTouchListener 2", item.isSelected.toString())
                                } else {
                                    Log.e("setOnTouchListener 3", "DISABLED")
                                }
                            }
                            return true;
                        }
                    }
                    return false;
                }
            })

            itemView.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                Log.e("setOnCheckedChange", "isChecked " + isChecked)
                  if (isChecked) {
                    // Only an item with no quantity yet takes a unit. With an allowance of 2,
                    // checking sets selectedQty to 1 and leaves 1. With an allowance of 0, the box
                    // is reset to unchecked and nothing is taken.
                    if (item.selectedQty == 0) {
                        if (Consts.AMASTY_PROMO_QTY > 0) {
                            item.selectedQty = 1
                            Consts.AMASTY_PROMO_QTY -= 1
                            item.isSelected = true
                        } else {
                            item.selectedQty = 0
                            itemView.cbSelect.isChecked = false
                            item.isSelected = false
                        }
                    } else {
                        // An item that already holds a quantity is marked selected without drawing
                        // from the allowance.
                        item.isSelected = true
                        itemView.cbSelect.isChecked = true
                    }
                } else {
                    // Return this item's quantity to the shared promo allowance
                    Consts.AMASTY_PROMO_QTY += item.selectedQty
                    item.selectedQty = 0
                    item.isSelected = false
                }
                 // The label is rebuilt after every change, so it shows 1 after a first check and
                 // 0 after an uncheck.
                 itemView.tvQty.text = R.string.qty.resString + ":" + item.selectedQty
                // The callback receives the model after it has been updated.
                checkedCallBack(flexibleAdapterPosition,item,isChecked)
            }
        }
    }
}
