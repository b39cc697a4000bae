package ui

import java.util.regex.Pattern

/** Tells text that already holds HTML tags from plain text. */
object HtmlFormatter {

    /** Finds an HTML start, end or self-closing tag such as `<b>`, `</b>` or `<br/>`. */
    val formatPattern: Pattern = Pattern.compile("<(/?[a-zA-Z][a-zA-Z0-9]*)(\\s[^>]*)?/?>")
}
