/*
 * Styles a Material text view as a link when it is constructed. It adds a trailing icon, the link
 * color, the theme's selectable background as foreground and an underlined form of its initial
 * text.
 */
package com.torronor.majica.textwebview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.google.android.material.textview.MaterialTextView

/**
 * Text which is displayed in a different color and with an underline
 */
class LinkTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs, 0) {

    init {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_link, 0)
        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_2)
        setTextColor(ContextCompat.getColor(context, R.color.common_text_link))
        val tv = TypedValue()
        // The theme attribute resolves to a drawable resource id, and references are followed.
        context.theme.resolveAttribute(R.attr.selectableItemBackground, tv, true)
        val attr = tv.resourceId
        foreground = ContextCompat.getDrawable(context,attr)
        // Only the text present at construction is underlined. Text set later is shown plainly.
        setUnderlineText(text.toString())
    }
}
