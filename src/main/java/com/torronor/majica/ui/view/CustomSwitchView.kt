/*
 * A titled checkbox row inflated from view_switch_visible_password that reports state changes and
 * taps to a SwitchListener. The title comes from styled attribute index 0 and is applied in
 * initViews, which also binds the checkbox. isChecked, setChecked and setTitle read lateinit
 * views, so they throw if called before initViews has run.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.setDebounceClick
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

class CustomSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseStyledView(context, attrs, defStyle) {

    private lateinit var vTitle: MaterialTextView
    private lateinit var vCheckBox: MaterialCheckBox
    var switchListener: SwitchListener? = null

    private var title: String? = null

    override fun readAttributes(array: TypedArray) {
        title = array.getString(0)
    }

    override fun initViews() {
        vTitle = findViewById(R.id.tv_title)
        // A missing attribute leaves the title from the layout untouched.
        title?.run {
            vTitle.text = this
        }

        vCheckBox = findViewById(R.id.cb_show_password)
        // This listener fires for programmatic changes too, so setChecked also reaches
        // onCheckedChanged, and a user tap can produce both this callback and onClicked.
        vCheckBox.setOnCheckedChangeListener { _, isChecked ->
            switchListener?.onCheckedChanged(isChecked)
        }

        vCheckBox.setDebounceClick {
           switchListener?.onClicked()
        }
    }

    override fun getLayoutId(): Int = R.layout.view_switch_visible_password

    override fun getStyleableId(): IntArray = StyleableAttrs.CustomSwitchView

    fun isChecked(): Boolean = vCheckBox.isChecked

    fun setChecked(currentValue: Boolean) {
        vCheckBox.isChecked = currentValue
    }

    fun setTitle(value: String) {
        vTitle.text = value
    }
}
