package com.torronor.majica.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AutoBgImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setImageDrawable(drawable: Drawable?) {
        // Non-null drawables not already an AutoBgDrawable are wrapped in one; null passes through
        // so the image can still be cleared.
        super.setImageDrawable(if (drawable != null && drawable !is AutoBgDrawable) AutoBgDrawable(drawable) else drawable)
    }
}
