/*
 * A screen with one text view that takes the payment status string from the intent that started
 * it.
 */
package com.elnotor.mom.ui.payment.ccavenue

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elnotor.mom.R

/**
 * Shows the outcome the CCAvenue response page reported ("transStatus").
 */
class StatusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ccavenue_status)
        // A missing extra gives null, which leaves the text view empty.
        findViewById<TextView>(R.id.tvTransStatus).text = intent.getStringExtra("transStatus")
    }
}
