/*
 * Shows a bottom sheet listing one product option's values for returned items, then hands the
 * option back to the previous screen. onCreate parses two JSON navigation arguments into the
 * option detail and a list of return items. initUi reads the preselected value and fills the list
 * through initAdapter. Each row pairs a value with the return item at the same index and calls
 * back into updateSelection. The close button, a selection and dismissal each publish the
 * serialized option detail under the "ATTRIBUTE" key.
 */
package com.elnotor.mom.ui.profile.return_items_new

import android.content.DialogInterface
import android.os.Bundle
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
import com.google.gson.reflect.TypeToken
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class FilterProductFragment : BottomSheetDialogFragment() {

    lateinit var productOptionsDetail: ConfigurableProductOptionsDetail
    /**
     * Assigned in initAdapter before any row is built, because each FilterProductAdapterItem
     * receives it.
     */
    private lateinit var selectListener: ((Value, Int) -> Unit)
    private val flexibleAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    /**
     * Tracks the last chosen value by reference, so updateSelection can clear its checked flag
     * when a different value is picked; it is null when nothing is checked.
     */
    private var selectedValue: Value? = null

    lateinit var returnItems: ArrayList<ReturnItems>


    val args: FilterProductFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productOptionsDetail = Gson().fromJson(
            args.options, ConfigurableProductOptionsDetail::class.java
        )

        // A TypeToken is needed so Gson keeps the ArrayList element type, which a plain class
        // literal loses to erasure.
        returnItems = Gson().fromJson(
            args.items, object : TypeToken<ArrayList<ReturnItems>>() {}.type
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fillter_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {

        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
            productOptionsDetail.label

        val values = productOptionsDetail.values
        selectedValue = values?.firstOrNull {
            it.isChecked
        }

        initAdapter()


        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            setNavigationResult(this, productOptionsDetail.toJson(), "ATTRIBUTE")
            findNavController().popBackStack()
        }

    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvOptions).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvOptions).adapter = flexibleAdapter

        selectListener = { value, position -> updateSelection(value, position) }

        if (returnItems.size == 0) {
            val view = requireView().findViewById<AppCompatTextView>(R.id.empty_view)
            view.visible()
        } else {
            val view = requireView().findViewById<AppCompatTextView>(R.id.empty_view)
            view.gone()
        }
        val values = productOptionsDetail.values
        val items: MutableList<IFlexible<*>> = ArrayList()


        values.forEachIndexed { index, it ->

            val isColor = productOptionsDetail.label.lowercase() == "color"

            // Rows are matched to return items by index, so the third value is paired with
            // returnItems[2].
            items.add(
                FilterProductAdapterItem(
                    null, isColor, false, it, returnItems.get(index), selectListener
                )
            )
        }

        flexibleAdapter.updateDataSet(items)


    }

    private fun updateSelection(value: Value, position: Int) {
        // This is an identity check. Picking the value that is already selected leaves its flag
        // alone, while picking another object clears isChecked on the old one.
        selectedValue?.takeIf { it !== value }?.run {
            isChecked = false
            flexibleAdapter.notifyItemChanged(position)
        }
        selectedValue = value
        // The whole option detail is serialized, so the checked flags on its Value objects reach
        // the receiver before the sheet is popped.
        setNavigationResult(this, productOptionsDetail.toJson(), "ATTRIBUTE")
        findNavController().popBackStack()
    }


    override fun onDismiss(dialog: DialogInterface) {
        // Publishing here as well means the previous screen still gets the option when the sheet
        // is dismissed without the close button.
        setNavigationResult(this, productOptionsDetail.toJson(), "ATTRIBUTE")
        super.onDismiss(dialog)
    }

}
