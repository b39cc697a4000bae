/*
 * Value type pairing a title with a url; equality, hashing and the printed form are all built from
 * those two strings.
 */
package com.torronor.majica.domain2.model.caution

data class AgreementLink(val title:String, val url:String) {

    override fun toString(): String {
        return "AgreementLink(title=$title, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementLink) return false

        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines as 31*hash(title)+hash(url), wrapping on Int overflow, so swapped strings
        // usually hash differently.
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
