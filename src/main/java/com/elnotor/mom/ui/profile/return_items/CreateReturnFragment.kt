/*
 * A Hilt-injected fragment that inflates the create-return layout and holds state for a return
 * request: the order ID, the return items and their totals, the condition and reason lists, the
 * selected item and quantity. It also obtains its view model and navigation arguments. The shown
 * code only declares and initializes this state; onCreate just calls the superclass.
 */
package com.elnotor.mom.ui.profile.return_items

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.AttributeInfo
import com.elnotor.mom.data.model.response.return_items.Conditions
import com.elnotor.mom.data.model.response.return_items.GetReturnItemsResponse
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The generated Hilt_CreateReturnFragment base class performs the injection and passes the layout
 * ID on to the Fragment constructor.
 */
@AndroidEntryPoint(Fragment::class)
class CreateReturnFragment : Hilt_CreateReturnFragment(R.layout.create_return_fragment) {
    /**
     * The view model is scoped to this fragment and is created lazily on first access.
     */
    private val viewModel by viewModels<CreateReturnViewModel>()


    private var attributeInfo: List<AttributeInfo>? = null
    private var ordersID: String? = null
    private var returnItemsResponseData: GetReturnItemsResponse? = null
    private var returnItemsList: ArrayList<ReturnItems>? = null
    private var returnItemsListTotals: List<ReturnItems>? = null
    private var returnItem: ReturnItems? = null
    private var selectedReturnItem: ReturnItems? = null
    private var selectedQuantity: String? = null
    private var selectedQty: Value? = null
    /**
     * The arguments are read lazily from the fragment's arguments bundle, so reading them before
     * arguments are set throws.
     */
    private val extras by navArgs<CreateReturnFragmentArgs>()
    private var count = 0
    private var conditionList: ArrayList<Conditions> = arrayListOf()
    private var reasonList: ArrayList<Conditions> = arrayListOf()
    private var viewPosition: Int? = 0
    private var selectedReturnItemList = arrayListOf<ReturnItems>()
    /**
     * This copies viewPosition once, at construction, so it starts at 0 and does not follow later
     * changes to viewPosition.
     */
    private var totalQuantity: Int? = viewPosition


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
