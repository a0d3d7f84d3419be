/*
 * Returns the fragment's argument bundle, failing fast with an IllegalStateException that names
 * the fragment when no arguments were set.
 */
package com.elnotor.mom.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
