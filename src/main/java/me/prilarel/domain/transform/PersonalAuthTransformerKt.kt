/*
 * Converts a personal-authentication response into domain form, reusing toNote for the note and a
 * local converter for the member.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MemberPersonalAuthDTO
import me.prilarel.data.remote.bean.PersonalAuthDTO
import me.prilarel.domain.pojo.MemberPersonalAuth
import me.prilarel.domain.pojo.PersonalAuth

fun PersonalAuthDTO.toPersonalAuth(): PersonalAuth =
    PersonalAuth(
        member?.toMemberPersonalAuth(),
        note?.toNote()
    )

/**
 * Named arguments copy the four member fields as they are, nulls included.
 */
fun MemberPersonalAuthDTO.toMemberPersonalAuth(): MemberPersonalAuth =
    MemberPersonalAuth(
        authToken = this.authToken,
        authType = this.authType,
        loginTel = this.loginTel,
        loginId = this.loginId
    )
