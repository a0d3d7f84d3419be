package com.elnotor.mom.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elnotor.mom.R

/**
 * Label row with "label : value" text; colors fall back to black when not set in XML.
 */
class HorizontalLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Both views are assigned in init right after the layout is inflated, with or without
     * attributes.
     */
    lateinit var tvLabel: TextView
    lateinit var tvValue: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL  // Center the text vertically
        // Children must be inflated into this layout before the findViewById calls below can find
        // them.
        inflate(context, R.layout.horizontal_lable_view, this)

        tvLabel = findViewById(R.id.tvLabel)
        tvValue = findViewById(R.id.tvValue)

        // Retrieve the attributes for the custom view
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.LabelView)

            // Set label text
            typedArray.getString(0)?.let { labelText ->
                tvLabel.text = "$labelText : "
            }

            // Set value text
            typedArray.getString(2)?.let { valueText ->
                tvValue.text = valueText
            }

            // Set label color
            val labelColor = typedArray.getColor(
                1,
                ContextCompat.getColor(context, R.color.black)
            )
            tvLabel.setTextColor(labelColor)

            // Set value color
            val valueColor = typedArray.getColor(
                3,
                ContextCompat.getColor(context, R.color.black)
            )
            tvValue.setTextColor(valueColor)

            // No typedArray reads may follow this call.
            typedArray.recycle()
        }
    }
}
