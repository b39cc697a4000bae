package com.torronor.majica.otpview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import otp.OtpListener

/**
 * Input for a one-time code of [OTP_LENGTH] digits. The listener hears the code as soon as the
 * last digit is typed.
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var otpListener: OtpListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        // A code already sent is not restored when the screen comes back, so it is not sent again.
        isSaveEnabled = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val otp = s?.toString().orEmpty()
                val listener = otpListener ?: return
                if (otp.length == OTP_LENGTH) listener.onOtpEntered(otp) else listener.onOtpIncomplete()
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /**
     * Replaces the code shown; an empty string clears it.
     */
    fun setOTP(otp: String) {
        setText(otp)
    }

    fun clear() {
        setText("")
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
