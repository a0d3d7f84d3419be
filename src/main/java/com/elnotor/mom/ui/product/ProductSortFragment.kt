/*
 * Lets the user pick one product sort order from a radio group and closes with Apply or Clear. The
 * radio listener keeps the chosen Consts value in selectedSortType. Clear resets it to null before
 * leaving, while Apply leaves it as chosen.
 */
package com.elnotor.mom.ui.product

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elnotor.mom.utils.Consts
import com.google.android.material.button.MaterialButton
import com.elnotor.mom.R
import dagger.hilt.android.AndroidEntryPoint

/** Screen for choosing the product sort order */
@AndroidEntryPoint(Fragment::class)
class ProductSortFragment : Hilt_ProductSortFragment(R.layout.sort_fragment) {
    private var selectedSortType: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        requireView().findViewById<RadioGroup>(R.id.rgSort)
            .setOnCheckedChangeListener { group, _ ->
                selectedSortType = when (group.checkedRadioButtonId) {
                    R.id.rbNewArrival -> Consts.NEW_ARRIVAL
                    R.id.rbHighPrice -> Consts.HIGH_PRICE
                    R.id.rbLowPrice -> Consts.LOW_PRICE
                    R.id.rbPopular -> Consts.POPULAR
                    else -> selectedSortType
                }
            }

        // Both buttons only pop the back stack, which returns to the previous destination.
        requireView().findViewById<MaterialButton>(R.id.btnApply)
            .setOnClickListener { findNavController().popBackStack() }

        requireView().findViewById<MaterialButton>(R.id.btnClear)
            .setOnClickListener {
                selectedSortType = null
                findNavController().popBackStack()
            }
    }
}
