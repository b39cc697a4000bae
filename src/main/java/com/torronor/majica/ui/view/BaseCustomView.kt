package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * A compound view built from one layout: on creation it inflates [getLayoutId] into itself, hands
 * the attributes of [getStyleableId] (when it has a set and the view was given attributes) to
 * [readAttributes], then calls [initViews] to look its child views up.
 */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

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

    open fun readAttributes(a: TypedArray) {}

    open fun initViews() {}
}
