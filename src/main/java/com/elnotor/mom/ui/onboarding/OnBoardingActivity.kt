/*
 * Builds one onboarding page per entry in the titles array, pairing each title with the
 * description at the same index and a shared drawable, and shows the pages in a ViewPager. The
 * pager adapter and the page-change listener get the same list, so both index the pages the same
 * way. Skip opens login and finishes this screen.
 */
package com.elnotor.mom.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.elnotor.mom.R
import com.elnotor.mom.ui.login.LoginActivity
import com.elnotor.mom.ui.onboarding.adapter.OnBoardingPagerAdapter
import java.util.ArrayList

class OnBoardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        val fragmentList = ArrayList<OnBoardingFragment>()
        val titles = resources.getStringArray(R.array.on_boarding_titles)
        val descriptions = resources.getStringArray(R.array.on_boarding_descriptions)
        // The descriptions array needs at least as many entries as titles, or descriptions[index]
        // throws; extra descriptions are ignored.
        titles.forEachIndexed { index, title ->
            fragmentList.add(OnBoardingFragment().apply {
                setData(R.drawable.ic_on_boarding, title, descriptions[index])
            })
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = OnBoardingPagerAdapter(fragmentList, supportFragmentManager)
        viewPager.addOnPageChangeListener(OnBoardingPageChangeListener(fragmentList, this))

        findViewById<TextView>(R.id.skip).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
}
