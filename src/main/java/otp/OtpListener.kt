package otp

/**
 * Told by OtpTextView whenever its code changes: with the code once all digits are in, otherwise
 * that the code is incomplete.
 */
interface OtpListener {
    fun onOtpEntered(otp: String)

    fun onOtpIncomplete()
}
