/*
 * Wraps either a filter Option or a Value as one row of a FlexibleAdapter list, inflating
 * item_filter_option and passing the bound data, flags and callbacks to
 * FilterOptionAdapterViewHolder. The adapter builds the holder through createViewHolder and then
 * calls bindViewHolder on each display. bindViewHolder sends option with selectCallBack2, and
 * value with selectCallBack, to the matching bindData overload.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.data.model.response.Value
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class FilterOptionAdapterItem constructor(
    val option: Option? = null,
    private val isColor: Boolean = false,
    private val isPrint: Boolean = false,
    val value: Value? = null,
    val selectCallBack: ((Value, Int) -> Unit)? = null,
    val selectCallBack2: ((Option, Int) -> Unit)? = null,
    val selected:String? = null

) : AbstractFlexibleItem<FilterOptionAdapterViewHolder>() {

    /**
     * Two items match when their values share valueIndex and isChecked and their options share
     * label, so two items with null option and null value compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FilterOptionAdapterItem) {
            return this.value?.valueIndex == other.value?.valueIndex && this.value?.isChecked== other.value?.isChecked && this.option?.label== other.option?.label
        }
        return false
    }
    override fun getLayoutRes(): Int {
        return R.layout.item_filter_option
    }


    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>
    ): FilterOptionAdapterViewHolder? {
        return FilterOptionAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>,
        holder: FilterOptionAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // If both option and value are set, both bindings run and the value binding runs last, so
        // its text, listeners and swatch are what the row shows.
        option?.let { holder.bindData(it, selectCallBack2, isColor,isPrint,position)}
        value?.let { holder.bindData(it, selectCallBack, isColor,isPrint,position)}


    }

    /**
     * The hash depends only on the option label, so items with a null option or label all hash to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (option?.label?.hashCode() ?: 0)
        return result
    }



}
