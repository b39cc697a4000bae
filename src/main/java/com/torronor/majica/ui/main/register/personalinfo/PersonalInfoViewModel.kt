/*
 * Backs the personal-info registration step: it looks up addresses, loads invitation fields and
 * tracks linked SNS accounts, then folds them into the shared registration params when
 * updateMember is called. The view reads results only through the public read-only LiveData
 * fields, each fed by a private mutable twin. SNS entries from addTwitterAccount and
 * updateSnsAccount build up in one list, which updateMember writes into the member's sns field.
 * onViewCreatedView must run before updateMember so that the member's stored flags are carried
 * over instead of the defaults.
 */
package com.torronor.majica.ui.main.register.personalinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import com.twitter.sdk.android.core.TwitterSession
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.SnsParams
import me.prilarel.data.remote.params.ZipCodeParam
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.AddressData
import me.prilarel.domain.pojo.Instagram
import me.prilarel.domain.pojo.InvitationInfo
import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.SnsInfo
import me.prilarel.domain.pojo.SnsInformations

class PersonalInfoViewModel : BaseStepRegisterViewModel() {
    /**
     * Null until setSaveEnabled is called, and updateMember then treats it as true.
     */
    private var saveEnabled: Boolean? = null
    /**
     * One mutable list shared by both SNS paths and published as the same instance to two LiveData
     * fields, so observers see any later changes to it.
     */
    private var snsInfoList: MutableList<SnsInfo> = mutableListOf()

    lateinit var pdlInteractor: PdlInteractor
    lateinit var cooperationInteractor: CooperationInteractor

    private val memberInfoData: MutableLiveData<MemberInfo> = MutableLiveData()
    private val addressData: SingleLiveEvent<List<AddressData>> = SingleLiveEvent()
    private val instagramParamsData: MutableLiveData<SnsParams> = MutableLiveData()
    private val snsStatusParamsData: MutableLiveData<SnsParams> = MutableLiveData()
    private val updatedSnsInfosData: MutableLiveData<List<SnsInfo>> = MutableLiveData()
    private val newSnsInfosData: MutableLiveData<List<SnsInfo>> = MutableLiveData()
    private val invitationData: MutableLiveData<List<InvitationInfo>> = MutableLiveData()

    val addressLiveData: LiveData<List<AddressData>> = addressData
    val invitationLiveData: LiveData<List<InvitationInfo>> = invitationData
    val updatedSnsInfosLiveData: LiveData<List<SnsInfo>> = updatedSnsInfosData
    val memberInfoLiveData: LiveData<MemberInfo> = memberInfoData
    val snsStatusParamsLiveData: LiveData<SnsParams> = snsStatusParamsData
    val instagramParamsLiveData: LiveData<SnsParams> = instagramParamsData
    val newSnsInfosLiveData: LiveData<List<SnsInfo>> = newSnsInfosData

    /**
     * Cache for loadInvitations: when it is null or empty, the next load fills it again from
     * cooperationInteractor.
     */
    private var invitations: List<InvitationInfo>? = mutableListOf()

    fun setSaveEnabled(enabled: Boolean) {
        this.saveEnabled = enabled
    }

    fun loadAddress(zipCode1: String, zipCode2: String) {
        val zipCodeParam = ZipCodeParam(zipCode1, zipCode2)
        val addressLiveData = cntInteractor.getAddress(zipCodeParam)
        // Only the success value is handled here, and result.results becomes the published address
        // list.
        callAnotherApi(addressLiveData, onValueSuccess = { result: ResultSet<AddressData> ->
            addressData.value = result.results
        })
    }

    fun loadInvitations() {
        if (null == invitations || invitations!!.isEmpty()) {
            // New registrations read the mclRegPerInfo fields and all others read the regGender
            // fields. Either may be null, which leaves the cache null.
            invitations = if (registerParams.isRegisterNew()) {
                cooperationInteractor.invitationFieldsData?.mclRegPerInfo?.info
            } else {
                cooperationInteractor.invitationFieldsData?.regGender?.info
            }
        }
        // Each entry is passed through copy() before publishing, so observers do not get the
        // cached list itself.
        invitationData.value = invitations?.map { it.copy() }
    }

    fun updateMember(memberInfo: MemberInfo) {
        val params = registerParams
        // The flags come from memberInfoData, which onViewCreatedView seeds. Before that,
        // cdmMemberFlg falls back to false and the three anniversary flags fall back to true. The
        // sns field is always replaced with snsInfoList.
        val newMemberInfo: MemberInfo = memberInfo.copy(
                cdmMemberFlg = memberInfoData.value?.cdmMemberFlg ?: false,
                anniversary1ModifyFlg = memberInfoData.value?.anniversary1ModifyFlg ?: true,
                anniversary2ModifyFlg = memberInfoData.value?.anniversary2ModifyFlg ?: true,
                anniversary3ModifyFlg = memberInfoData.value?.anniversary3ModifyFlg ?: true,
                sns = this.snsInfoList
        )

        // For example, if setSaveEnabled was never called, isVisibilityDirectMail is stored as
        // true.
        updateRegisterParams(params.copy(memberInfo = newMemberInfo, isVisibilityDirectMail = this.saveEnabled ?: true))
    }

    fun updateInstagram(instagram: Instagram) {
            // Only publishes the params. No request is sent here.
            instagramParamsData.value = SnsParams(actionNumber = "1", snsId = "1", status = "1",
                authToken = instagram.accessToken, userName = instagram.userName, userId = instagram.userId)
    }

    fun setSnsStatusOn() {
        snsStatusParamsData.value = SnsParams(actionNumber = "1", snsId = "1", status = "0")
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        memberInfoData.value = registerParams.memberInfo
    }

    fun setSnsStatusOff() {
        snsStatusParamsData.value = SnsParams(actionNumber = "0", snsId = "1", status = "0")
    }

    fun addTwitterAccount(twitterAccount: TwitterSession) {
        val accessToken = twitterAccount.authToken.token
        val userId = twitterAccount.userId.toString()
        val userName = twitterAccount.userName
        val secret = twitterAccount.authToken.secret
        // The entry is appended without checking for an existing one, so linking twice leaves two
        // entries. updateSnsAccount, by contrast, first removes entries that have the same snsId.
        val newTwitter = SnsInfo(0, userId, 1, accessToken, null, secret, userName, null, 1)
        snsInfoList.add(newTwitter)
        newSnsInfosData.value = snsInfoList
    }

    fun updateSnsAccount(params: SnsParams) {
        val liveData = pdlInteractor.getSnsInfo(params)
        // The error screen key is chosen by isNewType and passed to callAnotherApi.
        val errorKey = if(isNewType) "mcl_reg_sns_errorpu" else "reg_snslink_errorpu"
        // The string fields of params go through toInt(), so null stays null and a non-numeric
        // value throws. userId and userName are overwritten with whatever params carries,
        // including for the status-only params from setSnsStatusOn and setSnsStatusOff.
        callAnotherApi(liveData, aaScreenName = errorKey, onValueSuccess = { result: ResultSet<SnsInformations> ->
            // Take the returned SNS entry matching the requested SNS and apply the requested values to it
            val currentTwitter = result.results.firstOrNull()?.snsInfos?.firstOrNull { it.snsId.toString() == params.snsId}
            currentTwitter?.actionNumber = params.actionNumber?.toInt()
            currentTwitter?.snsId = params.snsId?.toInt()
            currentTwitter?.status = params.status?.toInt()
            currentTwitter?.userId = params.userId
            currentTwitter?.userName = params.userName
            if (currentTwitter !=null) {
                // Shares the list with Twitter accounts, so updateMember sends both. Each
                // successful call replaces any earlier entry for the same SNS.
                snsInfoList.removeAll { it.snsId == currentTwitter.snsId }
                snsInfoList.add(currentTwitter)
                updatedSnsInfosData.value = snsInfoList
            }
        })
    }

    fun setInvitations(invitations: List<InvitationInfo>) {
        // Replaces the cache, so the next loadInvitations publishes this list instead of fetching,
        // unless the list is empty.
        this.invitations = invitations
    }

    /** The registration params as this step leaves them, handed on to the next step. */
    val memberInfo: RegisterParams
        get() = registerParams
}
