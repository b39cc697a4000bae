/*
 * Holds an ordered list of banner links; equality and hash follow the List contract, so the same
 * links in another order do not compare equal.
 */
package com.torronor.majica.domain2.model.caution

data class MCLRegComplete(val links: List<BannerLink>) {

    override fun toString(): String {
        return "MCLRegComplete(links=$links)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MCLRegComplete) return false

        if (links != other.links) return false

        return true
    }

    override fun hashCode(): Int {
        return links.hashCode()
    }


}
