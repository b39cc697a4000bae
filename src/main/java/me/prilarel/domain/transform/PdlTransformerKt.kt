/*
 * Turns the remote beans used in member authentication and registration into domain objects. The
 * Member and Note converters are shared by several results, so changing either affects every one
 * of them. Most converters keep nulls as they are, but toCardAuth replaces missing strings with
 * empty ones.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.AuthUserExistDTO
import me.prilarel.data.remote.bean.CardAuthDTO
import me.prilarel.data.remote.bean.DigitCardInfoDTO
import me.prilarel.data.remote.bean.GetUserIdResult
import me.prilarel.data.remote.bean.MailAuthDTO
import me.prilarel.data.remote.bean.MemberDTO
import me.prilarel.data.remote.bean.NoteDTO
import me.prilarel.data.remote.bean.RegistrationMessageDTO
import me.prilarel.data.remote.bean.UpdateRegisterInfoResultDTO
import me.prilarel.domain.pojo.AuthUserExist
import me.prilarel.domain.pojo.CardAuth
import me.prilarel.domain.pojo.DigitCardInfo
import me.prilarel.domain.pojo.GetUserIdData
import me.prilarel.domain.pojo.MailAuth
import me.prilarel.domain.pojo.Member
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.RegistrationMessage
import me.prilarel.domain.pojo.UpdateRegisterInfoResult

fun AuthUserExistDTO.toAuthUserExist(): AuthUserExist =
    AuthUserExist(
        authToken,
        accessToken,
        member?.toMember(),
        note?.toNote()
    )

fun GetUserIdResult.toData(): GetUserIdData =
    GetUserIdData(
        member?.toMember()
    )

fun MemberDTO.toMember(): Member =
    Member(
        authToken,
        loginId
    )

fun NoteDTO.toNote(): Note =
    Note(
        title,
        description
    )

/**
 * notesDTO goes through the same toNote converter that the auth results use, and majicaDTO is
 * handed to toMajica.
 */
fun DigitCardInfoDTO.toDigitCardInfo(): DigitCardInfo =
    DigitCardInfo(
        notesDTO?.toNote(),
        majicaDTO?.toMajica()
    )

fun RegistrationMessageDTO.toRegistrationMessage(): RegistrationMessage =
    RegistrationMessage(
        store,
        anniversary
    )

/**
 * Only the token-expiry flag is carried over.
 */
fun UpdateRegisterInfoResultDTO.toResult(): UpdateRegisterInfoResult =
    UpdateRegisterInfoResult(
        isAuthTokenExpired
    )

/**
 * Named arguments are used, so the order in this call does not need to match the MailAuth
 * constructor.
 */
fun MailAuthDTO.toMailAuth(): MailAuth =
    MailAuth(
        member = this.member?.toMember(),
        note = this.note?.toNote()
    )

/**
 * accessToken, directMailFlgDefault and ruleText fall back to an empty string when absent, so
 * callers get non-null text. registered and authentication pass through as they are, and the
 * nested objects stay null when missing.
 */
fun CardAuthDTO.toCardAuth(): CardAuth =
    CardAuth(
        registered = this.registered,
        accessToken = this.accessToken ?: "",
        authentication = this.authentication,
        directMailFlgDefault = this.directMailFlgDefault ?: "",
        registrationMessage = this.registrationMessage?.toRegistrationMessage(),
        member = this.member?.toMember(),
        ruleText = this.ruleText ?: "",
        note = this.note?.toNote()
    )
