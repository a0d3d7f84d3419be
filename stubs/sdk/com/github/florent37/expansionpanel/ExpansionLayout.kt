// Stand-in for the ExpansionPanel library (com.github.florent37.expansionpanel, not on Maven Central): a container that shows its content only while expanded.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Starts collapsed (zero height); toggle() expands or collapses it, collapse() collapses it, unless it is disabled. */
class ExpansionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface Listener {
        fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean)
    }

    private val listeners = mutableListOf<Listener>()
    private var expanded = false

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun toggle(animated: Boolean) {
        if (!isEnabled) return
        expanded = !expanded
        requestLayout()
        listeners.toList().forEach { it.onExpansionChanged(this, expanded) }
    }

    fun collapse(animated: Boolean) {
        if (!isEnabled || !expanded) return
        expanded = false
        requestLayout()
        listeners.toList().forEach { it.onExpansionChanged(this, false) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!expanded) setMeasuredDimension(measuredWidth, 0)
    }
}
