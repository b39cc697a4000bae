package ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A view that inflates [layoutId] into itself and reads its attributes ([styleableId]) once it has
 * been inflated from its layout, so that the subclass's own fields are set by then.
 */
abstract class BaseAttributeView(context: Context, private val attrs: AttributeSet?, private val defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract val layoutId: Int

    abstract val styleableId: IntArray

    open fun applyAttributes(typedArray: TypedArray) {}

    open fun setupViews() {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(layoutId, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, styleableId, defStyleAttr, 0)
        try {
            applyAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
        setupViews()
    }
}
