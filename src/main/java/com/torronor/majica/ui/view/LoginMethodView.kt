/*
 * Builds a login option row with a name and an optional icon, laid out from view_login_method.
 * readAttributes reads the text and icon resource from XML. initViews then fills the name and
 * shows or hides the icon.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show

class LoginMethodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseStyledView(
        context,
        attrs,
        defStyleAttr
    ) {

    private var text: String? = ""
    private var iconResId: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.view_login_method
    }

    override fun getStyleableId(): IntArray {
        return StyleableAttrs.LoginMethod
    }

    // Indices into the LoginMethod styleable attributes
    override fun readAttributes(array: TypedArray) {
        text = array.getString(1)
        iconResId = array.getResourceId(0, 0)
    }

    override fun initViews() {
        val tvName = findViewById<TextView>(R.id.tv_login_method_name)
        val icon = findViewById<AppCompatImageView>(R.id.iv_login_method_icon)

        tvName.text = text
        // getResourceId returns 0 when the attribute is absent, so a row with no icon attribute
        // hides its image.
        if (iconResId == 0) {
            icon.hide()
        } else {
            icon.show()
            icon.setImageResource(iconResId)
        }
    }
}
