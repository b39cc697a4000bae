package me.prilarel.domain.t

/**
 * Builds the multi-line coupon texts.
 */
object TextJoiner {

    fun join(delimiter: String, texts: Iterable<String>): String = texts.joinToString(delimiter)

    /**
     * One line per given text, in order; null and empty texts are left out.
     */
    fun joinAll(vararg texts: String?): String = texts.filterNot { it.isNullOrEmpty() }.joinToString("\n")
}
