/*
 * Top-level caution content combining notes, agreements and banners; equality and hashing walk
 * down into each nested value type, so two statements match only when every nested string and list
 * matches.
 */
package com.torronor.majica.domain2.model.caution

data class CautionStatement(val notes: Note, val agreements: Agreements, val banners: Banners) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CautionStatement) return false

        if (notes != other.notes) return false
        if (agreements != other.agreements) return false
        if (banners != other.banners) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in the order notes, agreements, banners:
        // ((h(notes)*31)+h(agreements))*31+h(banners).
        var result = notes.hashCode()
        result = 31 * result + agreements.hashCode()
        result = 31 * result + banners.hashCode()
        return result
    }

    override fun toString(): String {
        return "CautionStatement(notes=$notes, agreements=$agreements, banners=$banners)"
    }
}
