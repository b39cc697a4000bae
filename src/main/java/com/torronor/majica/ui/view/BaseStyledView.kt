package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

/**
 * [BaseCustomView]'s row form: a horizontal LinearLayout that inflates [getLayoutId] into itself,
 * hands the attributes of [getStyleableId] to [readAttributes], then calls [initViews].
 */
abstract class BaseStyledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        val styleable = getStyleableId()
        if (attrs != null && styleable != null) {
            val array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
            try {
                readAttributes(array)
            } finally {
                array.recycle()
            }
        }
        initViews()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** The view's attribute set, or null when it reads none. */
    open fun getStyleableId(): IntArray? = null

    open fun readAttributes(array: TypedArray) {}

    open fun initViews() {}
}
