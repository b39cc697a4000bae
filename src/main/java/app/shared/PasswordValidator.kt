package app.shared

/**
 * The input rules the sign-in, sign-up and password screens share. The first commit names the
 * rules but does not hold them, so these are the plainest ones that the callers and their error
 * messages imply:
 * - a phone number is 11 half-width digits (the callers check the length 11 separately and report
 *   anything else as a format error);
 * - a password is 8 to 16 half-width letters and digits;
 * - an SMS or email authentication code is 6 half-width digits.
 */
object PasswordValidator {
    @JvmField
    val phoneNumberRegex = Regex("^\\d{11}$")

    @JvmField
    val passwordRegex = Regex("^[A-Za-z0-9]{8,16}$")

    @JvmField
    val authCodeRegex = Regex("^\\d{6}$")
}
