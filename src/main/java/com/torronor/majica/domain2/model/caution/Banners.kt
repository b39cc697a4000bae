/*
 * Wraps a single MCLRegComplete and hands equality and hashing to it, so a Banners behaves exactly
 * like its one field.
 */
package com.torronor.majica.domain2.model.caution

data class Banners(val mclRegComplete: MCLRegComplete) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banners) return false

        if (mclRegComplete != other.mclRegComplete) return false

        return true
    }

    override fun hashCode(): Int {
        // With one field there is no 31 step; the hash equals the wrapped value's hash.
        return mclRegComplete.hashCode()
    }

    override fun toString(): String {
        return "Banners(mclRegComplete=$mclRegComplete)"
    }


}
