/*
 * Shows one onboarding page: an image, a title and a description. These are held in fields and
 * written to the saved-state bundle, so a recreated fragment restores them in onCreate before
 * onViewCreated puts them on screen.
 */
package com.elnotor.mom.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elnotor.mom.R

/**
 * setData must be called before the view is created. The values are held in this instance's
 * fields and kept in saved state so they survive recreation.
 */
class OnBoardingFragment : Fragment(R.layout.fragment_on_boarding) {
    private var image: Int? = null
    private var title: String? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The key check is needed because getInt returns 0 for a missing key, which would
            // replace a null image with resource id 0.
            if (it.containsKey("onBoardingImage")) image = it.getInt("onBoardingImage")
            // If a key is missing, the elvis operator keeps whatever value the field already
            // holds.
            title = it.getString("onBoardingTitle") ?: title
            description = it.getString("onBoardingDesc") ?: description
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written, so a page whose setData was never called saves no
        // keys.
        image?.let { outState.putInt("onBoardingImage", it) }
        title?.let { outState.putString("onBoardingTitle", it) }
        description?.let { outState.putString("onBoardingDesc", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
    }

    fun initViews(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.onBoardingTitle)?.text = title
        requireView().findViewById<TextView>(R.id.onBoardingDesc)?.text = description
        // With no image set, the layout's own image stays.
        image?.let { requireView().findViewById<ImageView>(R.id.imageView).setImageResource(it) }

    }

    fun setData(image: Int, title: String, description: String) {
        this.image = image
        this.title = title
        this.description = description
    }
}
