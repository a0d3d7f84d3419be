/*
 * Shows the notification settings screen and, when its btYesEnableLater button is tapped, opens
 * OnBoardingActivity as the start of a fresh task.
 */
package com.elnotor.mom.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.elnotor.mom.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_notification_settings)
        initUi()
    }

    private fun initUi() {
        val btYesEnableLater = findViewById<AppCompatTextView>(R.id.btYesEnableLater)
        btYesEnableLater?.setOnClickListener {
            val intent = Intent(this, OnBoardingActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes this activity and everything under it, so
            // Back from onboarding does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
            startActivity(intent)
        }

    }
}
