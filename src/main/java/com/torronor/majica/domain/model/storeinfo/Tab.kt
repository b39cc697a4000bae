/*
 * Holds one named tab with its position and link target as an immutable value, and StoreInfo keeps
 * a list of these.
 */
package com.torronor.majica.domain.model.storeinfo

data class Tab (
         val index: Int,
         val linkUrl: String,
         val name: String
         ) {
    override fun toString() = "Tab(index=$index, linkUrl=$linkUrl, name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tab) return false

        if (index != other.index) return false
        if (linkUrl != other.linkUrl) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Starts from index, then folds in linkUrl and name with factor 31. Example: index 0 yields 31
     * times linkUrl's hash plus name's hash.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + linkUrl.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
