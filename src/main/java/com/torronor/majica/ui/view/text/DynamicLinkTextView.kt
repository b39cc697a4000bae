/*
 * Link-styled text view that takes its colour and trailing icon from XML attributes, falling back
 * to the link colour and the next-link arrow. It then adds a fixed icon gap, makes itself
 * clickable and underlines its initial text.
 */
package com.torronor.majica.ui.view.text

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.makeClickable
import com.torronor.majica.extension.setTextUnderLine
import com.google.android.material.textview.MaterialTextView

class DynamicLinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
    init {
        context.theme
            .obtainStyledAttributes(attrs, StyleableAttrs.LinkTextView, 0, 0).apply {
                // In this attribute set, index 0 holds the colour and index 1 the drawable.
                setTextColor(getColor(0, ContextCompat.getColor(context, R.color.common_text_link)))
                val drawable = getDrawable(1)
                if (drawable == null) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_link, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
            }.recycle()
        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_2)
        makeClickable(this)
        // Runs once with the text present at construction, so text assigned later is not passed
        // here.
        setTextUnderLine(this, text.toString())
    }
}
