/*
 * Shows a bottom sheet listing the links of one bundle option passed in through navigation
 * arguments, and hands the chosen link back to the previous screen. The option is read in onCreate
 * and the list is built once the view exists. A tap marks exactly one link as selected, writes the
 * whole option as a navigation result under the "BUNDLE" key and closes the sheet. Dismissing the
 * sheet sends the same option object again, so the caller receives its current selection state.
 */
package com.elnotor.mom.ui.product

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptions
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks
import com.elnotor.mom.ui.product.adapter.BundleOptionsDropdownAdapter
import com.elnotor.mom.utils.setNavigationResult
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class BundleOptionDropDownFragment : BottomSheetDialogFragment() {
    private lateinit var selectListener: (BundleProductOptionsProductLinks, Int) -> Unit
    private var selectedValue: BundleProductOptionsProductLinks? = null
    private val flexibleAdapter =
        FlexibleAdapter<IFlexible<*>>(ArrayList())
    val args: BundleOptionDropDownFragmentArgs by navArgs()
    lateinit var bundleItem: BundleProductOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before the view is built, because every later step mutates this object and it
        // is the object returned as the result.
        bundleItem = args.bundleItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bundle_option_dropdown_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        bundleItem.let {
            // Only the first link flagged as selected is kept; a null flag counts as not selected.
            selectedValue = it.productLinks.find { it.isSelected == true }
        }
        initAdapter()
        view?.findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initAdapter() {
        view?.findViewById<RecyclerView>(R.id.rvOptions)?.layoutManager =
            LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.rvOptions)?.adapter = flexibleAdapter
        // The click position is used directly as an index into productLinks, which holds because
        // the rows are built one per link in the same order.
        flexibleAdapter.mItemClickListener =
            FlexibleAdapter.OnItemClickListener { view, position ->
                updateSelection(bundleItem.productLinks.get(position), position)
                true
            }
        val itemList = mutableListOf<BundleOptionsDropdownAdapter>()
        bundleItem.productLinks.forEach {
            itemList.add(BundleOptionsDropdownAdapter(it))
        }

        flexibleAdapter.updateDataSet(itemList.toList())
    }

    private fun updateSelection(item: BundleProductOptionsProductLinks?, position: Int) {
        // Clearing every link first keeps at most one link selected, even if the incoming data
        // flagged several.
        bundleItem.productLinks.forEach {
            it.isSelected = false
        }
        item?.isSelected = true
        // Only the tapped row is refreshed; the sheet closes right after, so deselected rows are
        // not redrawn.
        flexibleAdapter.notifyItemChanged(position)
        this.selectedValue = item
        if (item != null) {
            (bundleItem.productLinks as MutableList).set(position, item)
        }
        setNavigationResult(this@BundleOptionDropDownFragment,bundleItem,"BUNDLE")
        findNavController().popBackStack()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sends the option again on dismissal, so closing through the close icon or by swiping
        // still delivers the current selection under the same key.
        setNavigationResult(this@BundleOptionDropDownFragment,bundleItem,"BUNDLE")
        super.onDismiss(dialog)
    }

}
