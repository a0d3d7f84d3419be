/*
 * Runs the login screen: a form checks that email and password are not empty, sends the pair
 * through LoginViewModel, and reacts to the login status it publishes. A successful login by a
 * guest user first merges the guest cart, and only the merge result leads on to goToHome; other
 * users go there at once. isFromCart is read once from the host activity's intent. It decides
 * whether leaving finishes the activity with RESULT_OK or starts HomeActivity on a fresh task.
 * Social sign-in runs through a helper built in onViewCreated, and activity results are forwarded
 * to it.
 */
package com.elnotor.mom.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.afollestad.vvalidator.form
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.authentication.GVSocialAuthenticationUtil
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.LoginRequest
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.hideKeyboard
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.utils.visible
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.login_fragment.view.*
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.login_fragment) {

    /**
     * Scoped to this fragment; it supplies both the login status and the guest cart merge result
     * that attachObserver watches.
     */
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Stays null until onViewCreated runs, so the safe calls make a click or activity result that
     * comes earlier do nothing.
     */
    private var socialAuthenticationUtil: GVSocialAuthenticationUtil? = null
    /**
     * Set only by a form submit and cleared after any error, so an error alert appears only for a
     * login the user just tried; an error delivered again later stays silent.
     */
    var isFromClick: Boolean = false
    /**
     * Read once here and then reused for the guest row's visibility, the navigation arguments and
     * the choice of exit in goToHome.
     */
    private var isFromCart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, a parse failure or any other exception all give false, so the screen
        // falls back to the normal flow and never crashes here.
        isFromCart = try {
            val data = requireActivity().intent.extras
            if (data != null && data.getString("EXTRA") != null) {
                val from = Gson().fromJson(
                    data.getString("EXTRA"),
                    String::class.java
                )
                "FROM_LOGIN" == from
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        Log.e("isFromCart", isFromCart.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
        initGoogle()
        socialAuthenticationUtil = GVSocialAuthenticationUtil(requireActivity())
        // The helper is set up before the callback is attached; both callbacks only log the
        // outcome.
        socialAuthenticationUtil?.initSdk(
            true,
            true,
            false
        )
        socialAuthenticationUtil?.setCallback(
            { success ->
                Log.d(
                    "SocialLogin",
                    "Success: $success"
                )
            },
            { failure ->
                Log.d(
                    "SocialLogin",
                    "Failure: $failure"
                )
            })
        // Runs after initUi, so inside HomeActivity it overrides the guest row visibility that
        // initUi set from isFromCart.
        checkFromHomeActivity()
    }

    //Attach Observer
    private fun attachObserver() {
        observe(viewModel.loginTokenLiveData) {

            // A null status or any other status leaves the UI unchanged.
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().progress.gone()
                    // A guest's login is not finished yet: navigation waits for the cart merge
                    // handled by mergeGuestUserCartLiveData below.
                    if (PrefsKey.isGuestUser) {
                        viewModel.mergeCart(
                            MergeCartRequest(
                                PrefsKey.userID,
                                "13".toInt()
                            )
                        )
                    } else {
                        // The guest flag is cleared before navigating, so screens reached
                        // afterwards see a signed-in user.
                        Prefs.putBoolean("GUEST_USER", false)
                        Log.e("goToHome1", PrefsKey.getGuestUserCartID().toString())
                        goToHome()
                    }
                }

                Status.ERROR -> {
                    try {
                        // The error body is read as JSON; if there is no "message" the alert is
                        // blank, and a null or non-JSON body throws and falls to the generic
                        // alert.
                        val message = JSONObject(it?.retrofitResponse?.errorBody()?.string())
                            .optString("message", "") ?: ""
                        if (isFromClick) showAlert(message)
                        isFromClick = false
                    } catch (e: Exception) {
                        if (isFromClick) showAlert("Invalid credentials")
                        isFromClick = false
                    }
                    // The progress view is hidden on both error paths, whatever alert was shown.
                    requireView().progress.gone()
                }

                Status.LOADING -> requireView().progress.visible()
                else -> {}
            }

        }

        // Reached only on the guest path. It clears the guest flag, records login events, empties
        // the stored guest cart id and then goes home.
        handleResponse(
            viewModel.mergeGuestUserCartLiveData, process = {
                Prefs.putBoolean("GUEST_USER", false)

                TrackEventsUtils.setUserEvent("tkihq0")
                TrackMOEventsUtils.setMoEngageUserAttributesTrack(requireContext())
                MoEAnalyticsHelper.trackEvent(
                    requireContext(),
                    "Login",
                    Properties()
                )

                PrefsKey.setGuestUserCartID("")
                Log.e("goToHome2", PrefsKey.getGuestUserCartID().toString())
                goToHome()
            })
    }

    private fun goToHome() {
        // From the cart flow the calling activity gets RESULT_OK back. Otherwise HomeActivity
        // starts with NEW_TASK and CLEAR_TASK, which removes this activity from the back stack.
        if (isFromCart) {
            Log.e("Guest status", PrefsKey.isGuestUser.toString())
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            requireActivity().apply {
                startActivity(Intent(this, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }

    }

    //to init the views at class and attach the listener
    private fun initUi() {
        // The continue-as-guest row shows only when the screen was opened from the cart.
        requireView().llGuest.visible(isFromCart)
        creteForm()
        requireView().btFacebookLogin?.setOnClickListener {
            facebookClick()
        }

        requireView().btGoogleLogin?.setOnClickListener {
            googleSignInClick()
        }
        requireView().tvSignup?.setOnClickListener {
            // isFromCart is passed on as the register destination's argument; the forgot-password
            // action below does the same.
            findNavController().navigate(
                LoginFragmentDirections.loginFragmentToRegister(
                    isFromCart
                )
            )
        }

        requireView().btForgotPassword?.setOnClickListener {
            findNavController()
                .navigate(LoginFragmentDirections.actionLoginFragmentToNewForgotPaasswordFragment(isFromCart))
        }

        requireView().tvTermsAndConditions?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        requireView().tvTermsAndConditions?.setOnClickListener {
            // The stored config is parsed and searched for an entry named "Terms & Conditions",
            // ignoring case. If parsing gives null, no entry matches or its url is null, the click
            // does nothing.
            val staticPageConfig = PrefsKey.staticPagesConfig
            val staticPageConfigList = Gson().fromJson(staticPageConfig, StaticPageResponse::class.java)
            val detail = staticPageConfigList?.firstOrNull { it.name.equals("Terms & Conditions", ignoreCase = true) }
            detail?.let {
                if (it.url != null) {
                    // The flag is set before the web view starts.
                    Consts.IS_FROM_TERMS_CONDITIONS = true
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            WebViewActivity::class.java
                        ).putExtra("EXTRA", it.url)
                    )
                }
            }
        }

        requireView().tvContinueAsGuest.setOnClickListener {
            // From the cart, the activity finishes with RESULT_OK without touching the guest flag.
            // Otherwise the user is marked as a guest and sent home.
            if (isFromCart) {
                requireActivity().setResult(Activity.RESULT_OK, Intent())
                requireActivity().finish()
            } else {
                Prefs.putBoolean("GUEST_USER", true)
                Log.e("goToHome3", PrefsKey.getGuestUserCartID().toString())
                goToHome()
            }
        }
        //Events tracking
        TrackEventsUtils.pageViewEvent(
            "bp4v24",
            "SignIn"
        )

        TrackEventsUtils.pageViewEvent(
            "PageView",
            "SignIn",
            requireContext(),
            true
        )
    }

    private fun initGoogle() {
    }

    /*View clicks
     */
    private fun facebookClick() {
        socialAuthenticationUtil?.facebookSignIn()
    }

    private fun googleSignInClick() {
        socialAuthenticationUtil?.googleSignIn()
    }

    // LoginActivity hands its results here so the Facebook sign-in reaches its callback.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        socialAuthenticationUtil?.onActivityResult(requestCode, resultCode, data)
    }

    private fun getLoginActivityNavController(): NavController {
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun creteForm() {
        // The submit block runs only when both fields are non-empty. LoginRequest takes the
        // password first and the email second.
        form {
            inputLayout(requireView().tilEmail) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().tilPassword) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            submitWith(requireView().btLogin) {
                hideKeyboard()
                isFromClick = true
                viewModel.loginToken(
                    LoginRequest(
                        requireView().etPassword.stringText(),
                        requireView().etEmail.stringText()
                    )
                )
                // The progress view shows right away, before the LOADING status arrives.
                requireView().progress.visible()
            }
        }.unsetErrorOnType()
    }

    //  FROM HOME ACTIVITY
    private fun checkFromHomeActivity() {
        // When this fragment is hosted inside HomeActivity instead of its own login activity, both
        // the header and the guest row are hidden.
        if (activity is HomeActivity) {
            requireView().header.gone()
            requireView().llGuest.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside the cart flow, HomeActivity's menu key, bottom bar and cart icon are restored.
        // The safe cast makes this do nothing under any other host.
        if (!isFromCart) {
            val activity = activity as? HomeActivity
            activity?.apply {
                showMenuKey()
                hideShowBottomBar(true)
                showCartIcon()
            }
        }
    }


}
