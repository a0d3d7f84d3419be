/*
 * Fills one filter row from an Option or a Value: a checkbox bound to the model's isChecked, a
 * label, and an optional colour or pattern swatch. Each bindData overload first detaches the
 * checkbox listener and copies model state into the views. It then attaches new click and check
 * listeners that write back into the model object itself; the five-argument overloads also report
 * to the callback with the bound position. Colour swatch strings are parsed as colour codes first
 * and otherwise handed to Coil as image data through loadSwatch.
 */
package com.elnotor.mom.ui.product.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.convertHtmlToString
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.synthetic.main.item_filter_option.view.*

class FilterOptionAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>): FlexibleViewHolder(view, adapter) {
    // Captured once at construction, before any binding dims the text, so in-stock rows can
    // restore the original colours after the view is recycled from an out-of-stock row.
    private val defaultTextColors = view.tvOption.textColors
     fun bindData(option: Option, isColor: Boolean, isPrint: Boolean) {
         itemView.apply {
             // Detaching first stops the isChecked assignment below from firing the listener left
             // by the previous binding, which would write into that earlier model.
             cbOption.setOnCheckedChangeListener(null)
             cbOption.isChecked = option.isChecked
             tvOption.text = option.label?.convertHtmlToString()

             // Tapping the label flips the model and then sets the checkbox, which fires the
             // listener attached below and writes the same value back.
             tvOption.setOnClickListener {
                 option.isChecked = !option.isChecked
                 cbOption.isChecked = option.isChecked


             }


             cbOption.setOnCheckedChangeListener { _, isChecked ->
                 option.isChecked = isChecked
                 Log.e("clicked ","option ${option.isChecked}")
             }

             // A colour swatch such as "#RRGGBB" becomes a solid drawable; when parseColor throws
             // on an unrecognised string, the same string is loaded as an image instead. With a
             // null swatchValue the view is shown without a new drawable being set.
             if (isColor) {
                 if(option.swatchValue != null) {
                     try {
                         ivColor.setImageDrawable(ColorDrawable(Color.parseColor(option.swatchValue)))
                     } catch (e: Exception) {
                         ivColor.loadSwatch(option.swatchValue!!)
                     }
                 }
                 ivColor.visible()
                 ivPattern.gone()
             } else {
                 if (isPrint) {
                     // In this overload, print swatches skip colour parsing and go straight to
                     // Coil; the catch only covers exceptions raised while the request is built or
                     // enqueued, not load failures, which are reported later.
                     option.swatchValue?.let {
                         try {
                             ivPattern.loadSwatch(it)
                         } catch (e: Exception) {
                             Log.e("Bad color ", it, e)

                         }
                     }
                     ivPattern.visible()
                     ivColor.gone()

                 } else {
                     ivPattern.gone()
                     ivColor.gone()
                 }

             }
         }


    }


     // Called by FilterOptionAdapterItem for value rows; position is the adapter position at bind
     // time and is passed unchanged to the callback.
     fun bindData(value: Value, selectCallBack: ((Value, Int) -> Unit)?, isColor: Boolean, isPrint: Boolean, position: Int) {
         itemView.apply {
             cbOption.setOnCheckedChangeListener(null)
             cbOption.isChecked = value.isChecked
             tvOption.text = value.storeLabel

                 // Out-of-stock values (isInStock == 0) get strike-through, dimmed text and no
                 // label click, but the checkbox listener set below is still attached.
                 if (value.isInStock == 0) {
                     tvOption.setPaintFlags(tvOption.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);
                     tvOption.setTextColor(MSUtils.getColor(context,R.color.text_dim_gray2));
                     tvOption.setOnClickListener(null)
                 } else {
                     // Clearing the strike-through bit with and inv() leaves the other paint flags
                     // intact and undoes the styling left by an earlier out-of-stock binding of a
                     // recycled view.
                     tvOption.setPaintFlags(tvOption.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                     tvOption.setTextColor(defaultTextColors)
                     tvOption.setOnClickListener {
                         value.isChecked = !value.isChecked
                         cbOption.isChecked = value.isChecked
                     }
                 }

             // Unchecking is refused: on false the listener resets both model and box to true.
             // That setChecked call re-enters this listener with true, so the callback fires again
             // for the same value, and only the checked state ever reaches selectCallBack.
             cbOption.setOnCheckedChangeListener { button, isChecked ->
                 if (isChecked) {
                     value.isChecked = isChecked
                     selectCallBack?.invoke(value, position)
                 }else{
                     value.isChecked = true
                     button.isChecked = true
                 }
             }

             if (isColor) {
                 if (value.swatchValue != null) {
                     try {
                         ivColor.setImageDrawable(ColorDrawable(Color.parseColor(value.swatchValue)))
                     } catch (e: Exception) {
                         ivColor.loadSwatch(value.swatchValue!!)
                     }

                 }
                 ivColor.visible()
                 ivPattern.gone()

             } else {
                 // Unlike the Option overload without a callback, print swatches here are tried as
                 // colour codes before falling back to Coil.
                 if (isPrint) {
                     if (value.swatchValue != null) {
                         try {
                             ivPattern.setImageDrawable(ColorDrawable(Color.parseColor(value.swatchValue)))
                         } catch (e: Exception) {
                             ivPattern.loadSwatch(value.swatchValue!!)
                         }

                     }
                     ivPattern.visible()
                     ivColor.gone()

                 } else {
                     ivPattern.gone()
                     ivColor.gone()
                 }

             }
         }


     }
     fun bindData(value: Option, selectCallBack: ((Option, Int) -> Unit)?, isColor: Boolean, isPrint: Boolean, position: Int) {
         itemView.apply {
             cbOption.setOnCheckedChangeListener(null)
             cbOption.isChecked = value.isChecked
             tvOption.text = value.label?.convertHtmlToString()

             if (value.isInStock == 0) {
                 tvOption.setPaintFlags(tvOption.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);
                 tvOption.setTextColor(MSUtils.getColor(context, R.color.text_dim_gray2));
                 tvOption.setOnClickListener(null)
             } else {
                 tvOption.setPaintFlags(tvOption.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                 tvOption.setTextColor(defaultTextColors)
                 tvOption.setOnClickListener {
                     value.isChecked = !value.isChecked
                     cbOption.isChecked = value.isChecked
                 }
             }

             // Here both checking and unchecking reach the callback. Setting button.isChecked to
             // the value it already holds causes no state change, so the listener is not
             // re-entered.
             cbOption.setOnCheckedChangeListener { button, isChecked ->
                 Log.e("clicked2 ","option $isChecked")


                 if (isChecked) {
                     value.isChecked = isChecked
                     button.isChecked = true
                     selectCallBack?.invoke(value, position)
                 }else{
                     value.isChecked = isChecked
                     button.isChecked = false
                     selectCallBack?.invoke(value, position)

                 }
             }

             if (isColor) {
                 if (value.swatchValue != null) {
                     try {
                         ivColor.setImageDrawable(ColorDrawable(Color.parseColor(value.swatchValue)))
                     } catch (e: Exception) {
                         ivColor.loadSwatch(value.swatchValue!!)
                     }

                 }
                 ivColor.visible()
                 ivPattern.gone()

             } else {
                 if (isPrint) {
                     if (value.swatchValue != null) {
                         try {
                             ivPattern.setImageDrawable(ColorDrawable(Color.parseColor(value.swatchValue)))
                         } catch (e: Exception) {
                             ivPattern.loadSwatch(value.swatchValue!!)
                         }

                     }
                     ivPattern.visible()
                     ivColor.gone()

                 } else {
                     ivPattern.gone()
                     ivColor.gone()
                 }

             }
         }


     }

    // Loads a swatch image (when it is not a parsable color) into the view with Coil
    private fun ImageView.loadSwatch(data: String) {
        // Uses the app-wide Coil loader; enqueue returns at once, and the image is set on this
        // view when the asynchronous request finishes.
        val loader: ImageLoader = Coil.imageLoader(context)
        loader.enqueue(ImageRequest.Builder(context).data(data).target(this).build())
    }


}
