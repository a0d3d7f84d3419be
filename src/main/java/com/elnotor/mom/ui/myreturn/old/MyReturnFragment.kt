/*
 * Shows the current user's return requests in a list and opens the details screen for a tapped
 * request. onViewCreated builds the adapter and RecyclerView first, then subscribes to the view
 * model's return LiveData, and only then asks the view model to load returns. Each successful
 * response reaches setData, which hands the items to the adapter and toggles the empty view. A tap
 * on a row's view-return button turns that item into JSON and navigates to the details destination
 * through the host activity's navigation controller.
 */
package com.elnotor.mom.ui.myreturn.old

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.return_items.ReturnItemsData
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel
import com.elnotor.mom.ui.myreturn.old.adapters.MyReturnListAdapter
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyReturnFragment : Hilt_MyReturnFragment(R.layout.my_return_fragment) {
    private var myReturnAdapter: MyReturnListAdapter? = null
    private val paymentSelectionViewModel: PaymentSelectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run first: it creates the adapter and the list that setData later fills.
        initUi()
        attachObserver()
        // Guests never trigger the request, so setData is never called and the list and empty view
        // keep their layout state.
        if (!PrefsKey.isGuestUser)
            paymentSelectionViewModel.getMyReturn()
    }

    private fun initUi() {

        // The adapter takes the activity rather than a plain context because its rows read the
        // activity's window display.
        myReturnAdapter = MyReturnListAdapter(requireActivity())

        myReturnAdapter?.setClickListener(object : MyReturnListAdapter.OnItemClickListener {
            // Despite its name, the parameter is the tapped item itself, not an index.
            override fun onViewReturnClick(selectedPosition: ReturnItemsData) {
                (requireActivity() as HomeActivity).activityNavController
                    .navigate(
                        MyReturnFragmentDirections.myReturnToReturnDetails(
                            selectedPosition.toJson()
                        )
                    )
            }

        })

        requireView().findViewById<RecyclerView>(R.id.rvMyReturns)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = myReturnAdapter
        }
    }

    private fun attachObserver() {
        // handleResponse is given the progress view along with the LiveData; the lambda only
        // receives the response's data.
        handleResponse(paymentSelectionViewModel.getMyReturnLiveData,
            requireView().findViewById(R.id.progress)
        ) { data ->
                setData(data.items)
            }

    }

    private fun setData(items: List<ReturnItemsData>?) {
        myReturnAdapter?.setData(items)
        // A null list and an empty list both show the empty view; any item hides it.
        requireView().findViewById<View>(R.id.empty_view).visible(items.isNullOrEmpty())
    }
}
