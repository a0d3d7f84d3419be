// Stand-in for the ImageBadgeView library (ru.nikartm.support, not on Maven Central): an image with a count badge in its top corner.
package ru.nikartm.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var value = 0
    private var showCounter = true
    private val density = resources.displayMetrics.density
    /**
     * The badge colour, text size and the 99+ cap are fixed here and layout attributes are
     * ignored, while the library's ImageBadgeView lets layouts set them.
     */
    private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 10 * density
    }

    val badgeValue: Int get() = value

    fun setBadgeValue(badgeValue: Int) = apply {
        value = badgeValue
        invalidate()
    }

    fun setShowCounter(show: Boolean) = apply {
        showCounter = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showCounter || value <= 0) return
        val radius = 8 * density
        val cx = width - radius
        canvas.drawCircle(cx, radius, radius, circle)
        val text = if (value > 99) "99+" else value.toString()
        canvas.drawText(text, cx, radius - (label.descent() + label.ascent()) / 2, label)
    }
}
