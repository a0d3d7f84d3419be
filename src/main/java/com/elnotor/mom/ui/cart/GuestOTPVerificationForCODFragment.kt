/*
 * Runs a one-time-code check for a guest's cash-on-delivery order before the order is processed.
 * Button clicks send verify and resend requests through GuestOTPVerificationViewModel, and
 * observers react to the LiveData results. A successful verification, or the skip link, builds an
 * Entity with extension attribute 1 and passes it to OrderSummaryViewModel; when that update
 * succeeds, tracking events fire and the app navigates to order confirmation with args.orderId. A
 * 30-second countdown reveals the resend layout when it finishes, restarts after each resend, and
 * is cancelled in onDestroyView.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.Entity
import com.elnotor.mom.data.model.request.EntityExtensionAttributes
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.VerifyOTPRequest
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.visible

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_verify_mobile.*

@AndroidEntryPoint(Fragment::class)
class GuestOTPVerificationForCODFragment : Hilt_GuestOTPVerificationForCODFragment(R.layout.fragment_verify_mobile) {
    private val viewModel: GuestOTPVerificationViewModel by viewModels()
    private val orderSummaryViewModel: OrderSummaryViewModel by viewModels()
    private val args: GuestOTPVerificationForCODFragmentArgs by navArgs()
    // Holds the text read from otp_view on each Continue click; it starts empty and is only
    // checked, never kept between clicks.
    private var enteredOtp: String? = ""
    // Nulled in onDestroyView so that the later ?.start() calls do nothing once the view is gone.
    var countDownTimer: CountDownTimer? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        attachObserver()
    }

    private fun initUI() {
        progress.gone()
        resendButton.setOnClickListener {
            viewModel.resendOTP(
                orderId = args.entityId,
            )
        }
        buttonContinue.setOnClickListener {
            enteredOtp = otp_view.text.toString()
            Log.d("enteredOtp", enteredOtp.toString())
            // Only a non-blank value of exactly four characters passes. For example, "123",
            // "12345" or four spaces each show the alert and return before any request is sent.
            if (enteredOtp.isNullOrBlank() || enteredOtp?.length != 4) {
                showAlert(getString(R.string.enter_verification_code))
                return@setOnClickListener
            }
            val entityId = args.entityId
            // The !! cannot fail here, because a null value already returned in the check above.
            viewModel.verifyOTP(data = VerifyOTPRequest(entityId = entityId, otp = enteredOtp!!))
        }
        skipText.setOnClickListener {
            val entityId = args.entityId
            // Skip builds the same entity as a successful verification, so both paths end in the
            // same order update and the same confirmation flow.
            val entityExtension = EntityExtensionAttributes(1)
            val entity = Entity(entityId, null, null, entityExtension)
            updateOrderStatus(entity = entity)
        }
        // 30 second countdown before the resend option is shown
        countDownTimer =
            object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates. For example, 9,500 ms gives 9 and shows
                    // "(00:09)", while 25,000 ms shows "(00:25)". A value of 0 matches neither
                    // branch, so the old text stays until onFinish.
                    val remainSecond = millisUntilFinished / 1000
                    if (remainSecond >= 10) {
                        timer.text = "(00:$remainSecond)"
                    } else if (remainSecond in 1..9) {
                        timer.text = "(00:0$remainSecond)"
                    }
                }

                override fun onFinish() {
                    timer.text = "(00:00)"
                    resendLayout.visible()
                }
            }
        countDownTimer?.start()
    }

    private fun updateOrderStatus(entity: Entity) {
        orderSummaryViewModel.updateOrderStatus(processOrderRequest = ProcessOrderRequest(entity = entity))
    }

    private fun attachObserver() {
        handleResponse(
            this,
            viewModel.verifyOtpData,
            progress,
            { verifyOTPResponse: GenerateOtpResponse ->
                showAlert(verifyOTPResponse.message)
                // The alert shows the server message whatever the status. The order is updated
                // only when status is true.
                if (verifyOTPResponse.status) {
                    val entityId = args.entityId
                    val entityExtension = EntityExtensionAttributes(1)
                    val entity = Entity(entityId, null, null, entityExtension)
                    updateOrderStatus(entity = entity)
                }
            },
        )
        handleResponse(
            this,
            viewModel.resendOtpData,
            progress,
            { resendOTPResponse: GenerateOtpResponse ->
                resendLayout.gone()
                // Hides the resend option again and starts the timer so the next resend waits
                // another full countdown.
                showAlert(resendOTPResponse.message)
                countDownTimer?.start()
            },
        )
        handleResponse(
            this,
            orderSummaryViewModel.updateOrderStatusLiveData,
            progress,
            { _ ->
                TrackEventsUtils.orderRevenue(event = "uh498z", orderData = args.orderResponse)
                TrackEventsUtils.purchaseMetaEvent(requireContext(), args.totalForMeta, args.itemIdsForMeta)
                TrackMOEventsUtils.purchaseItemMOEvents(
                    event = "Purchase Item",
                    cartTotalResponse = null,
                    moEngageDataItems = args.moengageData,
                    context = requireContext(),
                )
                findNavController().navigate(
                    GuestOTPVerificationForCODFragmentDirections.actionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment(args.orderId),
                )
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further onTick and onFinish calls from writing to the layout views
        // after they are destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
