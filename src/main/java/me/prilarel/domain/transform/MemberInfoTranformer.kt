/*
 * Copies member profile fields one to one from the DTO into the domain object.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MemberInfoDTO
import me.prilarel.domain.pojo.MemberInfo

fun MemberInfoDTO.toMemberInfo(): MemberInfo =
    MemberInfo (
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
        anniversary3ModifyFlg = anniversary3ModifyFlg,
        anniversary1 = anniversary1,
        anniversary2 = anniversary2,
        anniversary3 = anniversary3,
        directMailFlg = directMailFlg,
        directMailFlgDefault = directMailFlgDefault,
        sns = sns?.map { it.toSns() } ?: emptyList()
    )
