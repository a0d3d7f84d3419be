package com.elnotor.mom

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnotor.mom.ui.home.settleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * The program's start: the backend stand-in on this machine, then the LAUNCHER activity from the manifest under
 * Robolectric, printing each screen it leads to. Run alone with tools/run-app.sh (not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val backend = Backend.start()
        System.setProperty("mom.backend.url", backend.url())
        println("backend stand-in at ${backend.url()}")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless exactly one activity answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(intent!!, 0).single().activityInfo
        intent.setClassName(app, info.name)
        // Step 1 is the launcher screen and step 2 is the screen it starts. A third screen is
        // never built.
        for (step in 1..2) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent!!.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            var next: Intent? = null
            // Any exception from the wait is swallowed, so a screen that starts nothing is still
            // printed, and the loop then ends because next stays null.
            runCatching { settleUntil(10_000) { shadowOf(activity).nextStartedActivity?.also { next = it } != null } }
            println("screen ${cls.name}:")
            dump(activity.window.decorView, 1)
            intent = next ?: break
        }
        backend.stop()
    }

    private fun dump(v: View, depth: Int) {
        // A hidden view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Buttons are TextViews too, so their labels are printed as well.
        if (v is TextView && v.text.isNotEmpty()) println("  ".repeat(depth) + "${v.javaClass.simpleName}: \"${v.text}\"")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
