/*
 * Shows the signed-in customer's store credit balance. When the view is created, the fragment sets
 * the hosting activity's back-and-title bar and logs a page view. It then hands the store credit
 * LiveData of a PaymentSelectionViewModel to handleResponse, with the progress view and a block
 * that writes the rounded amount into the balance text. Finally it asks the view model to load the
 * balance, unless the user is a guest.
 */
package com.elnotor.mom.ui.store

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.roundOff
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString

/**
 * Shows the customer's store credit balance, loaded through the view model the checkout uses.
 */
@AndroidEntryPoint(Fragment::class)
class StoreCreditFragment : Hilt_StoreCreditFragment(R.layout.fragment_store_credit) {

    /**
     * viewModels() scopes this instance to the fragment, so it is not shared with any other
     * screen's instance of the same view model.
     */
    private val viewModel: PaymentSelectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.showBackWithTitle(R.string.home_store_credit.resString, false)
        TrackEventsUtils.pageViewEvent("PageView", "StoreCredit", requireContext(), true)
        handleResponse(viewModel.getStoreCreditLiveData, requireView().findViewById(R.id.progress)) {
            // The amount passes through roundOff and then into a formatted string resource.
            requireView().findViewById<AppCompatTextView>(R.id.tvStoreCreditBalance).text =
                getString(R.string.store_credit_balance_amount, it.roundOff())
        }
        // The balance belongs to a customer account; a guest keeps the zero shown by the layout.
        if (!PrefsKey.isGuestUser) viewModel.getStoreCredit()
    }
}
