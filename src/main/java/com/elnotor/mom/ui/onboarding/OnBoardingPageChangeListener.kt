/*
 * Switches the activity's skip label to the continue text when the pager reaches the last
 * onboarding page, and back to skip on any other page; the scroll callbacks do nothing.
 */
package com.elnotor.mom.ui.onboarding

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elnotor.mom.R
import java.util.ArrayList

class OnBoardingPageChangeListener(
    private val fragmentList: ArrayList<OnBoardingFragment>,
    private val activity: OnBoardingActivity
) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // With three fragments, only position 2 shows the continue text.
        if (position == fragmentList.size - 1) {
            activity.findViewById<TextView>(R.id.skip)?.text = activity.getString(R.string.continue_u)
        }
        else{
            activity.findViewById<TextView>(R.id.skip)?.text = activity.getString(R.string.skip)
        }

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
