/*
 * Two-option toggle whose layout is inflated into this ConstraintLayout. setChecked marks one
 * option selected and disables it, leaving only the other clickable. setOnItemClickListener
 * reports true for the "on" view and false for the "off" view.
 */
package com.torronor.majica.core2.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torronor.majica.R

class CustomRadioTextButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var radioGroupChangeListener: (Boolean) -> Unit = { }

    init {
        inflate(context, R.layout.radio_text_button_custom_2, this)
    }

    /**
     * For example, setChecked(true) leaves "on" selected and disabled, and "off" unselected and
     * enabled.
     */
    fun setChecked(isLeftActive: Boolean) {
        findViewById<TextView>(R.id.on).apply {

            isSelected = isLeftActive
            isEnabled = !isLeftActive
        }

        findViewById<TextView>(R.id.off).apply {
            isSelected = !isLeftActive
            isEnabled = isLeftActive
        }
    }

    /**
     * Clicks do not change the selection here. The caller must call setChecked, and a disabled
     * option gets no touch clicks.
     */
    fun setOnItemClickListener(callBack: (Boolean) -> Unit) {
        findViewById<TextView>(R.id.on).apply {
           setOnClickListener {
               callBack(true)
           }
        }

        findViewById<TextView>(R.id.off).apply {
            setOnClickListener {
                callBack(false)
            }
        }

    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
