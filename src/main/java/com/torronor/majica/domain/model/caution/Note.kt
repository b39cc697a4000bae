/*
 * Bundles seventeen non-null text entries into one immutable value, each holding a title, a
 * description and optional links.
 */
package com.torronor.majica.domain.model.caution

/**
 * Every property must be supplied at construction; only contactLensRegister uses NoteIntroDetail,
 * which adds intro and note strings to the shared fields.
 */
data class Note(
    val loginAuthCard: NoteDetail,
    val mclRegIdentifyMobileInput: NoteDetail,
    val loginAuthMobile: NoteDetail,
    val loginAuthEmail: NoteDetail,
    val loginEmailAuthcodeInput: NoteDetail,
    val loginForgotUidConfMobileInput: NoteDetail,
    val loginTelExists: NoteDetail,
    val deviceCannotAuth: NoteDetail,
    val contactLensRegister: NoteIntroDetail,
    val passForgotMobileAuth: NoteDetail,
    val passForgotEmailAuth: NoteDetail,
    val passforgotEmailAuthAuthcodeInput: NoteDetail,
    val passforgotEmailPassrestInput: NoteDetail,
    val mclRegIdentifyEmailInput: NoteDetail,
    val ivricEmailRegAuthcodeInput: NoteDetail,
    val ivricMobileRegAuthComplete: NoteDetail,
    val reregConfUserStoreComp: NoteDetail,
)
