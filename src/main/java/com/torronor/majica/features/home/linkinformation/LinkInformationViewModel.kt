package com.torronor.majica.features.home.linkinformation

import com.github.michaelbull.result.Ok
import app.home.misc.SnsUpdateState
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import api.InstagramApi
import com.torronor.majica.R
import com.torronor.majica.core.extensions.flatMapFlow
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import com.torronor.majica.navigator.args.MyPageMenuArgs
import com.torronor.majica.navigator.args.SnsInfoArgs
import com.github.michaelbull.result.Err
import either.Success
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import ui.Result2

class LinkInformationViewModel(
    val context: Context,
    val repository: s_2,
    // Injected but not used by this view model.
    instagramApi: InstagramApi,
    internal val memberContactUseCase: InstagramApi,
    private val savedStateHandle: SavedStateHandle,
    val snsInfoUseCase: InstagramApi,
) : BaseViewModel() {
    /**
     * No replay, so actions emitted before a collector below has subscribed are dropped. The
     * 64-slot buffer lets emit return without waiting for slow collectors until 64 values are
     * pending.
     */
    private val actionFlow = MutableSharedFlow<SnsUpdateState>(extraBufferCapacity = 64)
    /**
     * Registered in the base class's channels list as soon as it is created.
     */
    val actionChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }

    private val _uiState: MutableStateFlow<LinkInformationUiState>
    val uiState: StateFlow<LinkInformationUiState>

    init {
        // If the "args" key is absent, args stays null and every args-derived label, flag and row
        // below falls back to an empty string, false or null.
        val args: MyPageMenuArgs? = if (savedStateHandle.contains("args")) {
            // SavedStateHandle can only hold Parcelable, Serializable or enum values, so
            // MyPageMenuArgs must be one of them. Otherwise construction throws.
            if (Parcelable::class.java.isAssignableFrom(MyPageMenuArgs::class.java) ||
                Serializable::class.java.isAssignableFrom(MyPageMenuArgs::class.java)
            ) {
                savedStateHandle["args"]
            } else {
                throw UnsupportedOperationException(
                    MyPageMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        } else {
            null
        }
        // Saved UI state is stored under this fixed key. Changing it loses state saved before a
        // process restore.
        val savedStateKey = "com.torronor.majica.features.home.tabmypage.LinkInformationViewModel.state"
        val uiStateSource = savedStateHandle.get<LinkInformationUiState?>(savedStateKey)
        // A load in flight when the state was saved did not survive, so restored state always
        // starts with isLoading false. With no saved state, EMPTY is used.
        _uiState = MutableStateFlow(uiStateSource?.copy(isLoading = false) ?: LinkInformationUiState.EMPTY)
        // Every state change is written back to the handle, so LinkInformationUiState must stay
        // storable in SavedStateHandle.
        _uiState.onEach {
            savedStateHandle[savedStateKey] = it
        }.launchIn(scope = viewModelScope)
        uiState = _uiState.asStateFlow()

        // Logs each dispatched action before the per-type handlers below react to it.
        actionFlow.onEach { action ->
            Logger2.tag(logTag)
            Logger2.debug("-> Action=$action")
        }.launchIn(scope = viewModelScope)

        // UpdateSnsInfo only refreshes the two "universal" flags. An Error result leaves the state
        // unchanged.
        actionFlow.filterIsInstance<SnsUpdateState.UpdateSnsInfo>()
            .flatMapFlow {
                flow {
                    snsInfoUseCase("2").fold(
                        onSuccess = { rs ->
                            this@flow.emit(Result2.Content(rs))
                        },
                        onError = { err ->
                            this@flow.emit(Result2.Error(err))
                        },
                    )
                }
            }
            .onEach { rs ->
                if (rs is Result2.Content) {
                    val value = rs.value
                    // Both flags are true only for the value 1. Any other value, including 0,
                    // gives false.
                    _uiState.update {
                        it.copy(
                            snsCoopInfo = it.snsCoopInfo.copy(
                                isInsideLineUniversal = value.lineEnable == 1,
                                snsPermitUniversal = value.snsPermission == 1
                            )
                        )
                    }
                }
            }
            .launchIn(scope = viewModelScope)

        // Empty is emitted before the fetch so the collector shows loading first. Each GetSnsInfo
        // then yields exactly one Content or Error.
        actionFlow.filterIsInstance<SnsUpdateState.GetSnsInfo>()
            .flatMapFlow {
                flow {
                    this@flow.emit(value = Result2.Empty)
                    val result = snsInfoUseCase.fetch()
                    val rs = when (result) {
                        is Err -> {
                            Logger2.debug("getSnsInfoAction Error")
                            Result2.Error(result.error)
                        }

                        is Ok -> {
                            Logger2.debug("getSnsInfoAction Success")
                            Result2.Content(result.value)
                        }
                    }
                    this@flow.emit(rs)
                }
            }
            .onEach { rs ->
                if (rs is Result2.Empty) {
                    _uiState.update { it.copy(isLoading = true, error = null) }
                } else if (rs is Result2.Content) {
                    val snsInfo = rs.value
                    // True only when the first entry with this snsId has status 1. A null list or
                    // a missing id gives false.
                    val getCoopConnections: (Int) -> Boolean = { snsId ->
                        snsInfo.snsCoopInfo?.firstOrNull { it.snsId == snsId }?.status == 1
                    }
                    // Replaces snsCoopInfo entirely and clears externalSubCategoryUIList. Menu
                    // labels come from args.linkage; the menuid_202 entry drives the Instagram
                    // flag and is left out of the row list.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = null,
                            snsCoopInfo = SnsCoopInfo(
                                linkInformationRegistered = args?.linkage?.firstOrNull { it.menuId == "menuid_201" }?.menuName.orEmpty(),
                                isLineConnected = getCoopConnections(0),
                                isYahooConnected = getCoopConnections(1),
                                register = args?.linkage?.firstOrNull { it.menuId == "menuid_202" }?.menuName.orEmpty(),
                                caption = snsInfo.twitter?.caption.orEmpty(),
                                isInsideLine = snsInfo.lineEnable == 1,
                                isYahooSnsPermit = snsInfo.snsPermission == 1,
                                bannerUrl = snsInfo.banner?.imgPath.orEmpty(),
                                bannerText = snsInfo.banner?.text.orEmpty(),
                                instagramCaption = snsInfo.instagram?.caption.orEmpty(),
                                isEnableInstagram = args?.linkage?.firstOrNull { it.menuId == "menuid_202" }?.isVisible == true,
                                bannerCaption = snsInfo.banner?.caption.orEmpty(),
                                isEnableBanner = snsInfo.banner?.displayFlg == true,
                                snsCoopCategoryItemUIList = args?.linkage?.filterNot { it.menuId == "menuid_202" }
                                    ?.map { item ->
                                        item.toSubCategoryItemUI().let {
                                            // rightText depends on the menu id: menuid_201 checks
                                            // pcrAgreementFlg, menuid_203 checks authType,
                                            // menuid_204 checks loginTel, each against "1". Other
                                            // ids get null. Invisible rows are filtered out
                                            // afterwards.
                                            it.copy(
                                                rightText = when (it.menuId) {
                                                    "menuid_201" -> context.getString(
                                                        if (args.profile?.pcrAgreementFlg == "1") {
                                                            R.string.registered_changed
                                                        } else {
                                                            R.string.sign_up
                                                        }
                                                    )

                                                    "menuid_203" -> {
                                                        if (args.profile?.authType == "1") {
                                                            context.getString(R.string.link_information_registered)
                                                        } else {
                                                            context.getString(R.string.link_information_register)
                                                        }
                                                    }

                                                    "menuid_204" -> if (args.profile?.loginTel == "1") {
                                                        context.getString(R.string.link_information_registered)
                                                    } else {
                                                        context.getString(R.string.link_information_register)
                                                    }

                                                    else -> null
                                                }
                                            )
                                        }
                                    }
                                    ?.filter { it.isVisible }
                            ),
                            externalSubCategoryUIList = emptyList(),
                        )
                    }
                } else if (rs is Result2.Error) {
                    // The error stays in state. An unauthorized error also dispatches
                    // UpdateSnsCleared.
                    _uiState.update { it.copy(isLoading = false, error = rs.appError) }
                    if (rs.appError is AppError.System.UnauthorizedAccess) {
                        dispatch(SnsUpdateState.UpdateSnsCleared)
                    }
                }
            }
            .launchIn(scope = viewModelScope)

        // Passes on only GetMemberContactInfo actions from actionFlow.
        GetMemberContactInfoAction(actionFlow)
            .flatMapFlow {
                flow<Result2<MemberContactInformation>> {
                    // Emits Empty, then one Content or Error, like the GetSnsInfo flow.
                    GetMemberContactInfoActionFlow(this, this@LinkInformationViewModel).invokeSuspend()
                }
            }
            .onEach { rs ->
                if (rs is Result2.Empty) {
                    _uiState.update { it.copy(isLoading = true, error = null) }
                } else if (rs is Result2.Content) {
                    val memberContactInfo = rs.value

                    // Only the code "1" selects the registered string. null or any other value
                    // selects the default.
                    fun getMessageContact(code: String?, default: Int, registered: Int): String {
                        return context.getString(
                            if (code == "1") registered else default
                        )
                    }

                    // Always sets exactly two rows, menuid_204 then menuid_203, both labelled from
                    // the same isChecked. If an id is missing from linkage, its row has empty
                    // strings, isVisible false and index 0.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = null,
                            externalSubCategoryUIList = listOf(
                                SubCategoryItemUI(
                                    menuId = args?.linkage?.firstOrNull { it.menuId == "menuid_204" }?.menuId.orEmpty(),
                                    menuName = args?.linkage?.firstOrNull { it.menuId == "menuid_204" }?.menuName.orEmpty(),
                                    iconPath = args?.linkage?.firstOrNull { it.menuId == "menuid_204" }?.iconPath.orEmpty(),
                                    pathOrLink = args?.linkage?.firstOrNull { it.menuId == "menuid_204" }?.pathOrLink.orEmpty(),
                                    isVisible = args?.linkage?.firstOrNull { it.menuId == "menuid_204" }?.isVisible == true,
                                    rightText = getMessageContact(
                                        memberContactInfo.isChecked,
                                        R.string.link_information_register,
                                        R.string.link_information_registered
                                    ),
                                    index = args?.linkage?.firstOrNull { it.menuId == "menuid_204" }?.index ?: 0,
                                ),
                                SubCategoryItemUI(
                                    menuId = args?.linkage?.firstOrNull { it.menuId == "menuid_203" }?.menuId.orEmpty(),
                                    menuName = args?.linkage?.firstOrNull { it.menuId == "menuid_203" }?.menuName.orEmpty(),
                                    iconPath = args?.linkage?.firstOrNull { it.menuId == "menuid_203" }?.iconPath.orEmpty(),
                                    pathOrLink = args?.linkage?.firstOrNull { it.menuId == "menuid_203" }?.pathOrLink.orEmpty(),
                                    isVisible = args?.linkage?.firstOrNull { it.menuId == "menuid_203" }?.isVisible == true,
                                    rightText = getMessageContact(
                                        memberContactInfo.isChecked,
                                        R.string.link_information_register,
                                        R.string.link_information_registered
                                    ),
                                    index = args?.linkage?.firstOrNull { it.menuId == "menuid_203" }?.index ?: 0,
                                )
                            ),
                        )
                    }
                } else if (rs is Result2.Error) {
                    _uiState.update { it.copy(isLoading = false, error = rs.appError) }
                    if (rs.appError is AppError.System.UnauthorizedAccess) {
                        dispatch(SnsUpdateState.UpdateSnsCleared)
                    }
                }
            }
            .launchIn(scope = viewModelScope)

        // Forwards each UpdateRegister value to the repository; uiState is not touched.
        actionFlow.filterIsInstance<SnsUpdateState.UpdateRegister>().onEach {
            repository.updateIsRegisteredSocialMedia(it.registered)
        }.launchIn(scope = viewModelScope)

        actionFlow.filterIsInstance<SnsUpdateState.UpdateContactLen>().onEach {
        }.launchIn(scope = viewModelScope)

        // Builds the SNS content from the navigation args; all of linkage, profile, sns and snsInfo must be present.
        args?.let { myPageMenuArgs ->
            val linkage = myPageMenuArgs.linkage ?: return@let null
            // Any null here makes the whole block null, so UpdateSnsIdle is dispatched instead of
            // the state being filled from args.
            val profile = myPageMenuArgs.profile ?: return@let null
            val sns = myPageMenuArgs.sns ?: return@let null
            val snsInfo = myPageMenuArgs.snsInfo ?: return@let null

            // Only the flag value "1" counts as registered.
            val isRegistered = profile.pcrAgreementFlg == "1"

            fun SnsInfoArgs.isConnected(): Boolean {
                return status == 1
            }

            // Only the first entry per snsId is checked; 0 feeds the LINE flag and 1 the Yahoo
            // flag.
            val isLineConnected = snsInfo.firstOrNull { it.snsId == 0 }?.isConnected() == true
            val isYahooConnected = snsInfo.firstOrNull { it.snsId == 1 }?.isConnected() == true

            val snsNotesArgs = sns.notes
            val snsNotesTitle = snsNotesArgs?.title
            val snsNotesContent = snsNotesArgs?.contents

            val snsBannerArgs = sns.banner
            val snsBannerTopCaption = snsBannerArgs?.url
            val snsBannerBottomCaption = snsBannerArgs?.thumbnailUrl
            val snsBannerUrl = snsBannerArgs?.analyticsTag

            val instagramCaption = sns.twitter?.caption
            val twitterCaption = sns.instagram?.caption

            val snsCoopCategoryItemUIList = linkage.firstOrNull { it.menuId == "menuid_202" }?.menuName
            val isEnableInstagram: Boolean = linkage.firstOrNull { it.menuId == "menuid_202" }?.isVisible ?: false
            val enableBanner = sns.banner?.displayFlg ?: false
            val externalSubCategoryUIList = linkage
                .filterNot { it.menuId == "menuid_202" }
                .map { it.toSubCategoryItemUI() }
                .map {
                    it.copy(
                        rightText = when (it.menuId) {
                            "menuid_201" -> context.getString(if (isRegistered) R.string.registered_changed else R.string.sign_up)
                            "menuid_203" -> {
                                if (profile.authType == "1") {
                                    context.getString(R.string.link_information_registered)
                                } else {
                                    context.getString(R.string.link_information_register)
                                }
                            }

                            "menuid_204" -> when (profile.loginTel) {
                                "1" -> context.getString(R.string.link_information_registered)
                                else -> context.getString(R.string.link_information_register)
                            }

                            else -> null
                        },
                    )
                }
                .filter { it.isVisible }

            // Arguments are positional, so their order must match the SnsDataContentUI
            // constructor. Swapping two of the same type still compiles.
            SnsDataContentUI(
                isLineConnected, isYahooConnected, isRegistered,
                snsNotesTitle, snsNotesContent,
                snsBannerTopCaption, snsBannerBottomCaption,
                snsCoopCategoryItemUIList, instagramCaption,
                twitterCaption, isEnableInstagram,
                snsBannerUrl, enableBanner,
                externalSubCategoryUIList
            )
        }?.also { snsCUI ->
            viewModelScope.launch {
                // Only snsCoopInfo fields and isLoading change. error and
                // externalSubCategoryUIList keep their restored or EMPTY values.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        snsCoopInfo = it.snsCoopInfo.copy(
                            linkInformationRegistered = snsCUI.registered,
                            isLineConnected = snsCUI.isLineConnected,
                            isYahooConnected = snsCUI.isYahooConnected,
                            register = snsCUI.register,
                            caption = snsCUI.instagramCaption,
                            isInsideLine = snsCUI.isInsideLine,
                            isYahooSnsPermit = snsCUI.isYahooSnsPermit,
                            bannerUrl = snsCUI.bannerUrl,
                            bannerText = snsCUI.bannerText,
                            instagramCaption = snsCUI.instagramCaption,
                            isEnableInstagram = snsCUI.isEnableInstagram,
                            bannerCaption = snsCUI.bannerCaption,
                            isEnableBanner = snsCUI.isEnableBanner,
                            snsCoopCategoryItemUIList = snsCUI.snsCoopCategoryItemUIList
                        )
                    )
                }
            }
        } ?: dispatch(SnsUpdateState.UpdateSnsIdle)
    }

    /**
     * Callers never suspend. The emit runs in viewModelScope and is dropped if the view model is
     * cleared first.
     */
    fun dispatch(action: SnsUpdateState) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
