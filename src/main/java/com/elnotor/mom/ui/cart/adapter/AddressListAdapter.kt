/*
 * Shows a list of Addresse entries in a RecyclerView, in one of two modes chosen by fromCartList.
 * setData replaces the whole list and redraws it. Each bind fills in the name, street, area, phone
 * and address type, and wires the edit, delete and set-default taps to the registered
 * OnItemClickListener. In cart mode a row tap also records selectedPos and redraws every row, so
 * that only that row is grey.
 */
package com.elnotor.mom.ui.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.inVisible
import com.elnotor.mom.utils.visible

class AddressListAdapter(
    private val activityContext: Context,
    val fromCartList: Boolean
) :
    RecyclerView.Adapter<AddressListAdapter.EventViewHolder>() {
    private var address: ArrayList<Addresse> = ArrayList()
    private var onClickItem: OnItemClickListener? = null
    fun setClickListener(listener: OnItemClickListener) {
        onClickItem = listener
    }

    /**
     * Position of the highlighted row. -1 matches no row, so nothing is grey until a row is tapped
     * in cart mode.
     */
    var selectedPos: Int = -1

    /**
     * Clears and refills the adapter's own list, then redraws all rows. An empty list leaves zero
     * items, and selectedPos is left as it was.
     */
    fun setData(data: List<Addresse>) {
        address.clear()
        address.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Callbacks receive the row position, not the Addresse, so the caller maps it back to its own
     * list in the order passed to setData.
     */
    interface OnItemClickListener {
        fun onSetAsDefault(selectedPosition: Int?)
        fun onItemClick(selectedPosition: Int?)
        fun onItemEdit(selectedPosition: Int?)
        fun onItemDelete(selectedPosition: Int?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val viewItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_address, parent, false)
        return EventViewHolder(viewItem)
    }

    override fun getItemCount(): Int {
        return address.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            val item: Addresse = address[position]

            // Cart mode hides the manage row and shows the edit icon plus a default badge.
            // Otherwise the manage row is shown and the badge stays hidden.
            if (fromCartList) {
                itemView.findViewById<LinearLayout>(R.id.llManageAddress).gone()
                itemView.findViewById<AppCompatImageView>(R.id.ivEdit).visible()
                if (item.defaultShipping == true) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDefaultAddress).visible()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDefaultAddress).inVisible()

                }
                // The listener is told first. Then selectedPos changes and notifyDataSetChanged
                // rebinds every row, so the old highlight turns white and the new one turns grey.
                itemView.setOnClickListener {
                    onClickItem?.onItemClick(adapterPosition)
                    selectedPos = adapterPosition
                    notifyDataSetChanged()
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.llManageAddress).visible()
                itemView.findViewById<AppCompatTextView>(R.id.tvDefaultAddress).inVisible()
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvName).text =
                item.firstname + " " + item.lastname

            // Only the first two street lines are joined: ["Villa 4", "Main St", "Gate 2"] gives
            // "Villa 4, Main St". An empty list gives an empty string.
            if (item.street.size > 1) {
                itemView.findViewById<AppCompatTextView>(R.id.tvStreetAddress).text =
                    item.street[0] + ", " + item.street[1]
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvStreetAddress).text =
                    item.street.firstOrNull() ?: ""
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvAreaAddress).text =
                item.city + ", " + item.region.region
            // The prefix comes from the first country_code attribute, falling back to +971 when
            // there is no such attribute or no list. For example, no attributes and telephone
            // 501234567 shows "Mobile: +971 501234567".
            itemView.findViewById<AppCompatTextView>(R.id.tvMobileNumber).text =
                "Mobile: " + (item.customAttributes?.filter { it.attributeCode == "country_code" }
                    ?.firstOrNull()?.value ?: "+971") + " " + item.telephone


            // singleOrNull yields null when there are zero or several address_method attributes,
            // so those rows fall to the other label. A non-numeric value makes toInt throw.
            val addressMethodType =
                item.customAttributes?.filter { "address_method" == it.attributeCode }
                    ?.singleOrNull()?.value?.toString()?.toInt()
            when (addressMethodType) {
                // 128 is work, 129 is home, anything else is shown as other
                Consts.ADDRESS_TYPE_WORK -> {
                    itemView.findViewById<AppCompatTextView>(R.id.tvAddressType)?.setText(R.string.work)
                }

                Consts.ADDRESS_TYPE_HOME -> {
                    itemView.findViewById<AppCompatTextView>(R.id.tvAddressType)?.setText(R.string.home)
                }

                else -> {
                    itemView.findViewById<AppCompatTextView>(R.id.tvAddressType)?.setText(R.string.other)
                }
            }
            // Each branch sets both the icon and the label, so a recycled row never keeps the
            // previous address's default state.
            if (item.defaultShipping) {
                itemView.findViewById<AppCompatImageView>(R.id.ic_default)
                    .setImageResource(R.drawable.ic_checked)
                itemView.findViewById<AppCompatTextView>(R.id.tvToggleDefault)
                    ?.setText(R.string.text_default_shipping_address)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ic_default)
                    .setImageResource(R.drawable.ic_unchecked)
                itemView.findViewById<AppCompatTextView>(R.id.tvToggleDefault)
                    .setText(R.string.mark_as_default_shipping_address)
            }
            // Both colours are set explicitly because holders are reused. Without the white branch
            // a recycled row could stay grey.
            if (selectedPos == position) {
                itemView.findViewById<LinearLayout>(R.id.root)
                    ?.setBackgroundColor(MSUtils.getColor(activityContext, R.color.grey_expandable))
            } else {
                itemView.findViewById<LinearLayout>(R.id.root)
                    ?.setBackgroundColor(MSUtils.getColor(activityContext, R.color.white))
            }
            itemView.apply {
                if (position == selectedPos) {
                    findViewById<LinearLayout>(R.id.root).setBackgroundColor(
                        activityContext.resources.getColor(
                            R.color.grey_expandable
                        )
                    )
                } else {
                    findViewById<LinearLayout>(R.id.root)
                        .setBackgroundColor(activityContext.resources.getColor(R.color.white))
                }
            }
            itemView.apply {
                // These handlers capture the position at bind time, while the row tap in cart mode
                // reads adapterPosition when clicked.
                findViewById<AppCompatImageView>(R.id.ivEdit)?.setOnClickListener {
                    onClickItem?.onItemEdit(position)
                }
                findViewById<AppCompatTextView>(R.id.tvEditAddress)?.setOnClickListener {
                    onClickItem?.onItemEdit(position)
                }
                findViewById<AppCompatImageView>(R.id.tvDeleteAddress)?.setOnClickListener {
                    onClickItem?.onItemDelete(position)
                }

                // The label and the whole llDefault row both trigger onSetAsDefault, so tapping
                // either area asks to change the default.
                findViewById<AppCompatTextView>(R.id.tvToggleDefault)?.setOnClickListener {
                    onClickItem?.onSetAsDefault(position)
                }
                findViewById<LinearLayout>(R.id.llDefault)?.setOnClickListener {
                    onClickItem?.onSetAsDefault(position)
                }
            }
        }
    }
}
