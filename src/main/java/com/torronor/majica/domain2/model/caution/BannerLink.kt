/*
 * Value type for a banner caption with its url; equality and hash compare caption first, then url,
 * and toString prints both.
 */
package com.torronor.majica.domain2.model.caution

data class BannerLink(val caption:String, val url:String) {

    override fun toString(): String {
        return "BannerLink(caption=$caption, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerLink) return false

        // A mismatched caption returns false before the url is checked.
        if (caption != other.caption) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
