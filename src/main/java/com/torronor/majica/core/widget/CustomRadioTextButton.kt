/*
 * A ConstraintLayout that inflates an on/off radio pair and sets its starting state from the first
 * styled attribute. The starting check is made in the constructor, before onFinishInflate attaches
 * a RadioCheckListener to the group, so that first check is not seen by the listener.
 */
package com.torronor.majica.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torronor.majica.R
import app.ui.radio.RadioCheckListener
import res.Styleable

class CustomRadioTextButton: ConstraintLayout {
    
    /**
     * A no-op default lets callers invoke it before anything is assigned.
     */
    var radioGroupChangeListener: (Boolean) -> Unit = { isChecked: Boolean -> }
    
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.radio_text_button_custom, this)
        
        //Check state off or on
        val ta = context.theme.obtainStyledAttributes(attrs, Styleable.ATTRS, DEFAULT_VALUE, DEFAULT_VALUE)
        // Index 0 of Styleable.ATTRS; if the attribute is absent the result is false, so "off" is
        // checked.
        val checked = ta.getBoolean(0, false)
        
        findViewById<RadioButton>(if (checked) R.id.on else R.id.off)?.isChecked = true
        // The TypedArray is recycled only after the value is read.
        ta.recycle()
        
        
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<RadioGroup>(R.id.toggle)?.setOnCheckedChangeListener(RadioCheckListener(this))
    }
    
    companion object {
        /**
         * 0 passed as both defStyleAttr and defStyleRes means no default style is applied.
         */
        const val DEFAULT_VALUE = 0
    }
    
}
