/*
 * Moshi model of a password-auth reply whose flag, member and note parts are all nullable;
 * isAuthTokenExpired has a constructor default of false, and the notes key fills noteDetail.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.torronor.majica.dataremote2.response.caution.CautionStatementResponse

import com.squareup.moshi.Json as f_2

@Keep
data class PasswordAuthResponse(
    @f_2(name = "authentication") val authentication: Boolean?,
    @f_2(name = "isAuthTokenExpired") val isAuthTokenExpired: Boolean? = false,
    @f_2(name = "member") val member: PasswordAuthMemberResponse?,
    @f_2(name = "notes") val noteDetail: CautionStatementResponse.Notes.NoteDetailResponse?
)
