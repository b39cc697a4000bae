/*
 * Maps the remote user-confirmation DTO into the domain UserConfirm, converting the nested member
 * and registration parts and putting a default in place of every null scalar field.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.UserConfirmDTO
import me.prilarel.domain.pojo.UserConfirm

/**
 * Null booleans become false, null numbers 0 and null strings empty, so callers cannot tell a
 * missing value from a real default. Absent nested objects stay null.
 */
internal fun UserConfirmDTO.toUserConfirm() = UserConfirm(
    member?.toMemberInfo(),
    registrationText?.toRegistrationMessage(),
    authentication ?: false,
    cardNo ?: "",
    pinNo ?: "",
    password ?: "",
    termId ?: "",
    groupId ?: 0,
    storeId ?: 0,
    serialStoreId ?: 0,
    storeName ?: "",
    isRegisterHospital ?: false,
    authType ?: 0,
    loginId ?: "",
    loginTel ?: "",
    email ?: "",
    storeMessage ?: "",
    anniversaryMessage ?: ""
)
