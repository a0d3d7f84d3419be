/*
 * Drives the launch screen: it requests the admin token and store config, then checks for an app
 * update, then sends the user to the home or onboarding screen with a cleared task.
 * SplashViewModel does the network work, and the activity observes two of its LiveData streams.
 * Only a store config SUCCESS starts the update check. Only a finished update check or a tap on
 * cancel leads to manageRedirection, while a store config ERROR goes straight to onboarding. The
 * login decision is fixed in onCreate and read later by manageRedirection.
 */
package com.elnotor.mom.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.viewModels
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.onboarding.OnBoardingActivity
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.visible
import com.elnotor.mom.utils.MSUtils
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Set once in onCreate and read only by manageRedirection; it is not recomputed after the
     * store config is refreshed.
     */
    private var isLoggedInUser: Boolean = false
    /**
     * Keeps checkVersionUpdate from sending a second update request and adding a second observer
     * if the store config LiveData delivers SUCCESS more than once.
     */
    private var isVersionCheckStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // statusBarColor only takes effect with the system-bar background flag set, and both exist
        // only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
            window.statusBarColor = MSUtils.getColor(this, R.color.colorPrimary)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        initListeners()

        // True only when there is a user token or the GUEST_USER pref is set, and a store config
        // is also present; for example, a guest with an empty store config counts as not logged
        // in. It is computed before initUI starts the token request.
        isLoggedInUser = if ((PrefsKey.userToken.isNotEmpty() || Prefs.getBoolean(
                "GUEST_USER",
                false
            )) && PrefsKey.storeConfig.isNotEmpty()
        ) true
        else false

        initUI()
        attachObserver()
    }

    private fun attachObserver() {
        // A SUCCESS moves on to the update check, while an ERROR skips it and opens onboarding
        // even for a logged-in user.
        observe(this, splashViewModel.listStoreConfigLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.progress).gone()
                    checkVersionUpdate()
                }
                Status.ERROR -> {
                    findViewById<ProgressBar>(R.id.progress).gone()
                    Intent(this, OnBoardingActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }.run { startActivity(this) }
                }
                Status.LOADING -> {
                    findViewById<ProgressBar>(R.id.progress).visible()
                }
                else -> {}
            }
        }
    }

    private fun initUI() {
        splashViewModel.checkAdminToken()
    }

    private fun initListeners() {
        // These buttons sit in the update panel that checkVersionUpdate reveals; update now calls
        // showRateUs and does not redirect, while cancel continues the normal redirection.
        findViewById<AppCompatTextView>(R.id.tvUpdateNow).setOnClickListener {
            MSUtils.showRateUs(this)
        }

        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            manageRedirection()
        }
    }

    private fun checkVersionUpdate() {
        if (isVersionCheckStarted) return
        isVersionCheckStarted = true
        splashViewModel.checkForAppUpdate()
        // The observer is attached right after the request starts, and LiveData delivers its
        // latest value on attach, so a result posted before this line is still seen.
        observe(this, splashViewModel.forceUpdateLiveData) {
            Log.e("forceUpdateLiveData", it.toString())
            when (it?.status) {
                Status.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.progress).gone()
                    if (it.data != null && it.data.isAndroidEnabled == true) {
                        // A null version becomes 1, which is not above 63, so the user is
                        // redirected; a value of 64 or more shows the update panel instead. Null
                        // data or Android not enabled also skips the panel.
                        val currentVersion = it.data.fieldAndroidVersion ?: 1
                        if (currentVersion > 63) {
                            findViewById<View>(R.id.llUpdateApp).visible()
                            // With forceUpdate true the cancel button is hidden, so the user
                            // cannot leave this screen through the panel; otherwise cancel leads
                            // to manageRedirection.
                            if (it.data.forceUpdate == true) {
                                findViewById<AppCompatTextView>(R.id.tvCancel).gone()
                            } else {
                                findViewById<AppCompatTextView>(R.id.tvCancel).visible()
                            }
                        } else {
                            manageRedirection()
                        }
                    } else {
                        manageRedirection()
                    }
                }
                Status.ERROR -> {
                    findViewById<ProgressBar>(R.id.progress).gone()
                    // A failed update check does not hold the user on the splash screen.
                    manageRedirection()
                }
                Status.LOADING -> {
                    findViewById<ProgressBar>(R.id.progress).visible()
                }
                else -> {}
            }
        }
    }

    /**
     * Both targets clear the task, so this splash screen is not left on the back stack.
     */
    private fun manageRedirection() {
        if (isLoggedInUser) {
            Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.run { startActivity(this) }
        } else {
            Intent(this, OnBoardingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.run { startActivity(this) }
        }
    }

    /**
     * Builds an AlertDialog by applying the given configuration block to a new CommonDialog.
     */
    fun commonDialog(func: CommonDialog.() -> Unit): AlertDialog = CommonDialog(this).also { it.func() }.create()
}
