/*
 * Checks that choosing to enable notifications later moves on to onboarding in a fresh task.
 */
package com.elnotor.mom.ui.onboarding

import android.content.Intent
import android.view.View
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {

    @Test
    fun laterLeadsToOnboardingInANewTask() {
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btYesEnableLater).tap()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        // The flags must equal exactly these two, which clear the existing task, and no other flag
        // may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
    }
}
