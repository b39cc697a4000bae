/*
 * Collects the note entries used by caution content: five NoteDetail fields plus one
 * NoteIntroDetail from the domain.model.caution package. Equality checks the six fields in
 * declaration order and stops at the first mismatch, and hashCode folds the same six with
 * multiplier 31, so equal Notes always hash alike.
 */
package com.torronor.majica.domain2.model.caution

import com.torronor.majica.domain.model.caution.NoteIntroDetail

data class Note(val mclRegIdentifyMobileInput: NoteDetail,
                val loginAuthMobile: NoteDetail,
                val loginForgotUidConfMobileInput: NoteDetail,
                val loginTelExists: NoteDetail,
                val deviceCannotAuth: NoteDetail,
                val contactLensRegister: NoteIntroDetail
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Note) return false

        if (mclRegIdentifyMobileInput != other.mclRegIdentifyMobileInput) return false
        if (loginAuthMobile != other.loginAuthMobile) return false
        if (loginForgotUidConfMobileInput != other.loginForgotUidConfMobileInput) return false
        if (loginTelExists != other.loginTelExists) return false
        if (deviceCannotAuth != other.deviceCannotAuth) return false
        // This comparison relies on NoteIntroDetail's own equals, since it is the only field typed
        // outside this package.
        if (contactLensRegister != other.contactLensRegister) return false

        return true
    }

    override fun hashCode(): Int {
        // With six fields the first hash is multiplied by 31 five times; Int overflow simply
        // wraps.
        var result = mclRegIdentifyMobileInput.hashCode()
        result = 31 * result + loginAuthMobile.hashCode()
        result = 31 * result + loginForgotUidConfMobileInput.hashCode()
        result = 31 * result + loginTelExists.hashCode()
        result = 31 * result + deviceCannotAuth.hashCode()
        result = 31 * result + contactLensRegister.hashCode()
        return result
    }

    override fun toString(): String {
        return "Note(mclRegIdentifyMobileInput=$mclRegIdentifyMobileInput, loginAuthMobile=$loginAuthMobile, loginForgotUidConfMobileInput=$loginForgotUidConfMobileInput, loginTelExists=$loginTelExists, deviceCannotAuth=$deviceCannotAuth, contactLensRegister=$contactLensRegister)"
    }


}
