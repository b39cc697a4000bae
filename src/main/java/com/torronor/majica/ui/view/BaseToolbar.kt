/*
 * A toolbar view inflated by BaseCustomView from view_base_toolbar, showing a title and an
 * optional back button. Title and back visibility live in fields, so the setters work both before
 * and after initViews binds the child views, and initViews then copies the stored values onto
 * them. Back taps go through a debounced click to onBackButtonClicked, if one is set.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.setDebounceClick
import com.torronor.majica.extension.setVisibleOrGone

class BaseToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCustomView(context, attrs, defStyleAttr) {

    private lateinit var vTitle: TextView
    private lateinit var vBack: ImageView
    private var title: String? = null
    private var backVisible = false

    var onBackButtonClicked: (() -> Unit)? = null

    override fun getStyleableId(): IntArray? {
        return StyleableAttrs.BaseToolbar
    }

    override fun getLayoutId(): Int {
        return R.layout.view_base_toolbar
    }

    override fun readAttributes(a: TypedArray) {
        setTitle(a.getString(1))
        // Attribute index 0 controls the back button and defaults to visible when absent.
        setBack(a.getBoolean(0, true))
    }

    fun getTitle(): String? = title

    fun setTitle(value: String?) {
        title = value
        // Skips the view update until initViews has bound vTitle; initViews applies the stored
        // value then.
        if (this::vTitle.isInitialized) {
            vTitle.text = value
        }
    }

    fun isBackVisible(): Boolean = backVisible

    fun setBack(value: Boolean) {
        backVisible = value
        if (this::vBack.isInitialized) {
            vBack.setVisibleOrGone(value)
        }
    }

    override fun initViews() {
        vTitle = findViewById(R.id.tv_title)
        vBack = findViewById(R.id.bt_back)

        vTitle.text = title
        vBack.setVisibleOrGone(backVisible)
        vBack.setDebounceClick {
            onBackButtonClicked?.invoke()
        }
    }
}
