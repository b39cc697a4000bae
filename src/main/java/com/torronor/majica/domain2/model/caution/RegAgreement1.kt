/*
 * Value type for the first registration agreement: a description, a Terms value and a title, all
 * used in equality, hashing and the printed form.
 */
package com.torronor.majica.domain2.model.caution

data class RegAgreement1(val description:String, val regPrivacyTerms:Terms, val title:String) {

    override fun toString(): String {
        return "RegAgreement1(description=$description, regPrivacyTerms=$regPrivacyTerms, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegAgreement1) return false

        if (description != other.description) return false
        // Terms is compared by its own equals, so this result depends on how that class defines
        // equality.
        if (regPrivacyTerms != other.regPrivacyTerms) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + regPrivacyTerms.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
