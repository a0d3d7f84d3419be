/*
 * Screen where the user enters a verification code for args.phone, submits it for validation, and
 * can ask for a new code once a 30-second countdown runs out. Button clicks and the OTP view's
 * completion callback send requests through the view model. Results come back on two LiveData
 * streams watched with handleResponse, which show alerts, toggle the resend layout and navigate to
 * the reset-password screen. initUi creates the countdown timer, and onDestroyView cancels it.
 */
package com.elnotor.mom.ui.login.new_forget_password

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.request.ValidateOtpRequest
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.invisible
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_forget_password_verify_otp.*

@AndroidEntryPoint(Fragment::class)
class ForgetPasswordOTPVerificationFragment :
    Hilt_ForgetPasswordOTPVerificationFragment(R.layout.fragment_forget_password_verify_otp) {

    private val viewModel by viewModels<ForgetPasswordOTPVerificationViewModel>()
    private val args by navArgs<ForgetPasswordOTPVerificationFragmentArgs>()

    // Cancelled and set to null in onDestroyView, so no tick writes to the text of a view that has
    // been destroyed.
    var countDownTimer: CountDownTimer? = null
    // Set only by the OTP view's completion callback, so blank means no complete code yet; both
    // the Continue check and the validate observer depend on this.
    private var enteredOtp = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
    }

    private fun attachObserver() {

        handleResponse(viewModel.generateOTPLiveData, progress) {
            // Resend is hidden on every generate response and shown again only when the response
            // fails.
            resendLayout.invisible()
            showAlert(it.message)
            // A failed resend stops the countdown and brings back the resend option at once, so
            // the user can retry without waiting the full 30 seconds.
            if (!it.status) {
                countDownTimer?.cancel()
                timer.text = "(00:00)"
                resendLayout.visible()
            }
        }

        handleResponse(viewModel.validateOtpLiveData, progress) {
            // enteredOtp is cleared once handled, so the replay on coming Back is skipped.
            if (enteredOtp.isBlank()) return@handleResponse
            showAlert(it.message)
            if (it.status) {
                enteredOtp = ""
                val action =
                    ForgetPasswordOTPVerificationFragmentDirections.actionForgetPasswordOTPVerificationFragmentToResetPasswordFragment(
                        args.phone
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun initUi() {
        buttonContinue.setOnClickListener {
            if (enteredOtp.isBlank()) {
                showAlert(getString(R.string.enter_verification_code), error = true)
                return@setOnClickListener
            }
            viewModel.validateOTP(ValidateOtpRequest(args.phone, "971", enteredOtp))
        }

        otp_view.setOtpCompletionListener { enteredOptValue ->
            Log.d("onOtpCompleted=>", "OTP entered")
            this@ForgetPasswordOTPVerificationFragment.enteredOtp = enteredOptValue
        }

        resendButton.setOnClickListener {
            // Restarting the same timer begins the countdown again from 30 seconds; the observer
            // hides the resend layout when the response arrives.
            countDownTimer?.start()
            viewModel.resendOTP(GenerateOtpRequest(args.phone, "971"))
        }

        // The countdown lasts 30000 ms and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 25000 ms gives "(00:25)" and 9500 ms
                // gives "(00:09)"; a zero second is not written here, and onFinish shows
                // "(00:00)".
                val second = (millisUntilFinished / 1000)
                if (second >= 10) {
                    timer.text = "(00:$second)"
                } else if (second in 1..9) {
                    timer.text = "(00:0$second)"
                }
            }

            override fun onFinish() {
                timer.text = "(00:00)"
                resendLayout.visible()
            }

        }.apply { start() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
