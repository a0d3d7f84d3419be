package com.elnotor.mom.ui.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.elnotor.mom.ui.onboarding.OnBoardingFragment

import java.util.ArrayList

class OnBoardingPagerAdapter(
    fragmentList: ArrayList<OnBoardingFragment>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    // This determines the fragment for each tab
    private val fragmentList = fragmentList

    // This determines the number of fragments in the entire list
    override fun getCount(): Int {
        return fragmentList.size
    }

    // This creates the fragment for a particular position
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
