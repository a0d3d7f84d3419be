/*
 * Shows the user's returns as a vertical list with an empty-state label. onViewCreated sets the
 * title, builds the adapter, registers the observer, then requests returns only for non-guests.
 * Loaded data flows from the view model's live data into setData; tapping a row opens the return
 * details screen.
 */
package com.elnotor.mom.ui.myreturn.latest

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.return_items.ReturnItemsData
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel
import com.elnotor.mom.ui.myreturn.latest.adapters.MyReturnListNewAdapter
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(Fragment::class)
class MyReturnNewFragment : Hilt_MyReturnNewFragment(R.layout.my_return_new_fragment) {

    /**
     * Scoped to this fragment by viewModels().
     */
    private val paymentSelectionViewModel: PaymentSelectionViewModel by viewModels()

    private var myReturnAdapter: MyReturnListNewAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        if (activity is HomeActivity) {
            activity.showBackWithTitle(
                R.string.my_returns.resString,
                false
            )
        }

        // The adapter must exist before data arrives, since setData calls it through a nullable
        // reference and does nothing without it.
        initUi()
        attachObserver()

        // Guests have no returns to fetch
        if (!PrefsKey.isGuestUser) {
            paymentSelectionViewModel.getMyReturn()
        }
    }


    private fun initUi() {
        myReturnAdapter = MyReturnListNewAdapter(requireActivity())
        myReturnAdapter?.setClickListener(object : MyReturnListNewAdapter.OnItemClickListener {
            // The item is passed to the details screen as a JSON string made by toJson, not as an
            // object.
            override fun onViewReturnClick(selectedPosition: ReturnItemsData) {
                (requireActivity() as HomeActivity).activityNavController
                    .navigate(MyReturnNewFragmentDirections.myReturnToReturnDetails(selectedPosition.toJson()))
            }
        })

        // If the layout has no rvMyReturns, the adapter still receives data but is never shown.
        val recyclerView: RecyclerView? = requireView().findViewById(R.id.rvMyReturns)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = myReturnAdapter
        }
    }

    private fun attachObserver() {
        handleResponse(this, paymentSelectionViewModel.getMyReturnLiveData, requireView().findViewById(R.id.progress)) {
            setData(it.items)
        }
    }

    private fun setData(items: List<ReturnItemsData>?) {
        myReturnAdapter?.setData(items)
        // Both null and empty count as empty: items = [] gives visible(true), while one item hides
        // the label.
        requireView().findViewById<AppCompatTextView>(R.id.empty_view).visible(items == null || items.isEmpty())
    }

}
