package util

/** String helpers of the member information screens. */
object Strings {
    /** The 7-digit postcode of its two parts; a missing second part counts as empty. */
    @JvmStatic
    fun joinPostcode(zipCode1: String, zipCode2: String?): String = zipCode1 + zipCode2.orEmpty()

    /** The key an address lookup is stored under: the postcode it was made for. */
    @JvmStatic
    fun addressKey(zipCode1: String, zipCode2: String): String = zipCode1 + zipCode2

    /** The two parts joined with nothing between them; a null part counts as empty. */
    @JvmStatic
    fun join(first: String?, second: String?): String = first.orEmpty() + second.orEmpty()
}
