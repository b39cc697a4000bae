package me.prilarel.data.util

/**
 * A plain text as HTML for the coupon views: each line break becomes <br>.
 */
fun String.toHtml(): String = replace("\r\n", "\n").replace("\n", "<br>")

/**
 * The given texts as HTML lines: null and empty ones are left out, the others joined by <br>.
 */
fun toHtml(vararg texts: String?): String =
    texts.filterNot { it.isNullOrEmpty() }.joinToString("<br>") { it!!.toHtml() }
