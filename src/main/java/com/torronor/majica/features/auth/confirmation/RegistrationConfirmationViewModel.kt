/*
 * Drives a registration confirmation screen: UI events enter through dispatch and are split by
 * type into two pipelines. An AuthInfo event rebuilds the list of display items from the collected
 * registration data and saves that data in the state. An Idle event reads the saved data, builds a
 * registration request and calls the use case. The state flow exposes the item list and whether a
 * request is running, and each outcome is sent through resultChannel. An Idle event does nothing
 * until an AuthInfo event has stored the info, so AuthInfo must be dispatched first.
 */
package com.torronor.majica.features.auth.confirmation

import androidx.lifecycle.viewModelScope
import app.confirmation.MemberRegistrationResult
import app.confirmation.AuthUiEvent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.model.request.MemberRegistrationRequest
import com.torronor.majica.domain.usecase.RegisterMemberUseCase
import com.torronor.majica.features.auth.MemberRegistrationInfo
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState.Item
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class RegistrationConfirmationViewModel(
    private val registerMemberUseCase: RegisterMemberUseCase,
) : BaseViewModel() {

    /**
     * Has no replay, so an event emitted while nothing collects is dropped; the one-slot buffer
     * lets an emit return without waiting for the collectors.
     */
    private val actionFlow = MutableSharedFlow<AuthUiEvent>(extraBufferCapacity = 1)

    /**
     * Unlimited capacity means send never suspends, and a result waits here until the screen
     * receives it; the channel is also added to the base class's channels collection.
     */
    val resultChannel = Channel<MemberRegistrationResult>(Channel.UNLIMITED).also { channels.add(it) }

    private val _state = MutableStateFlow(RegistrationConfirmationUiState.EMPTY)
    val state = _state.asStateFlow()

    init {
        // distinctUntilChanged skips the rebuild when an AuthInfo with an equal info arrives
        // again, so the state is only replaced when the data differs.
        actionFlow.filterIsInstance<AuthUiEvent.AuthInfo>()
                .map { it.info }
                .distinctUntilChanged()
                .onEach { data ->
                    _state.update { state ->
                        val arr = buildList<Item>(data.followedStore.size + 9) {
                            // The order of additions is the display order: footer, phone, name,
                            // address, gender and birthdate, direct-mail flag, optional medical
                            // contact, then the followed-stores section and the my-store section.
                            add(Item.Footer)
                            add(Item.Phone(data.authInformation.phoneNumber))
                            with(data.personalInformation) {
                                add(
                                        Item.Name(
                                                firstNameKanji = firstNameKanji,
                                                lastNameKanji = lastNameKanji,
                                                firstNameKatakana = firstNameKatakana,
                                                lastNameKatakana = lastNameKatakana
                                        )
                                )
                                add(
                                        Item.Address(
                                                postcode = postcode,
                                                prefecture = prefecture,
                                                city = city,
                                                address = address
                                        )
                                )
                                add(
                                        Item.GenderAndBirthdate(
                                                gender = gender,
                                                birthdate = birthdate
                                        )
                                )
                                add(Item.DirectMailFlag(directMailFlag = isNewMember))
                            }
                            // Added only when contactMedical is non-null, so the list is one item
                            // shorter without it.
                            data.contactMedical?.let {
                                add(Item.ContactMedical(medicalContent = it))
                            }
                            // Only the store at lastIndex is marked as last in its section; with
                            // three stores lastIndex is 2, so only the third item gets true. With
                            // no followed stores lastIndex is -1, so no item is marked, but the
                            // header is still added.
                            val lastIndex = data.followedStore.lastIndex
                            add(
                                    Item.StoreHeader(
                                            type = Item.StoreHeader.Type.FOLLOWED_STORES
                                    )
                            )
                            data.followedStore.forEachIndexed { index, item ->
                                add(
                                        Item.StoreItem(
                                                store = item,
                                                isLastItemInSection = index == lastIndex
                                        )
                                )
                            }
                            add(Item.StoreHeader(type = Item.StoreHeader.Type.MY_STORE))
                            // The my-store section holds exactly one item, so it is always the
                            // last in its section.
                            add(Item.StoreItem(store = data.myStore, isLastItemInSection = true))
                        }
                        // The info is saved with the items because the Idle pipeline reads it from
                        // state.value to build the request.
                        state.copy(
                                items = arr,
                                info = data
                        )
                    }
                }
                .launchIn(viewModelScope)

        // flatMapLatest cancels a registration still in flight when a new Idle event arrives and
        // starts a fresh one.
        actionFlow.filterIsInstance<AuthUiEvent.Idle>()
                .flatMapLatest {
                    flow {
                        // Without stored info the flow ends with no emission, so isRegistering
                        // stays as it was and nothing is sent to resultChannel.
                        val info = state.value.info ?: return@flow
                        val authInfo = info.authInformation
                        val personal = info.personalInformation
                        // Loading is emitted before the network call so the collector below sets
                        // isRegistering to true for the duration of the request.
                        emit(Result2.Loading)
                        val storeIdList = info.followedStore.map(StoreUi::toStore)
                        val params = MemberRegistrationRequest(
                                authToken = authInfo.authToken,
                                birthday = personal.birthdate,
                                cardno = authInfo.cardno,
                                city = personal.city,
                                firstname = personal.firstNameKanji,
                                firstnamekana = personal.firstNameKatakana,
                                lastname = personal.lastNameKanji,
                                lastnamekana = personal.lastNameKatakana,
                                logintel = authInfo.phoneNumber,
                                password = authInfo.password,
                                prefname = personal.prefecture,
                                sex = personal.gender,
                                stores = storeIdList,
                                myStore = info.myStore.toStore(),
                                town = personal.address,
                                zipcode = personal.postcode,
                                directmailflg = personal.isNewMember,
                                type = if(authInfo.isCardAuth) 1 else 4,
                                pinno = authInfo.pinno
                        )
                        // The access token goes into the use-case params beside the request, while
                        // authToken travels inside the request itself.
                        val registrationResult = registerMemberUseCase.register(
                                params = RegisterMemberUseCase.Params(authInfo.accessToken, params)
                        )
                        // The Ok or Err result of the use case is mapped to Content or Error, so
                        // the collector needs only one result type.
                        emit(
                                when (registrationResult) {
                                    is Ok -> Result2.Content(registrationResult.value)
                                    is Err -> Result2.Error(registrationResult.error)
                                }
                        )
                    }
                }
                .onEach { result ->
                    _state.update { currentState ->
                        currentState.copy(isRegistering = result == Result2.Loading)
                    }
                    // isRegistering was already updated above for every result, so it becomes
                    // false once Content or Error arrives.
                    val registerMemberResult = when (result) {
                        // Loading only affects the registering flag; returning here keeps it from
                        // reaching resultChannel.
                        Result2.Loading -> return@onEach
                        is Result2.Content -> {
                            val memberResult = result.content
                            val majica = memberResult.majica
                            // Each event's parameter map drops entries with a null value; for
                            // example {a to "1", b to null} becomes {a to "1"}.
                            val appsflyerEvents = memberResult.appsflyer.events.map { eventResult ->
                                MemberRegistrationInfo.AppsflyerInfo.EventInfo(
                                        eventName = eventResult.eventName,
                                        // Parameters without a value are not sent.
                                        eventParams = eventResult.eventParams
                                            .mapNotNull { (key, value) -> value?.let { key to it } }
                                            .toMap()
                                )
                            }
                            // Date and image fields are null when the response has no card.
                            val info = MemberRegistrationInfo(
                                    currentRank = majica.currentRank,
                                    currentRankText = majica.currentRankText,
                                    currentDateTime = majica.card?.currentDateTime,
                                    image2xUrl = majica.card?.image2xUrl,
                                    imageUrl = majica.card?.imageUrl,
                                    appsflyer = MemberRegistrationInfo.AppsflyerInfo(
                                            cuid = memberResult.appsflyer.cuid,
                                            events = appsflyerEvents
                                    )
                            )
                            MemberRegistrationResult.Success(info)
                        }
                        is Result2.Error -> MemberRegistrationResult.Failure(result.error)
                    }
                    // Both success and failure go through the same channel, one result per
                    // completed request.
                    resultChannel.send(registerMemberResult)
                }
                .launchIn(viewModelScope)
    }

    /**
     * Launching in viewModelScope lets callers dispatch from non-suspending code, and the emit is
     * cancelled along with the view model.
     */
    fun dispatch(action: AuthUiEvent) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}
