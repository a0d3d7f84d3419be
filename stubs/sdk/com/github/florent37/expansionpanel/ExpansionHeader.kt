// Stand-in for the ExpansionPanel library (com.github.florent37.expansionpanel, not on Maven Central): a header that toggles the ExpansionLayout right after it when tapped.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** For layouts: wrap a panel's title row in it and put the ExpansionLayout next in the same parent. */
class ExpansionHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        setOnClickListener {
            val parent = parent as? ViewGroup ?: return@setOnClickListener
            (parent.getChildAt(parent.indexOfChild(this) + 1) as? ExpansionLayout)?.toggle(true)
        }
    }
}
