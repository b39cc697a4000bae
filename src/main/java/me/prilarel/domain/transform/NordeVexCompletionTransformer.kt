/*
 * Maps the completion response DTO tree into its domain objects, one private extension per nested
 * DTO type, with toNordeVexCompletion as the public entry that calls them for the member, appFlyer
 * and note sections. Each nullable section is mapped through a safe call, so a missing section
 * stays null rather than becoming an empty object. toMemberInfo then turns an already mapped
 * member into a MemberInfo, and it is the only step here that puts defaults in place of nulls.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.NordeVexCompletionAppFlyerDTO
import me.prilarel.data.remote.bean.NordeVexCompletionDTO
import me.prilarel.data.remote.bean.NordeVexCompletionEventDTO
import me.prilarel.data.remote.bean.NordeVexCompletionMemberDTO
import me.prilarel.data.remote.bean.NordeVexCompletionNoteDTO
import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.NordeVexCompletion
import me.prilarel.domain.pojo.NordeVexCompletionAppFlyer
import me.prilarel.domain.pojo.NordeVexCompletionEvent
import me.prilarel.domain.pojo.NordeVexCompletionMember
import me.prilarel.domain.pojo.NordeVexCompletionNote

/**
 * A null event in the DTO gives an app-flyer object whose event is null; the wrapper itself is
 * still created.
 */
private fun NordeVexCompletionAppFlyerDTO.toNordeVexCompletionAppFlyer(): NordeVexCompletionAppFlyer =
    NordeVexCompletionAppFlyer(
        event = event?.toNordeVexCompletionEvent()
    )

private fun NordeVexCompletionEventDTO.toNordeVexCompletionEvent(): NordeVexCompletionEvent =
    NordeVexCompletionEvent(
        eventName = eventName
    )

/**
 * Copies every member field one to one with no defaults, so nulls from the DTO reach the domain
 * member unchanged.
 */
private fun NordeVexCompletionMemberDTO.toNordeVexCompletionMember(): NordeVexCompletionMember =
    NordeVexCompletionMember(
        birthday = birthday,
        lastName = lastName,
        zipCode1 = zipCode1,
        zipCode2 = zipCode2,
        town = town,
        city = city,
        sex = sex,
        anniversary1ModifyFlg = anniversary1ModifyFlg,
        prefName = prefName,
        lastNameKana = lastNameKana,
        firstNameKana = firstNameKana,
        anniversary2ModifyFlg = anniversary2ModifyFlg,
        firstName = firstName,
        tel = tel,
        cardNo = cardNo,
        anniversary3ModifyFlg = anniversary3ModifyFlg,
        anniversary3 = anniversary3,
        anniversary2 = anniversary2,
        anniversary1 = anniversary1,
        logintel = logintel,
        authToken = authToken,
        authType = authType
    )

private fun NordeVexCompletionNoteDTO.toNordeVexCompletionNote(): NordeVexCompletionNote =
    NordeVexCompletionNote(
        title = title,
        description = description
    )

/**
 * authentication and isAuthTokenExpired are passed through as they are, while member, appFlyer and
 * note go through their own mappers only when present.
 */
fun NordeVexCompletionDTO.toNordeVexCompletion(): NordeVexCompletion =
    NordeVexCompletion(
        member = member?.toNordeVexCompletionMember(),
        appFlyer = appFlyer?.toNordeVexCompletionAppFlyer(),
        authentication = authentication,
        isAuthTokenExpired = isAuthTokenExpired,
        note = note?.toNordeVexCompletionNote()
    )

/**
 * Copies the member into a MemberInfo, but anniversary1ModifyFlg and anniversary2ModifyFlg become
 * true when they are null; for example, a member with anniversary1ModifyFlg = null and
 * anniversary2ModifyFlg = false gives true and false. anniversary3ModifyFlg and cardNo are not
 * passed here, and logintel is written to loginTel.
 */
fun NordeVexCompletionMember.toMemberInfo(): MemberInfo =
    MemberInfo(
        birthday = birthday,
        lastName = lastName,
        zipCode1 = zipCode1,
        zipCode2 = zipCode2,
        town = town,
        city = city,
        sex = sex,
        anniversary1ModifyFlg = anniversary1ModifyFlg ?: true,
        prefName = prefName,
        lastNameKana = lastNameKana,
        firstNameKana = firstNameKana,
        anniversary2ModifyFlg = anniversary2ModifyFlg ?: true,
        firstName = firstName,
        tel = tel,
        anniversary3 = anniversary3,
        anniversary2 = anniversary2,
        anniversary1 = anniversary1,
        loginTel = logintel,
        authType = authType,
        authToken = authToken
    )
