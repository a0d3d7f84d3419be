/*
 * Shows a bottom sheet listing the values of one configurable product option and returns that
 * option as JSON under the "ATTRIBUTE" key. The option arrives as a JSON string in the navigation
 * arguments and is parsed once in onCreate into a copy that belongs to this sheet. Each row gets a
 * callback that records the tapped value and closes the sheet. The checked flags on the copy's
 * values are what gets serialized back. Both the close icon and dismissal send that copy.
 */
package com.elnotor.mom.ui.product

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.ui.product.adapter.FilterOptionAdapterItem
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.toJson
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class FillerOptionFragment : BottomSheetDialogFragment() {
    private lateinit var selectListener: (Value, Int) -> Unit
    private var selectedValue: Value? = null
    private val flexibleAdapter =
        FlexibleAdapter<IFlexible<*>>(ArrayList())
    val args: FillerOptionFragmentArgs by navArgs()
    lateinit var productOptionsDetail: ConfigurableProductOptionsDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var options = args.options
        val gson = Gson()
        // Gson builds a fresh object graph, so isChecked changes affect only this copy until it is
        // serialized back; malformed JSON makes fromJson throw during onCreate.
        productOptionsDetail = gson.fromJson(options, ConfigurableProductOptionsDetail::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fillter_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        view?.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = productOptionsDetail.label
        // Remembers the first value already marked checked, so a later tap can clear it; null if
        // none is checked.
        selectedValue = productOptionsDetail.values?.find { it.isChecked == true }
        initAdapter()
        view?.findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            Log.e("ATTRIBUTE_LIVE_DATA","ATTRIBUTE_LIVE_DATA initUi")
            // The close icon sends the current option explicitly before closing, and onDismiss
            // sends it again under the same key.
            setNavigationResult(this@FillerOptionFragment,
                productOptionsDetail.toJson(),"ATTRIBUTE")
            findNavController().popBackStack()
        }
    }

    private fun initAdapter() {
        view?.findViewById<RecyclerView>(R.id.rvOptions)?.layoutManager =
            LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.rvOptions)?.adapter = flexibleAdapter
        selectListener = { value: Value, position: Int ->
            updateSelection(value, position)
        }
        // Each value becomes one row. The second flag is true only when the label equals "color"
        // ignoring case, so "Color" and "COLOR" both turn it on.
        val itemList = productOptionsDetail.values.map {
            FilterOptionAdapterItem(
                null,
                productOptionsDetail.label.lowercase() == "color",
                false,
                it,
                selectListener,
                null,null
            )
        }

        flexibleAdapter.updateDataSet(itemList)
    }

    /**
     * Clears the previously remembered value's checked flag and refreshes the row at the tapped
     * position. For example, with value 0 remembered and a tap on row 2, value 0 is unchecked and
     * row 2 is redrawn. The tapped value is not marked checked here.
     */
    private fun updateSelection(value: Value, position: Int) {
        selectedValue?.apply {
            isChecked = false
            flexibleAdapter.notifyItemChanged(position)
        }
        selectedValue = value
        // Sets no result itself. Popping the sheet dismisses it, so onDismiss delivers the updated
        // option.
        findNavController().popBackStack()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.e("ATTRIBUTE_LIVE_DATA","ATTRIBUTE_LIVE_DATA onDismiss")
        // Serializes the whole option with its checked flags, so the caller gets every value's
        // current state, not just the tapped one.
        setNavigationResult(this@FillerOptionFragment,
            productOptionsDetail.toJson(),"ATTRIBUTE")
        super.onDismiss(dialog)
    }

}
