/*
 * Builds the confirm request parameters from a RegisterParams. The member-type flag and the device
 * and tracking ids are passed in by the caller rather than read from RegisterParams, and the SNS
 * list is packed into one JSON string.
 */
package me.prilarel.domain.transform

import me.prilarel.common.util.GsonHelper
import me.prilarel.data.remote.params.ConfirmDataParams
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.SnsInfo

/**
 * Transform the [RegisterParams] to [ConfirmDataParams]
 * */
fun RegisterParams.toConfirmDataRequest(
    isLightMember: Boolean,
    deviceToken: String?,
    objectId: String?,
    popinfoId: String?
): ConfirmDataParams {
    // If memberInfo is null, all member-info fields, the SNS value and the invitation code come
    // out null. The account fields are still copied. The group, serial store and store ids are
    // always sent as their toString() text.
    return ConfirmDataParams(
        // Member info
        city = this.memberInfo?.city,
        anniversary3 = this.memberInfo?.anniversary3,
        anniversary2 = this.memberInfo?.anniversary2,
        anniversary1 = this.memberInfo?.anniversary1,
        firstName = this.memberInfo?.firstName,
        lastName = this.memberInfo?.lastName,
        firstNameKana = this.memberInfo?.firstNameKana,
        lastNameKana = this.memberInfo?.lastNameKana,
        birthday = this.memberInfo?.birthday,
        prefName = this.memberInfo?.prefName,
        sex = this.memberInfo?.sex,
        directMailFlg = this.memberInfo?.directMailFlg,
        tel = this.memberInfo?.tel,
        town = this.memberInfo?.town,
        zipCode1 = this.memberInfo?.zipCode1,
        zipCode2 = this.memberInfo?.zipCode2,
        // Info
        loginTel = this.loginTel,
        email = this.email,
        password = this.password,
        cardNo = this.cardNo,
        pinNo = this.pinNo,
        groupId = this.groupId.toString(),
        serialStoreId = this.serialStoreId.toString(),
        storeId = this.storeId.toString(),
        // "5"/"3" for light members, "4"/"1" otherwise, depending on whether this is a new registration
        loginType = if (isLightMember) {
            if (this.isRegisterNew()) "5" else "3"
        } else {
            if (this.isRegisterNew()) "4" else "1"
        },
        sns = memberInfo?.sns?.takeIf { it.isNotEmpty() }?.run {
            // A null or empty SNS list sends null rather than an empty JSON array. Otherwise each
            // SnsInfo is converted with toSnsRequest, and the resulting list is serialized by
            // GsonHelper into a single string field.
            GsonHelper.toJson(map(SnsInfo::toSnsRequest))
        },
        // Device
        deviceToken = deviceToken,
        objectId = objectId,
        // Optional
        invitationCode = memberInfo?.invitationCode,
        popinfoId = popinfoId
    )
}
