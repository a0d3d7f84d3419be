/*
 * Sets up the login screen's layout and passes every activity result on to the fragments inside
 * the nav host, so a result sent to this activity reaches the fragment that asked for it.
 */
package com.elnotor.mom.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elnotor.mom.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    // The social sign-in SDK answers through the activity result; the shown fragment holds its helper.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe calls skip forwarding when the nav host is missing, and only its direct child
        // fragments are called, all with the same request code.
        supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)?.childFragmentManager?.fragments
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
