/*
 * Image view that measures itself square when its width is fixed and its height is not. The height
 * copies the width, limited by any AT_MOST height, and every other case uses the normal image view
 * measuring.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // With an exact width, the height follows the width (capped by an AT_MOST height).
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode != View.MeasureSpec.EXACTLY) {
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val heightSize = when (heightSpecMode) {
                // For example, width EXACTLY 300 with height AT_MOST 200 gives 300x200, while
                // AT_MOST 500 gives 300x300.
                View.MeasureSpec.AT_MOST -> widthSize.coerceAtMost(View.MeasureSpec.getSize(heightMeasureSpec))
                else -> widthSize
            }
            setMeasuredDimension(widthSize, heightSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
