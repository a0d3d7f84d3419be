/*
 * Binds one filter option row: a checkbox showing the option's selection, a label with an optional
 * result count, and a swatch that is a solid colour, a loaded image or hidden. Checking the box
 * writes the new state into the shared PropItemModel, then calls either the price callback or the
 * general select callback, depending on whether the option has a price bound. Because holders are
 * recycled, each bind first detaches the old checkbox listener and cancels any pending swatch
 * image load.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import de.hdodenhof.circleimageview.CircleImageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class NewFilterOptionAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    /**
     * Pending Coil load for the swatch, kept so that a rebind can cancel it before the holder
     * shows another option.
     */
    private var swatchRequest: Disposable? = null

    fun bindData(
        isColor: Boolean,
        isPrint: Boolean,
        item: PropItemModel,
        selectCallBack: ((PropItemModel, Int) -> Unit?)?,
        priceSelectListener: ((PropItemModel, Int) -> Unit)
    ) {
        itemView.apply {
            if (item.swatchValue!=null)
                Log.e("Colorswatch",item.title+" : "+item.swatchValue)
            // The listener is removed before isChecked is set, otherwise restoring the state of a
            // recycled row would fire the previous option's callbacks.
            findViewById<AppCompatCheckBox>(R.id.cbOption).setOnCheckedChangeListener(null)
            findViewById<AppCompatCheckBox>(R.id.cbOption).isChecked = item.isSelected
            // For example, title Red with count 3 shows Red (3); a count of zero or less shows
            // only the title.
            if (item.count > 0) {
                findViewById<AppCompatCheckedTextView>(R.id.tvOption).text =
                    item.title + " (" + item.count + ")"
            } else {
                findViewById<AppCompatCheckedTextView>(R.id.tvOption).text = item.title
            }

            // Tapping the label flips the model and the checkbox, and the checkbox change then
            // runs the listener set below.
            itemView.findViewById<AppCompatCheckedTextView>(R.id.tvOption)
                .setOnClickListener {
                    item.isSelected = !item.isSelected
                    itemView.findViewById<AppCompatCheckBox>(R.id.cbOption).isChecked =
                        item.isSelected
                }

            itemView.findViewById<AppCompatCheckBox>(R.id.cbOption)
                .setOnCheckedChangeListener { compoundButton, b ->
                    item.isSelected = b
                    // Options with neither minPrice nor maxPrice go to selectCallBack, which is
                    // skipped if it is null; an option carrying either price bound goes to
                    // priceSelectListener. Both receive the adapter position at the time of the
                    // change.
                    if (item.minPrice == null && item.maxPrice == null) {
                        Log.e("isSort", "else")
                        selectCallBack?.let {
                            selectCallBack.invoke(item, adapterPosition)
                        }
                    } else {
                        priceSelectListener.let {
                            priceSelectListener.invoke(item, adapterPosition)
                            Log.e("PRICE", "priceSelectListener")
                        }

                    }
                }

            swatchRequest?.dispose()
            swatchRequest = null
            if (isColor) {
                if (item.swatchValue != null) {
                    // Color.parseColor accepts values such as #FF0000 and throws on anything else,
                    // which sends the value to the image loader instead.
                    try {
                        findViewById<CircleImageView>(R.id.ivColor).setImageDrawable(
                            ColorDrawable(
                                Color.parseColor(
                                    item.swatchValue
                                )
                            )
                        )
                    }
                    catch (e:Exception){
                        // Not a parsable colour, so the swatch value is treated as an image source
                        val ivColor = findViewById<CircleImageView>(R.id.ivColor)
                        swatchRequest = Coil.imageLoader(ivColor.context).enqueue(
                            ImageRequest.Builder(ivColor.context)
                                .data(item.swatchValue)
                                .target(ivColor)
                                .build()
                        )
                    }

                } else {
                    // Without a swatch value the colour circle is cleared but stays visible.
                    findViewById<CircleImageView>(R.id.ivColor).setImageDrawable(null)
                }
                findViewById<CircleImageView>(R.id.ivColor).visible()
                findViewById<CircleImageView>(R.id.ivPattern).gone()
            } else if (isPrint) {
                if (item.swatchValue != null) {
                    val ivPattern = findViewById<CircleImageView>(R.id.ivPattern)
                    swatchRequest = Coil.imageLoader(ivPattern.context).enqueue(
                        ImageRequest.Builder(ivPattern.context)
                            .data(item.swatchValue)
                            .target(ivPattern)
                            .build()
                    )
                }
                findViewById<CircleImageView>(R.id.ivPattern).visible()
                findViewById<CircleImageView>(R.id.ivColor).gone()
            } else {
                // Options that are neither colour nor print show no swatch.
                findViewById<CircleImageView>(R.id.ivColor).gone()
                findViewById<CircleImageView>(R.id.ivPattern).gone()
            }
        }
    }
}
