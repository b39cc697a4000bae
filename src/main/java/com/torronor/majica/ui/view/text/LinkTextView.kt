/*
 * Text view preset as a link. It always shows the next-link arrow on the right with a dimen_2 gap,
 * uses the link colour, is made clickable and underlines its inflated text.
 */
package com.torronor.majica.ui.view.text

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.extension.makeClickable
import com.torronor.majica.extension.setTextUnderLine
import com.google.android.material.textview.MaterialTextView

class LinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
    init {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_link, 0)
        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_2)
        // This runs after super has read the XML, so a textColor set in the layout is replaced.
        setTextColor(ContextCompat.getColor(context, R.color.common_text_link))
        makeClickable(this)
        setTextUnderLine(this, text.toString())
    }
}
