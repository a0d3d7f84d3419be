/*
 * Shows the account tab, greeting either a guest or the signed-in user by first name, and
 * switching between the guest panel and the logged-in panel based on PrefsKey.isGuestUser. Menu
 * taps in the NavigationView go through the host HomeActivity's nav controller. The exceptions are
 * sign-in, which starts LoginActivity through resultLauncher, and logout, which asks for
 * confirmation first. Sign-in sets isFromLogin, so the next onResume asks the shared HomeViewModel
 * to check the cart, then clears the flag. A confirmed logout clears every stored preference and
 * restarts at SplashActivity in a fresh task.
 */
package com.elnotor.mom.ui.home

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.navigation.NavigationView
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.login.LoginActivity
import com.elnotor.mom.ui.splash.SplashActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.visible
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class MyAccountFragment : Hilt_MyAccountFragment(R.layout.my_acccount_fragment) {
    /**
     * Registered in a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. A RESULT_OK from login redraws the greeting and panels in
     * place, because onViewCreated does not run again on return.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            requireView().findViewById<AppCompatTextView>(R.id.tvName).text =
                getString(R.string.hi_space) + PrefsKey.userFirstName + "!"
            requireView().findViewById<FrameLayout>(R.id.llGuestUser).gone()
            requireView().findViewById<LinearLayout>(R.id.llLoggedInUser).visible()
        }
    }
    /**
     * Set only by the sign-in item and consumed by the next onResume, so checkCart runs once per
     * login attempt.
     */
    private var isFromLogin = false
    /**
     * Scoped to the host activity, so the cart check is made on the same HomeViewModel instance
     * that other fragments of HomeActivity share.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The greeting and panels are chosen once per view creation; only resultLauncher changes
        // them afterwards.
        if (PrefsKey.isGuestUser) {
            requireView().findViewById<AppCompatTextView>(R.id.tvName).text =
                getString(R.string.hi_guest)
            requireView().findViewById<FrameLayout>(R.id.llGuestUser).visible()
            requireView().findViewById<LinearLayout>(R.id.llLoggedInUser).gone()
            // A process-wide flag that is set here but never reset in this class.
            Consts.IS_GUEST_FROM_MY_ACCOUNT = true
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvName).text =
                getString(R.string.hi_space) + PrefsKey.userFirstName + "!"
            requireView().findViewById<FrameLayout>(R.id.llGuestUser).gone()
            requireView().findViewById<LinearLayout>(R.id.llLoggedInUser).visible()
        }
        // Both page-view events fire every time the view is recreated, not only on first creation.
        TrackEventsUtils.pageViewEvent("bp4v24","MyAccountTab")
        TrackEventsUtils.pageViewEvent("PageView","MyAccountTab",requireContext(),true)
    }

    override fun onResume() {
        super.onResume()
        initUi()
        // onResume also runs when LoginActivity returns, which is why the flag is checked here
        // rather than in the launcher callback.
        if (isFromLogin) {
            homeViewModel.checkCart()
            isFromLogin = false
        }
    }

    private fun initUi() {
        requireView().findViewById<NavigationView>(R.id.rvMenu)?.isVerticalScrollBarEnabled = false
        // initUi runs on every onResume, so this listener is replaced each time rather than
        // stacked. Every navigation case casts the activity to HomeActivity and would throw if the
        // fragment were hosted elsewhere.
        requireView().findViewById<NavigationView>(R.id.rvMenu)
            ?.setNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.myProfile -> {
                        (requireActivity() as HomeActivity).activityNavController.navigate(R.id.profileFragment)
                    }

                    R.id.myWishList -> {
                        (requireActivity() as HomeActivity).activityNavController.navigate(R.id.wishListFragment)
                    }

                    R.id.storeCredit -> {
                        (requireActivity() as HomeActivity).activityNavController.navigate(R.id.storeCreditFragment)
                    }

                    R.id.myOrders -> {
                        (requireActivity() as HomeActivity).activityNavController.navigate(R.id.myOrdersFragment)
                    }

                    R.id.myReturn -> {
                        (requireActivity() as HomeActivity).activityNavController.navigate(R.id.myReturnNewFragment)
                    }

                    // This destination uses the generated directions object instead of a raw
                    // destination id.
                    R.id.myAddressBook -> {
                        (requireActivity() as HomeActivity).activityNavController.navigate(
                            MyAccountFragmentDirections.myAccountToSavedAddress()
                        )
                    }

                    // The flag is set before launching, so it is already true when the fragment
                    // resumes, whatever result LoginActivity returns.
                    R.id.sign_in -> {
                        isFromLogin = true
                        resultLauncher.launch(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            ).putExtra("EXTRA", "FROM_LOGIN"))
                    }

                    R.id.logout -> {
                        showLogoutDialog()
                    }
                }
                // Returning true for every item, including ids not listed above, tells
                // NavigationView to show the tapped item as selected.
                true
            }
    }

    /**
     * Builds a non-cancelable confirmation dialog, so a tap outside it or the back key cannot
     * dismiss it. Only the two buttons close it.
     */
    private fun showLogoutDialog() {
        with(CommonDialog(requireActivity())) {
            confirmClick {
                // Clears all keys in the shared preferences, not only the login ones. This resets
                // PrefsKey.isGuestUser and userFirstName for the restarted app.
                Prefs.clear()
                dismissDialog()
                requireActivity().run {
                    val intent = Intent(this, SplashActivity::class.java)
                    // NEW_TASK combined with CLEAR_TASK removes HomeActivity and the rest of the
                    // back stack, so the user cannot navigate back into the account screen.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    // The logout event is tracked before MoECoreHelper.logoutUser is called. Both
                    // calls use the fragment's context even inside the activity's run block.
                    MoEAnalyticsHelper.trackEvent(requireContext(),"Logout", Properties())
                    MoECoreHelper.logoutUser(requireContext())
                }
            }
            cancelClick {
                dismissDialog()
            }
            setMessage(getString(R.string.logout_confirmation))
            setCancelButtonText(getString(R.string.cancel))
            setConfirmButtonText(getString(R.string.yes))
            // The size is applied to the created dialog before it is shown.
            create().apply {
                setSize(requireActivity())
            }.run {
                setCancelable(false)
                show()
            }
        }
    }
}
