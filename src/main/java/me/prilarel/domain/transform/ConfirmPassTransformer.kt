/*
 * Maps the confirm-pass response bean into the domain ConfirmPassResult by copying its nested
 * member-info and notes objects field by field into new MemberInfo and Note objects.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.ConfirmPassDTO
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.Note

/**
 * Transform [ConfirmPassDTO] to [ConfirmPassResult]
 * */
fun ConfirmPassDTO.toConfirmPassResult(): ConfirmPassResult {
    // MemberInfo and Note are always built, never left null. If memberInfoDTO is null, every
    // member field becomes null except the three anniversary modify flags, which default to true.
    // For example, a flag that is null or missing reads as "may be modified". A null notes object
    // likewise gives a Note whose title and description are null.
    return ConfirmPassResult(
        authentication = this.authentication,
        memberInfo = MemberInfo(
            birthday = this.memberInfoDTO?.birthday,
            anniversary1ModifyFlg = this.memberInfoDTO?.anniversary1ModifyFlg ?: true,
            anniversary1 = this.memberInfoDTO?.anniversary1,
            anniversary2ModifyFlg = this.memberInfoDTO?.anniversary2ModifyFlg ?: true,
            anniversary2 = this.memberInfoDTO?.anniversary2,
            anniversary3ModifyFlg = this.memberInfoDTO?.anniversary3ModifyFlg ?: true,
            anniversary3 = this.memberInfoDTO?.anniversary3,
            sex = this.memberInfoDTO?.sex,
            lastName = this.memberInfoDTO?.lastName,
            firstName = this.memberInfoDTO?.firstName,
            lastNameKana = this.memberInfoDTO?.lastNameKana,
            firstNameKana = this.memberInfoDTO?.firstNameKana,
            zipCode1 = this.memberInfoDTO?.zipCode1,
            zipCode2 = this.memberInfoDTO?.zipCode2,
            prefName = this.memberInfoDTO?.prefName,
            city = this.memberInfoDTO?.city,
            town = this.memberInfoDTO?.town,
            tel = this.memberInfoDTO?.tel,
            loginTel = this.memberInfoDTO?.loginTel,
            email = this.memberInfoDTO?.email,
            authType = this.memberInfoDTO?.authType,
            authToken = this.memberInfoDTO?.authToken
        ),
        note = Note(
            title = this.notes?.title,
            description = this.notes?.description
        )
    )
}
