/*
 * Keeps the link-information screen state and turns SnsUpdateState actions into work. dispatch
 * emits an action into a shared flow, and the init block subscribes one pipeline per action kind,
 * each passing its results to a handler. Every uiState value is saved to the SavedStateHandle, and
 * a restored value comes back with isLoading cleared. Construction ends in one of two ways: it
 * builds the screen content from complete navigation arguments, or it dispatches UpdateSnsIdle
 * when they are missing or incomplete.
 */
package com.torronor.majica.features.home.linkinformation

import app.home.misc.SnsUpdateState
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import repository.InstagramRepository
import repository.SnsRepository
import repository2.MemberContactInfoRepository
import app.domain.repository.MembersInfoRepository
import com.torronor.majica.R
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.flatMapLatest
import kotlinx.coroutines.flow.merge
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import com.torronor.majica.navigator.args.MyPageMenuArgs
import com.torronor.majica.navigator.args.SnsInfoArgs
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
    val repository: SnsRepository,
    // Injected but not used by this view model.
    instagramApi: InstagramRepository,
    internal val memberContactUseCase: MemberContactInfoRepository,
    private val savedStateHandle: SavedStateHandle,
    val snsInfoUseCase: MembersInfoRepository,
) : BaseViewModel() {
    /**
     * There is no replay, so an action emitted while nothing collects is lost, which is why the
     * pipelines in init are launched before the closing dispatch. The 64 extra slots let emit
     * return without waiting while collectors lag by up to 64 actions.
     */
    private val actionFlow = MutableSharedFlow<SnsUpdateState>(extraBufferCapacity = 64)
    /**
     * Unlimited capacity means send never suspends; the channel is also added to channels.
     */
    val actionChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * Assigned once in init. uiState below is this same instance rather than a read-only view, so
     * both names write one state.
     */
    private val _uiState: MutableStateFlow<LinkInformationUiState>
    /** Written by the action handlers (getSnsInfoAction and the other helpers of this package). */
    val uiState: MutableStateFlow<LinkInformationUiState>

    init {
        // Null when the "args" key is absent. The type check is on the class, not the stored
        // value, so it throws UnsupportedOperationException only if MyPageMenuArgs implements
        // neither Parcelable nor Serializable.
        val args: MyPageMenuArgs? = if (savedStateHandle.contains("args")) {
            if (Parcelable::class.java.isAssignableFrom(MyPageMenuArgs::class.java) ||
                Serializable::class.java.isAssignableFrom(MyPageMenuArgs::class.java)
            ) {
                savedStateHandle.get<MyPageMenuArgs>("args")
            } else {
                throw UnsupportedOperationException(
                    MyPageMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        } else {
            null
        }
        val savedStateKey = "com.torronor.majica.features.home.tabmypage.LinkInformationViewModel.state"
        val uiStateSource = savedStateHandle.get<LinkInformationUiState?>(savedStateKey)
        // When nothing was saved, the state starts as LinkInformationUiState.EMPTY. A state saved
        // during a load is restored with isLoading false, so the screen does not start in a
        // loading state.
        _uiState = MutableStateFlow(uiStateSource?.copy(isLoading = false) ?: LinkInformationUiState.EMPTY)
        // Mirrors every state, the initial one included, into the saved state under savedStateKey
        // so that the next construction can restore it.
        _uiState.onEach {
            savedStateHandle[savedStateKey] = it
        }.launchIn(scope = viewModelScope)
        uiState = _uiState

        actionFlow.onEach { action ->
            Logger2.tag(logTag)
            Logger2.debug("-> Action=$action")
        }.launchIn(scope = viewModelScope)

        // UpdateSnsInfo links or unlinks one account on the server; a second request is dropped
        // while one runs. The result handler replaces the content and tells the screen.
        actionFlow.filterIsInstance<SnsUpdateState.UpdateSnsInfo>()
            .flatMapFirst { UpdateSnsInfoAction(this)(it) }
            .onEach { UpdateSnsInfoResultHandler(this)(it) }
            .launchIn(scope = viewModelScope)

        // GetSnsInfo, and UpdateSnsIdle when the arguments held no content, load the member
        // information (Empty first, then one Content or Error).
        merge(
            actionFlow.filterIsInstance<SnsUpdateState.GetSnsInfo>(),
            actionFlow.filterIsInstance<SnsUpdateState.UpdateSnsIdle>(),
        ).flatMapLatest { flow { SnsInfoFetch(this@LinkInformationViewModel).fetch(this) } }
            .onEach { getSnsInfoAction(it) }
            .launchIn(scope = viewModelScope)

        // Only GetMemberContactInfo actions pass the wrapper. Each one runs a flow that emits
        // Empty and then one Content or Error, and the handler receives all of them in order.
        GetMemberContactInfoAction(actionFlow)
            .flatMapFirst {
                flow<Result2<MemberContactInformation>> {
                    GetMemberContactInfoActionFlow(this, this@LinkInformationViewModel).invokeSuspend()
                }
            }
            .onEach { MemberContactInfoResultHandler(this).handle(it) }
            .launchIn(scope = viewModelScope)

        // The handler runs inside onEach, so an UpdateStateRegister action waits until the handler
        // for the previous one has returned.
        actionFlow.filterIsInstance<SnsUpdateState.UpdateStateRegister>()
            .onEach { HandleUpdateRegisterAction(this)(it) }
            .launchIn(scope = viewModelScope)

        actionFlow.filterIsInstance<SnsUpdateState.UpdateSnsStarted>()
            .onEach { handleUpdateContactLenAction(it) }
            .launchIn(scope = viewModelScope)

        // Builds the SNS content from the navigation args; all of linkage, profile, sns and snsInfo must be present.
        args?.let { myPageMenuArgs ->
            val linkage = myPageMenuArgs.linkage ?: return@let null
            // Any missing field makes this block yield null, which skips the update below and
            // dispatches UpdateSnsIdle instead; null args lead to the same dispatch.
            val profile = myPageMenuArgs.profile ?: return@let null
            val sns = myPageMenuArgs.sns ?: return@let null
            val snsInfo = myPageMenuArgs.snsInfo ?: return@let null

            // Only the exact string "1" counts; null or any other value leaves the member
            // unregistered.
            val isRegistered = profile.pcrAgreementFlg == "1"

            // Status 1 means connected; every other status value means not connected.
            fun SnsInfoArgs.isConnected(): Boolean {
                return status == 1
            }

            // Only the first entry per snsId is checked; 0 feeds the Twitter flag and 1 the
            // Instagram flag.
            val isLineConnected = snsInfo.firstOrNull { it.snsId == 0 }?.isConnected() == true
            val isYahooConnected = snsInfo.firstOrNull { it.snsId == 1 }?.isConnected() == true

            val snsNotesArgs = sns.notes
            val snsNotesTitle = snsNotesArgs?.title
            val snsNotesContent = snsNotesArgs?.contents

            val snsBannerArgs = sns.banner
            val snsBannerTopCaption = snsBannerArgs?.thumbnailUrl
            val snsBannerBottomCaption = snsBannerArgs?.url
            val snsBannerUrl = snsBannerArgs?.analyticsTag

            val twitterCaption = sns.twitter?.caption
            val instagramCaption = sns.instagram?.caption

            // The menuid_202 entry supplies the name and the Instagram visibility flag and is kept
            // out of the sub-category list. Without it the name is null and the flag is false.
            val snsCoopCategoryItemUIList = linkage.firstOrNull { it.menuId == "menuid_202" }?.menuName
            val isEnableInstagram: Boolean = linkage.firstOrNull { it.menuId == "menuid_202" }?.isVisible ?: false
            val enableBanner = sns.banner?.displayFlg ?: false
            // Sub-categories get their status text before filtering, and entries whose isVisible
            // is false are then dropped. For example, menuid_201 shows registered_changed when
            // pcrAgreementFlg is "1" and sign_up otherwise, and ids other than 201, 203 and 204
            // get a null status.
            val externalSubCategoryUIList = linkage
                .filterNot { it.menuId == "menuid_202" }
                .map { it.toSubCategoryItemUI() }
                .map {
                    it.copy(
                        menuStatus = when (it.menuId) {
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

            // The arguments are positional, so their order must match the parameters of the
            // SnsDataContentUI constructor.
            SnsDataContentUI(
                isLineConnected, isYahooConnected, isRegistered,
                snsNotesTitle, snsNotesContent,
                snsBannerTopCaption, snsBannerBottomCaption,
                snsCoopCategoryItemUIList, twitterCaption,
                instagramCaption, isEnableInstagram,
                snsBannerUrl, enableBanner,
                externalSubCategoryUIList
            )
        }?.also { snsCUI ->
            viewModelScope.launch {
                // The content built from the arguments replaces the restored or EMPTY content.
                _uiState.update {
                    it.copy(isLoading = false, snsDataContentUI = snsCUI)
                }
            }
        } ?: dispatch(SnsUpdateState.UpdateSnsIdle)
    }

    /**
     * Launches a coroutine instead of suspending, so callers need no coroutine of their own; each
     * call starts a separate coroutine to emit its action.
     */
    fun dispatch(action: SnsUpdateState) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
