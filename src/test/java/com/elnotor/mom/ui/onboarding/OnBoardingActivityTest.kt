/*
 * Checks the onboarding pager: the skip label turns to continue on the last page and back on the
 * first, page texts come from the string arrays, and skip opens sign-in. A second test recreates
 * the activity and checks that the visible page still shows the first title and description with a
 * size.
 */
package com.elnotor.mom.ui.onboarding

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.assertShown
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.login.LoginActivity
import com.elnotor.mom.ui.onboarding.adapter.OnBoardingPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Test
    fun pagesSwipeSkipTurnsToContinueAndOpensSignIn() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val skip = activity.findViewById<TextView>(R.id.skip)
        // Takes the last index from the adapter, so the test follows however many pages it holds.
        val last = pager.adapter!!.count - 1
        assertEquals(activity.getString(R.string.skip), skip.text)

        pager.currentItem = last
        assertEquals(activity.getString(R.string.continue_u), skip.text)
        // Lets the pager attach the last page's fragment before its view is read.
        shadowOf(Looper.getMainLooper()).idle()
        // getItem returns the fragment for that position, whose title must match the same index in
        // on_boarding_titles.
        val page = (pager.adapter as OnBoardingPagerAdapter).getItem(last)
        assertEquals(activity.resources.getStringArray(R.array.on_boarding_titles)[last],
            page.requireView().findViewById<TextView>(R.id.onBoardingTitle).text)
        pager.currentItem = 0
        assertEquals(activity.getString(R.string.skip), skip.text)

        // On page 0 the label reads skip, and tapping it opens LoginActivity.
        skip.tap()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aPageKeepsItsTextWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        controller.recreate()
        // Runs pending work so the restored fragments are resumed before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // The page a user sees is the one resumed (only the current page is)
        val page = activity.supportFragmentManager.fragments.single { it.isResumed }.requireView()
        val title = page.findViewById<TextView>(R.id.onBoardingTitle)
        val description = page.findViewById<TextView>(R.id.onBoardingDesc)
        assertEquals(activity.resources.getStringArray(R.array.on_boarding_titles)[0], title.text)
        assertEquals(activity.resources.getStringArray(R.array.on_boarding_descriptions)[0], description.text)
        // assertShown also fails for a text of zero width, which a user could not read.
        title.assertShown()
        description.assertShown()
    }
}
