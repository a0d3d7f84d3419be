/*
 * Registers a new customer from a validated sign-up form and routes the user onward once the
 * server accepts it. Submitting with the terms box checked builds a RegisterRequest from the field
 * values and hands it to RegisterViewModel. attachObserver watches two LiveData streams. A
 * successful registration by a guest user triggers a cart merge, and only the merge's success
 * clears guest state, fires tracking and leaves the screen; otherwise guest state is cleared right
 * away and HomeActivity is restarted. The terms and privacy links read staticPageResponse, which
 * is parsed from a JSON config in PrefsKey.
 */
package com.elnotor.mom.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.vvalidator.form
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.request.CustomAttribute
import com.elnotor.mom.data.model.request.Customer
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.data.model.request.RegisterRequest
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.PrefixAdapter
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.makeLinks
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_register.*
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment(R.layout.fragment_register) {
    private val registerViewModel by viewModels<RegisterViewModel>()
    private val extras by navArgs<RegisterFragmentArgs>()
    /**
     * Copied from the navigation args in onCreate. It decides whether a finished cart merge just
     * closes the activity or relaunches HomeActivity.
     */
    private var isFromCart = false
    /**
     * Stays null until onViewCreated parses the config. The link handlers use safe calls, so a
     * missing or null parse makes the links do nothing.
     */
    var staticPageResponse: StaticPageResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromCart = extras.isFromCart
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
        // Parsing after initUi still works, because the link handlers look up staticPageResponse
        // when clicked, not when the spans are built.
        val staticPagesConfig = PrefsKey.staticPagesConfig
        val jsonObject = Gson()
        staticPageResponse =
            jsonObject.fromJson(staticPagesConfig, StaticPageResponse::class.java)

        checkFromHomeActivity()
    }

    private fun attachObserver() {
        handleResponse(registerViewModel.registerViewModelLiveData, progress) {
            // For a guest, the merge request is built from PrefsKey.userID and the store value 13.
            // Guest prefs are left alone until the merge succeeds.
            if (PrefsKey.isGuestUser) {
                registerViewModel.mergeCart(
                    MergeCartRequest(
                        PrefsKey.userID,
                        "13".toInt()
                    )
                )
            } else {
                // The non-guest path clears the guest flag and cart id itself and skips the
                // tracking calls made after a merge.
                Prefs.putBoolean("GUEST_USER", false)
                PrefsKey.setGuestUserCartID("")
                requireActivity().run {
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK starts HomeActivity as the root of a new task,
                        // so Back cannot return to this form.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        }
        // No progress view is passed here, unlike the register observer.
        handleResponse(registerViewModel.mergeGuestUserCartLiveData) {
            Prefs.putBoolean("GUEST_USER", false)
            PrefsKey.setGuestUserCartID("")
            TrackEventsUtils.setUserEvent("gi953m")

            TrackMOEventsUtils.setMoEngageUserAttributesTrack(requireContext())
            MoEAnalyticsHelper.trackEvent(requireContext(), "Register", Properties())

            // When opened from the cart, finishing the activity returns the user there instead of
            // resetting the task to HomeActivity.
            if (isFromCart) {
                requireActivity().finish()
            } else {
                requireActivity().run {
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        }
    }

    private fun initUi() {
        setPrefix()
        creteForm()
        // Pops this fragment off the navigation back stack.
        tvSignIn.setOnClickListener {
            findNavController().popBackStack()
        }
        setTermsAndConditionsSpan()
        TrackEventsUtils.pageViewEvent("bp4v24", "SignUp")
        TrackEventsUtils.pageViewEvent("PageView", "SignUp", requireContext(), true)
    }

    private fun creteForm() {
        form {
            inputLayout(tilEmail) {
                isEmail().description(R.string.invalid_email)
            }
            inputLayout(tilMobile) {
                // The length must be above 1 and below 10, so 2 to 9 characters pass. For example,
                // a 9-digit number is accepted and a 10-digit one is rejected.
                length().greaterThan(1).lessThan(10).description(R.string.invalid_mobile)
            }
            inputLayout(tilPrefix) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(tilFirstName) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(tilLastName) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(tilPassword) {
                // The lookaheads need at least one digit, one lowercase letter, one of @#$%^&+=*!
                // and no whitespace, and .{8,} needs 8 or more characters. "abcd123!" passes,
                // while "Abcd1234" fails because it has no special character.
                matches("(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}").description(R.string.invalid_password)
            }
            inputLayout(tilConfirmPassword) {
                // Reads the password field's current text when validation runs, so editing the
                // password later is not caught until the next submit.
                assert(R.string.invalid_confirm_password.resString) {
                    it.editText?.stringText() == tilPassword.editText?.stringText()
                }
            }
            // This block runs only after every field rule passes. The terms checkbox is checked
            // separately here and is not a form rule.
            submitWith(btJoin) {
                if (cbTerms.isChecked) callApi()
                else showAlert("Please select terms and conditions", null, true)
            }
        }.unsetErrorOnType()
    }

    fun callApi() {
        // tilCode has no validation rule and is sent with a leading "+" removed, so "+44" becomes
        // "44". The chosen name prefix is sent as middlename.
        val register = RegisterRequest(
            customer = Customer(
                addresses = arrayListOf(),
                custom_attributes = listOf(
                    CustomAttribute("phone_number", tilMobile.stringText()),
                    CustomAttribute("device_type", "android"),
                    CustomAttribute(
                        "phone_number_country_code",
                        tilCode.stringText().removePrefix("+")
                    )
                ),
                email = tilEmail.stringText(),
                firstname = tilFirstName.stringText(),
                lastname = tilLastName.stringText(),
                middlename = tilPrefix.stringText(),
                website_id = "7".toInt(),
                store_id = "13".toInt()
            ),
            password = tilPassword.stringText()
        )
        registerViewModel.register(register)
    }

    private fun setPrefix() {
        tiePrefix.apply {
            // The prefix choices come from the name_prefix string array and are shown through
            // PrefixAdapter on tiePrefix.
            val names = requireContext().resources.getStringArray(R.array.name_prefix)
            val list = names.toList()
            setAdapter(PrefixAdapter(requireContext(), list))
        }
    }

    private fun setTermsAndConditionsSpan() {
        tvTermsAndConditions.makeLinks(requireContext(),
            Pair("Terms & Conditions", View.OnClickListener {
                // Takes the first entry whose name matches case-insensitively. If there is no
                // match or its url is null, the click is ignored.
                val url = staticPageResponse?.firstOrNull {
                    it.name?.equals("Terms & Conditions", true) == true
                }
                url?.let {
                    if (it.url != null) {
                        // The shared Consts flag is set before WebViewActivity starts, and the
                        // page URL is passed under the "EXTRA" key.
                        Consts.IS_FROM_TERMS_CONDITIONS = true
                        requireActivity().startActivity(
                            Intent(
                                this.requireActivity(),
                                WebViewActivity::class.java
                            ).putExtra(
                                "EXTRA", it.url
                            )
                        )
                    }
                }

            }),
            Pair("Privacy Policy", View.OnClickListener {
                // Same lookup as the terms link, keyed on "Privacy Policy".
                val url = staticPageResponse?.firstOrNull {
                    it.name?.equals("Privacy Policy", true) == true
                }
                url?.let {
                    if (it.url != null) {
                        // Sets the privacy flag instead of the terms flag; the intent is built the
                        // same way.
                        Consts.IS_FROM_PRIVACY_POLICY = true
                        requireActivity().startActivity(
                            Intent(
                                this.requireActivity(),
                                WebViewActivity::class.java
                            ).putExtra(
                                "EXTRA", it.url
                            )
                        )
                    }
                }
            })
        )
    }

    private fun checkFromHomeActivity() {
        // Only when hosted in HomeActivity is the header hidden and the title's layout replaced;
        // in any other host the layout is unchanged.
        if (activity is HomeActivity) {
            header.gone()
            val linearParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // All four margins are zero, so the new wrap-content params remove any margins
            // tvCreateAccount had from the layout file.
            linearParams.setMargins(
                0,
                0,
                0,
                0
            )
            tvCreateAccount.layoutParams = linearParams
        }
    }
}
