package textinput

import com.google.android.material.textfield.TextInputLayout

/**
 * The end icon of this field clears what was typed.
 */
fun TextInputLayout.setClearIconListener() {
    setEndIconOnClickListener { editText?.text?.clear() }
}
