package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows the first lines of its text (the layout's maxLines) until [expand]ed and
 * all of them after; [collapse] goes back to the first lines. Written from its callers (the uniko
 * integrate card and confirm screens).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Lines shown while collapsed: the layout's maxLines (all when it sets none). */
    private val collapsedLines: Int = maxLines

    var isExpanded: Boolean = false
        private set

    fun expand() {
        isExpanded = true
        maxLines = Int.MAX_VALUE
    }

    fun collapse() {
        isExpanded = false
        maxLines = collapsedLines
    }
}
