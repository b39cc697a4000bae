/*
 * Same setup as LinkTextView but with the grey round arrow and the home link colour: arrow on the
 * right with a dimen_2 gap, clickable, inflated text underlined.
 */
package com.torronor.majica.ui.view.text

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.extension.makeClickable
import com.torronor.majica.extension.setTextUnderLine
import com.google.android.material.textview.MaterialTextView

class LinkTextViewGrey @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
    init {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_round_gray, 0)
        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_2)
        // This runs after super has read the XML, so a textColor set in the layout is replaced.
        setTextColor(ContextCompat.getColor(context, R.color.color_home_text_link))
        makeClickable(this)
        setTextUnderLine(this, text.toString())
    }
}
