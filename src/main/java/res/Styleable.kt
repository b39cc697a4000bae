package res

import com.torronor.majica.R

/** The styleable of the radio on/off switch: its only attribute (index 0) is radioChecked. */
object Styleable {
    @JvmField
    val ATTRS: IntArray = R.styleable.CustomRadioTextButton
}
