package com.elnotor.mom.ui.login

import android.os.Bundle
import com.elnotor.mom.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Hilt injects this activity's fields inside super.onCreate, so call it first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
