/*
 * Shows an image with 8dp rounded corners and, once a drawable is set, a fixed 2:1 width-to-height
 * shape.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.addCorner
import com.google.android.material.imageview.ShapeableImageView

class BannerInvitationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        addCorner(context.resources.getDimension(R.dimen.dimen_8))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable != null) {
            val wms = View.MeasureSpec.getSize(widthMeasureSpec)
            // Height is half the offered width whatever the spec mode, so 600 px wide gives 300 px
            // tall.
            setMeasuredDimension(wms, wms / 2)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
