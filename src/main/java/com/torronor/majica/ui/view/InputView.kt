/*
 * Builds a form row with a title and a text field, laid out from view_input through
 * BaseStyledView. readAttributes copies the XML attribute values into fields, and initViews then
 * applies them to the title and EditText. So initViews relies on the attributes having been read
 * first. After that, callers change the row through the public setters, which all act on the same
 * EditText. Each setter does nothing when the view lookup found no EditText.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.clearEditText
import com.torronor.majica.extension.enableEditText
import com.torronor.majica.extension.getIntOrNull
import com.torronor.majica.extension.plainTextOf
import com.torronor.majica.extension.removePadding
import com.torronor.majica.extension.textValueOf

class InputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseStyledView(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * The setter ignores null, so a missing attribute keeps the old value; while readAttributes
     * runs, editText is still null, so only the field is stored and initViews applies it later.
     */
    var imeOptions: Int? = null
        set(value) {
            if (value != null) {
                field = value
                editText?.imeOptions = value
            }
        }
    private var titleView: TextView? = null
    private var editText: EditText? = null
    private var title: String? = null
    private var hint: String? = null
    private var digits: String? = null
    private var inputType: Int? = null
    private var maxLength: Int? = null
    private var passwordMode = false
    private var highlighted = false
    private var fieldWidth = 0

    override fun getLayoutId(): Int {
        return R.layout.view_input
    }

    override fun getStyleableId(): IntArray {
        return StyleableAttrs.InputView
    }

    // Indices into the InputView styleable attributes
    override fun readAttributes(array: TypedArray) {
        title = array.getString(7)
        hint = array.getString(0)
        digits = array.getString(2)
        // A null from getIntOrNull leaves the EditText's own default in place, since initViews
        // applies each optional value only when present.
        inputType = array.getIntOrNull(3)
        imeOptions = array.getIntOrNull(4)
        maxLength = array.getIntOrNull(1)
        passwordMode = array.getBoolean(6, false)
        highlighted = array.getBoolean(5, false)
        // Defaults to 0, which initViews treats as keeping the title's layout width.
        fieldWidth = array.getDimensionPixelSize(8, 0)
    }

    override fun initViews() {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_white_with_bottom_divider)

        titleView = findViewById(R.id.tv_title)
        editText = findViewById(R.id.ed_input)

        titleView?.text = title
        editText?.hint = hint

        digits?.let { editText?.keyListener = DigitsKeyListener.getInstance(it) }
        inputType?.let { editText?.inputType = it }
        imeOptions?.let { editText?.imeOptions = it }
        // Replaces any filters already on the field with one length filter; with maxLength 10,
        // text past ten characters is cut off.
        maxLength?.let { editText?.filters = arrayOf(InputFilter.LengthFilter(it)) }

        if (passwordMode) {
            // Masks only the shown characters; inputType stays as set above.
            editText?.transformationMethod = PasswordTransformationMethod()
        }

        if (highlighted) {
            setHighlighted()
        }

        if (fieldWidth > 0) {
            titleView?.let {
                // The params are reassigned, not just changed in place, so that the new width
                // triggers a fresh layout.
                val layoutParams = it.layoutParams
                layoutParams.width = fieldWidth
                it.layoutParams = layoutParams
            }
        }

        editText?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    // On losing focus the cursor goes to the start, so a long value shows from its
                    // first character.
                    editText?.setSelection(0, 0)
                }
            }
        }
    }

    fun setHighlighted() {
        // The row gets the gray background, and the EditText loses its own background and padding
        // so the text sits on it.
        setBackgroundResource(R.drawable.bg_gray_with_bottom_divider)
        editText?.background = null
        editText?.removePadding()
    }

    fun clearImeOptions() {
        // Writes straight to the EditText, bypassing the imeOptions property, so its stored field
        // keeps the old value.
        editText?.imeOptions = Int.MIN_VALUE
    }

    fun setPasswordInputType() {
        // Changing inputType can reset the typeface, so the current one is saved and put back.
        val typeface = editText?.typeface
        editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText?.typeface = typeface
    }

    fun setEditEnabled(enabled: Boolean) {
        editText?.enableEditText(enabled)
    }

    /** [getTextValue] as the property the forms read. */
    val textValue: String @JvmName("textValue") get() = getTextValue()

    fun getTextValue(): String {
        // Returns "" when no EditText was found.
        return editText?.textValueOf() ?: ""
    }

    fun getPlainText(): String? {
        // Unlike getTextValue, this gives null when no EditText was found.
        return editText?.plainTextOf()
    }

    fun setHint(hint: String) {
        editText?.hint = hint
    }

    fun setTextInput(text: String?) {
        editText?.setText(text)
    }

    fun setTitle(text: String) {
        titleView?.text = text
    }

    fun clearText() {
        editText?.clearEditText()
    }
}
