/*
 * Binds one cart line item to a recycled row view: its name, price, quantity, stock state, product
 * image, size, color and print variants and, for bundles, an HTML list of the chosen options. The
 * owning adapter calls bindData for each row and passes two callbacks, which the row's click
 * listeners invoke with the bound item. The same view is reused for different items, so every view
 * whose visibility or content depends on the item is set on both branches or reset before it is
 * conditionally shown. Product images and non-color swatches load asynchronously through Coil's
 * shared image loader.
 */
package com.elnotor.mom.ui.cart.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.CartTotalItem
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import de.hdodenhof.circleimageview.CircleImageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import net.kibotu.resourceextension.resString

class CartAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    /**
     * Each call overwrites the text, visibility and click listeners left by the previous bind of
     * this holder, so the listeners capture the current cartItem. Delete can fire from ivDelete or
     * the popup menu; the quantity callback fires only from tvQty.
     */
    fun bindData(
        cartItem: CartTotalItem,
        deleteCallBack: ((cartItems: CartTotalItem) -> Unit),
        qtyClickCallBack: ((cartItems: CartTotalItem) -> Unit) ) {

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = cartItem.name
        itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text = formatNumber(cartItem.baseRowTotalInclTax.toString())

        // Only a row total of exactly zero is shown as free.
        if (cartItem.baseRowTotalInclTax == 0.0){
            itemView.findViewById<TextView>(R.id.tvFree).visible()
            // A free row loses the drop-down arrow on the quantity label, which matches the click
            // handler below that ignores taps on free rows.
            itemView.findViewById<AppCompatTextView>(R.id.tvQty).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }else{
            itemView.findViewById<AppCompatTextView>(R.id.tvQty).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down,0)
            itemView.findViewById<TextView>(R.id.tvFree).gone()
        }

        // Produces the localized qty label, a colon, then the count; a qty of 2 ends in ":2".
        itemView.findViewById<AppCompatTextView>(R.id.tvQty).text = "${R.string.qty.resString}:${cartItem.qty}"
        itemView.findViewById<AppCompatTextView>(R.id.tvType).text = ""


        val extensionAttributes=cartItem.extensionAttributes
        Log.e("productStockQtyFlag",extensionAttributes.productStockQtyFlag.toString())
        // Only a flag of exactly 0 marks the item out of stock. The banner then replaces the
        // quantity label, so the quantity picker cannot be reached. Any other value shows the
        // quantity label.
        if(extensionAttributes.productStockQtyFlag==0){
            itemView.findViewById<LinearLayoutCompat>(R.id.lvOutOfStockContainer).visible()
            itemView.findViewById<AppCompatTextView>(R.id.tvQty).gone()
        }else {
            itemView.findViewById<LinearLayoutCompat>(R.id.lvOutOfStockContainer).gone()
            itemView.findViewById<AppCompatTextView>(R.id.tvQty).visible()
        }


        // Image loads asynchronously into ivProduct; a null image leaves the view empty.
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct).setImageDrawable(null)
        extensionAttributes.image?.let {
            val ivProduct = itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
            val imageLoader = Coil.imageLoader(ivProduct.context)
            val request = ImageRequest.Builder(ivProduct.context)
                .data(it)
                .target(ivProduct)
                .build()
            imageLoader.enqueue(request)
        }


        // All variant views start hidden so a recycled row never keeps the size or color of a
        // previously bound item. Only the variants found below turn them back on.
        itemView.findViewById<AppCompatTextView>(R.id.tvSize)?.gone()
        itemView.findViewById<View>(R.id.dividerColor)?.gone()
        itemView.findViewById<AppCompatTextView>(R.id.tvColor).gone()
        itemView.findViewById<CircleImageView>(R.id.ivColor).gone()
        itemView.findViewById<CircleImageView>(R.id.ivPattern).gone()
        extensionAttributes.productVariants?.let {
            for (variant in it) {

                when (variant.attributeCode) {
                    "mom_size" -> {
                        // A variant with no swatch value is skipped entirely. This applies even to
                        // size, whose displayed text comes from variant.value rather than from the
                        // swatch.
                        val swatchValue=variant.swatchValue ?: continue
                        itemView.findViewById<AppCompatTextView>(R.id.tvSize)?.visible()
                        itemView.findViewById<View>(R.id.dividerColor)?.visible()
                        itemView.findViewById<AppCompatTextView>(R.id.tvSize).text = variant.value
                    }

                    "mom_color" -> {
                        // Color and print share tvColor. When both are present, the one later in
                        // the list decides the label and which swatch image stays visible.
                        val swatchValue=variant.swatchValue ?: continue

                        try {
                            // Color.parseColor throws for anything that is not a color string such
                            // as "#FF0000". The fallback then hands the same string to Coil as
                            // image data, for example a swatch image URL.
                            itemView.findViewById<CircleImageView>(R.id.ivColor).setImageDrawable(ColorDrawable(Color.parseColor(swatchValue)))
                        }catch (ex:Exception){
                            val ivColor = itemView.findViewById<CircleImageView>(R.id.ivColor)
                            val imageLoader = Coil.imageLoader(ivColor.context)
                            val request = ImageRequest.Builder(ivColor.context)
                                .data(swatchValue)
                                .target(ivColor)
                                .build()
                            imageLoader.enqueue(request)
                        }


                        itemView.findViewById<AppCompatTextView>(R.id.tvColor).visible()
                        itemView.findViewById<CircleImageView>(R.id.ivColor).visible()
                        itemView.findViewById<CircleImageView>(R.id.ivPattern).gone()
                        itemView.findViewById<AppCompatTextView>(R.id.tvColor).text = variant.value
                    }

                    "mom_print" -> {
                        val swatchValue=variant.swatchValue ?: continue
                        try {
                            // Uses the same parse-then-load fallback as the color swatch, but
                            // targets ivPattern.
                            itemView.findViewById<CircleImageView>(R.id.ivPattern).setImageDrawable(ColorDrawable(Color.parseColor(swatchValue)))
                        }catch (ex:Exception){
                            val ivPattern = itemView.findViewById<CircleImageView>(R.id.ivPattern)
                            val imageLoader = Coil.imageLoader(ivPattern.context)
                            val request = ImageRequest.Builder(ivPattern.context)
                                .data(swatchValue)
                                .target(ivPattern)
                                .build()
                            imageLoader.enqueue(request)
                        }
                        itemView.findViewById<AppCompatTextView>(R.id.tvColor).visible()
                        itemView.findViewById<CircleImageView>(R.id.ivColor).gone()
                        itemView.findViewById<CircleImageView>(R.id.ivPattern).visible()
                        itemView.findViewById<AppCompatTextView>(R.id.tvColor).text =variant.value
                    }

                    else -> {
                        continue
                    }

                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvType).text = ""


        }

        itemView.findViewById<AppCompatTextView>(R.id.tvQty).setOnClickListener {
            // Same check as the free badge: a free row opens no quantity picker.
            if(cartItem.baseRowTotalInclTax > 0) {
                qtyClickCallBack.invoke(cartItem)
            }
        }

        itemView.findViewById<AppCompatImageView>(R.id.ivDelete).setOnClickListener {
            deleteCallBack.invoke(cartItem)
        }

        itemView.findViewById<AppCompatImageView>(R.id.icMore).setOnClickListener {
                // A new popup is built on every tap. It is focusable so it receives focus while it
                // is shown.
                val popupWindow = PopupWindow()

                val view = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.layout_cart_menu, null)
                popupWindow.isFocusable = true
                popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
                popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                popupWindow.contentView = view

                popupWindow.contentView.findViewById<TextView>(R.id.delete).setOnClickListener{
                    // The popup is dismissed before the delete callback runs, so it does not stay
                    // anchored to a row that the callback may remove.
                    popupWindow.dismiss()
                    deleteCallBack.invoke(cartItem)
                }
                popupWindow.showAsDropDown(itemView.findViewById<AppCompatImageView>(R.id.icMore))
            }

        if(cartItem.extensionAttributes.itemType=="bundle"){
            // Builds HTML in which each option title is bold and each link is a line of the form
            // "qty x title AED price". For options T1 (links A, B) and T2, this gives "<b>T1 :
            // </b><br>A-line<br>B-line<br><b>T2 : </b><br>…". No <br> follows the last link of an
            // option.
            var displayText=""
            cartItem.extensionAttributes.bundleProductOptions?.forEachIndexed{ index, bundleProductOptions ->
                displayText= if(index==0){
                    "<b>${bundleProductOptions.title} : </b><br>"
                }else{
                    "$displayText<br><b>${bundleProductOptions.title} : </b><br>"
                }

                bundleProductOptions.productLinks.forEachIndexed { index1, productLinks ->
                     displayText+= "${productLinks.qty} x ${productLinks.title} AED ${productLinks.price}"
                    if(index1!=bundleProductOptions.productLinks.size-1) {
                        displayText += "<br>"
                    }
                }
            }
            // Html.fromHtml turns the bold tags and <br> breaks into styled text. If the options
            // are null, the text is empty but the view is still shown.
            itemView.findViewById<AppCompatTextView>(R.id.tvBundleAttribute).text= Html.fromHtml(displayText)
            itemView.findViewById<AppCompatTextView>(R.id.tvBundleAttribute).visible()

        }else{
            itemView.findViewById<AppCompatTextView>(R.id.tvBundleAttribute).gone()
        }
    }

}
