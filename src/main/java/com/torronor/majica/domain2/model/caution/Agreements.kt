/*
 * Groups the two registration agreement records; two Agreements are equal only when both parts
 * compare equal through their own equals.
 */
package com.torronor.majica.domain2.model.caution

data class Agreements(val regAgreement1: RegAgreement1, val regAgreement2: RegAgreement2) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Agreements) return false

        if (regAgreement1 != other.regAgreement1) return false
        if (regAgreement2 != other.regAgreement2) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier scheme as the field classes, so equal Agreements always
        // share a hash code.
        var result = regAgreement1.hashCode()
        result = 31 * result + regAgreement2.hashCode()
        return result
    }

    override fun toString(): String {
        return "Agreements(regAgreement1=$regAgreement1, regAgreement2=$regAgreement2)"
    }
}
