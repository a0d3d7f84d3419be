/*
 * Stores the running application in INSTANCE, then sets up Prefs as private storage named after
 * the package, also using the default shared preferences.
 */
package com.elnotor.mom

import android.app.Application
import android.content.ContextWrapper
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MomApp : Hilt_MomApp() {

    override fun onCreate() {
        // Assigned before super.onCreate, so INSTANCE is already set while that call runs.
        INSTANCE = this
        super.onCreate()
        Prefs.Builder()
            .setContext(this)
            .setMode(ContextWrapper.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
    }

    companion object {
        lateinit var INSTANCE: MomApp
    }
}
