/*
 * A bottom sheet that parses a JSON list of return items from its navigation arguments in
 * onCreate. It shows a RecyclerView backed by a FlexibleAdapter. When the close icon is tapped, or
 * the sheet is dismissed in any other way, it serializes the list back to JSON and hands it to the
 * previous destination through setNavigationResult under the key "ATTRIBUTE". The list must be
 * parsed in onCreate before either path runs, or the result sent back is null.
 */
package com.elnotor.mom.ui.profile.return_items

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
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.toJson
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class SelectReturnItemsFragment : BottomSheetDialogFragment() {

    /**
     * The adapter starts with an empty list, and the same instance is attached to the RecyclerView
     * in initAdapter.
     */
    private val flexibleAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private var returnItemsList: List<ReturnItems>? = null

    private var selectedValue: Value? = null
    private val args by navArgs<SelectReturnItemsFragmentArgs>()

    private var selectListener: ((Value) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val options = (args.options)
        val gson = Gson()
        @Suppress("UNCHECKED_CAST")
        returnItemsList = gson.fromJson(options, List::class.java)!! as List<ReturnItems>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_select_return_item,
            container, false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initAdapter()
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            // If the list is null, null is sent as the result instead of a JSON string.
            setNavigationResult(this, returnItemsList?.let {
                toJson(it)
            }, "ATTRIBUTE")
            // Popping the dialog destination also dismisses it, so onDismiss sends the same result
            // again under the same key.
            findNavController().popBackStack()
        }
    }

    private fun initAdapter() {
        // requireView is safe here only because initUi runs from onViewCreated, after onCreateView
        // has returned the inflated view.
        requireView().findViewById<RecyclerView>(R.id.rvOptions).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvOptions).adapter = flexibleAdapter

    }

    /**
     * Unchecks the previously stored value, if there is one, before remembering the new value. The
     * new value's own checked flag is left unchanged.
     */
    private fun updateSelection(value: Value) {
        selectedValue?.let {
            it.isChecked = false
            // Rebinds every row so the cleared check mark becomes visible.
            flexibleAdapter.notifyDataSetChanged()
        }
        selectedValue = value
    }


    /**
     * Covers swipe-down, back press and outside taps as well as the close icon. The result is set
     * before the superclass finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setNavigationResult(this, returnItemsList?.let {
            toJson(it)
        }, "ATTRIBUTE")

        super.onDismiss(dialog)
    }
}
