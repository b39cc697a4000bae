package com.torronor.majica.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import app.shared.PasswordValidator
import com.torronor.majica.R

/**
 * The password field of the older sign-in and password screens, written from its callers: one
 * masked field (hint "新しいパスワード", helper "半角英数字8〜16文字"). The plain getters give the text
 * entered (null when empty); the valid getters give it only when it is in the password format
 * (8 to 16 letters and digits) and otherwise show the format error on the field.
 */
class PasswordSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setHint(R.string.update_password_title_hint)
    }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The text entered, null when the field is empty. */
    fun getPassword(): String? = editText.text?.toString()?.takeIf { it.isNotEmpty() }

    val password: String? @JvmName("passwordText") get() = getPassword()

    val passwordValue: String? get() = getPassword()

    /** The text entered when it is a valid password; else null, with the error shown. */
    fun getValidPassword(): String? {
        val text = getPassword()
        val error = when {
            text == null -> R.string.update_password_empty_error
            !PasswordValidator.passwordRegex.matches(text) -> R.string.update_password_type_error
            else -> null
        }
        editText.error = error?.let { context.getString(it) }
        return if (error == null) text else null
    }

    fun getPasswordOrNull(): String? = getValidPassword()

    fun passwordOrNull(): String? = getValidPassword()

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    override fun clearFocus() {
        editText.clearFocus()
        super.clearFocus()
    }
}
