// Stand-in for the Alerter library (com.tapadoo.alerter, not on Maven Central): a banner at the top of the screen that hides itself after a while or when swiped away.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs

fun interface OnHideAlertListener {
    fun onHide()
}

class Alerter private constructor(private val activity: Activity) {
    private var alertTitle: String? = null
    private var alertText: String? = null
    private var backgroundColor = Color.DKGRAY
    private var durationMillis = 3000L
    private var swipeToDismiss = false
    private var hideListener: OnHideAlertListener? = null

    fun setTitle(title: String) = apply { alertTitle = title }

    fun setText(text: String) = apply { alertText = text }

    fun setBackgroundColorInt(colorInt: Int) = apply { backgroundColor = colorInt }

    fun enableSwipeToDismiss() = apply { swipeToDismiss = true }

    fun setDuration(milliseconds: Long) = apply { durationMillis = milliseconds }

    fun setOnHideListener(listener: OnHideAlertListener) = apply { hideListener = listener }

    /** Replaces any alert already showing in the activity. */
    fun show(): View? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        content.findViewWithTag<View>(TAG)?.let { content.removeView(it) }
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val banner = LinearLayout(activity).apply {
            tag = TAG
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(backgroundColor)
            setPadding(padding, padding, padding, padding)
            alertTitle?.let { addView(line(it).apply { setTypeface(typeface, Typeface.BOLD) }) }
            alertText?.let { addView(line(it)) }
        }
        var hidden = false
        val hide = {
            if (!hidden) {
                hidden = true
                (banner.parent as? ViewGroup)?.removeView(banner)
                hideListener?.onHide()
            }
        }
        if (swipeToDismiss) {
            var downX = 0f
            banner.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> downX = event.rawX
                    MotionEvent.ACTION_MOVE -> v.translationX = event.rawX - downX
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        if (abs(v.translationX) > v.width / 3f) hide() else v.translationX = 0f
                }
                true
            }
        }
        // The banner is added and, in hide, removed at once, without the slide-in and slide-out
        // animations that the library's Alerter plays.
        content.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        banner.postDelayed({ hide() }, durationMillis)
        return banner
    }

    private fun line(text: String) = TextView(activity).apply {
        this.text = text
        setTextColor(Color.WHITE)
    }

    companion object {
        private const val TAG = "alerter"

        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
