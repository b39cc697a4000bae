/*
 * Declares member authentication and account operations: member and user-existence checks, code,
 * birthday and card verification, and info confirmation. It also covers password confirm, submit
 * and change, SNS data, personal authentication, digital card, hospital, direct-mail and
 * registration updates. Every call returns an Observable paired with a String, and only authMember
 * emits its result without a ResultSet wrapper. Several reads are properties rather than
 * functions, so they take no arguments.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.data.remote.params.QuavoVelParams
import me.prilarel.data.remote.params.CardAuthParams
import me.prilarel.data.remote.params.CodeAuthParams
import me.prilarel.data.remote.params.ConfirmDataParams
import me.prilarel.data.remote.params.DirectMailParam
import me.prilarel.data.remote.params.PersonalAuthenticationParams
import me.prilarel.data.remote.params.SnsParams
import me.prilarel.data.remote.params.UpdateHospitalParam
import me.prilarel.data.remote.params.UpdateRegisterInfoParams
import me.prilarel.domain.pojo.AuthUserExist
import me.prilarel.domain.pojo.CardAuth
import me.prilarel.domain.pojo.ChangePassResult
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.domain.pojo.DigitCardInfo
import me.prilarel.domain.pojo.DigitalCard
import me.prilarel.domain.pojo.GetUserIdData
import me.prilarel.domain.pojo.HospitalInfo
import me.prilarel.domain.pojo.MemberAuth
import me.prilarel.domain.pojo.MemberResult
import me.prilarel.domain.pojo.PersonalAuth
import me.prilarel.domain.pojo.ResultRegister
import me.prilarel.domain.pojo.SettingDirectMailResult
import me.prilarel.domain.pojo.SnsDataContent
import me.prilarel.domain.pojo.SnsInformations
import me.prilarel.domain.pojo.UpdateRegisterInfoResult
import me.prilarel.domain.pojo.UserConfirm

interface PdlInteractor {

    /**
     * label, authType and authKey are required, and pCode defaults to null.
     */
    fun authMember(
        label: String,
        authType: String,
        authKey: String,
        pCode: String? = null
    ): Pair<n<MemberAuth>, String>

    fun authUserExist(userExistParams: AuthUserExistParams): Pair<n<ResultSet<AuthUserExist>>, String>

    /**
     * authCodePhone and authCodeMail share CodeAuthParams and, like authUserExist, return
     * AuthUserExist.
     */
    fun authCodePhone(params: CodeAuthParams): Pair<n<ResultSet<AuthUserExist>>, String>

    fun authCodeMail(params: CodeAuthParams): Pair<n<ResultSet<AuthUserExist>>, String>

    fun authBirthday(params: QuavoVelParams): Pair<n<ResultSet<UserConfirm>>, String>

    fun authCard(params: CardAuthParams): Pair<n<ResultSet<CardAuth>>, String>

    fun confirmInfo(params: ConfirmDataParams): Pair<n<ResultSet<ResultRegister>>, String>

    /**
     * dispScreen is a nullable Int with no default, so callers must pass it explicitly, even when
     * the value is null.
     */
    fun confirmPassword(
        authType: String,
        authKey: String,
        dispScreen: Int?
    ): Pair<n<ResultSet<ConfirmPassResult>>, String>

    /**
     * newPassword and birthday default to null, but isNeedParamPushNoti has no default. When the
     * earlier arguments are skipped it must be named, for example
     * submitNewPassword(isNeedParamPushNoti = true).
     */
    fun submitNewPassword(
        newPassword: String? = null,
        birthday: String? = null,
        isNeedParamPushNoti: Boolean
    ): Pair<n<ResultSet<MemberResult>>, String>

    /**
     * Takes SnsParams and returns SnsInformations, while the snsInformation property takes nothing
     * and returns SnsDataContent.
     */
    fun getSnsInfo(params: SnsParams): Pair<n<ResultSet<SnsInformations>>, String>

    val snsInformation: Pair<n<ResultSet<SnsDataContent>>, String>

    val userId: Pair<n<ResultSet<GetUserIdData>>, String>

    fun personalAuth(params: PersonalAuthenticationParams): Pair<n<ResultSet<PersonalAuth>>, String>

    val digitCardInfo: Pair<n<ResultSet<DigitCardInfo>>, String>

    val hospitalInfo: Pair<n<ResultSet<HospitalInfo>>, String>

    /**
     * updateHospital and updateDirectMail return ResultSet<Unit>, so they carry no typed payload.
     */
    fun updateHospital(params: UpdateHospitalParam): Pair<n<ResultSet<Unit>>, String>

    /**
     * Takes no arguments and yields DigitalCard.
     */
    fun postTermId(): Pair<n<ResultSet<DigitalCard>>, String>

    fun updateDirectMail(params: DirectMailParam): Pair<n<ResultSet<Unit>>, String>

    fun settingDirectMail(): Pair<n<ResultSet<SettingDirectMailResult>>, String>

    /**
     * Both passwords are required non-null Strings, unlike submitNewPassword, where newPassword
     * may be omitted.
     */
    fun changePassword(
        currentPassword: String,
        newsPassword: String
    ): Pair<n<ResultSet<ChangePassResult>>, String>

    fun updateRegisterInfo(params: UpdateRegisterInfoParams): Pair<n<ResultSet<UpdateRegisterInfoResult>>, String>
}
