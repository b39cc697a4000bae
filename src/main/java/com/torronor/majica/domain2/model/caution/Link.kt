/*
 * Value type for a link with a replaceKey, caption and url; all three take part in equality,
 * hashing and the printed form.
 */
package com.torronor.majica.domain2.model.caution

data class Link(val replaceKey:String, val caption:String, val url:String) {

    override fun hashCode(): Int {
        // Folds replaceKey, caption and url with multiplier 31; changing any one of them makes the
        // Link unequal under equals.
        var result = replaceKey.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(replaceKey=$replaceKey, caption=$caption, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (replaceKey != other.replaceKey) return false
        if (caption != other.caption) return false
        if (url != other.url) return false

        return true
    }


}
