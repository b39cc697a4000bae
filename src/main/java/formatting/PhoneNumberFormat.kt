package formatting

/**
 * A phone number with hyphens after its third and seventh digits, as the SMS screens show it:
 * "09012345678" becomes "090-1234-5678". A string that does not start with seven digits is returned
 * unchanged.
 */
fun String.formatPhoneNumber(): String = replace(Regex("(\\d{3})(\\d{4})(\\d+)"), "$1-$2-$3")
