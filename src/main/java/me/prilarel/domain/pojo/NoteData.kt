/*
 * Groups optional messages under fixed keys, eighteen of type NoteMessage plus confUser as a
 * MessageData; every field defaults to null, so a caller sets only the entries it has and readers
 * must handle absent ones.
 */
package me.prilarel.domain.pojo

/**
 * Because every parameter has a default, NoteData() builds an instance with all fields null and
 * copy() can change single entries; equality compares all nineteen fields.
 */
data class NoteData(
    val loginAuthCard: NoteMessage? = null,
    val loginUidPass: NoteMessage? = null,
    val loginForgotUidConfMethod: NoteMessage? = null,
    val loginForgotUidConfMobile: NoteMessage? = null,
    val loginForgotUidConfEmail: NoteMessage? = null,
    val ucsclRegShiftConfirm: NoteMessage? = null,
    val vistUcsclRegShiftConfirm: NoteMessage? = null,
    val mclRegIdentifyMobileInput: NoteMessage? = null,
    val loginAuthMobile: NoteMessage? = null,
    val confUser: MessageData? = null,
    val regAuthCard: NoteMessage? = null,
    val regIdentifyMobileInput: NoteMessage? = null,
    val regIdentifiEmailInput: NoteMessage? = null,
    val mclRegIdentifiEmailInput: NoteMessage? = null,
    val loginAuthMail: NoteMessage? = null,
    val passforgotMobileAuth: NoteMessage? = null,
    val passforgotEmailAuth: NoteMessage? = null,
    val regAuthCardMdc: NoteMessage? = null,
    val loginAuthCardMdc: NoteMessage? = null
)
