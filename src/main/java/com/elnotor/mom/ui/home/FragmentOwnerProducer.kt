package com.elnotor.mom.ui.home

import androidx.fragment.app.Fragment

/** Functional [Function0] for [Fragment.viewModels] delegate built on the [fragment] itself. */
class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Always returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment = fragment
}
