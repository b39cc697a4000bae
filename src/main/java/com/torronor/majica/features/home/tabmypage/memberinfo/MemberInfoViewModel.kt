package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.AddressResult
import app.memberinfo.BirthdateResult
import app.memberinfo.CityResult
import app.memberinfo.FirstNameKanjiResult
import app.memberinfo.FirstNameKatakanaResult
import app.memberinfo.GenderResult
import app.memberinfo.LastNameKanjiResult
import app.memberinfo.LastNameKatakanaResult
import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoValidationEvent
import app.memberinfo.MemberInfoValidator
import app.memberinfo.PostcodeResult
import app.memberinfo.PrefectureResult
import app.memberinfo.RefreshUnsupportedAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.loader.Action
import app.loader.Loadable
import app.loader.Loader
import app.loader.LoaderUiState
import app.usecase.MembersInfoUseCase
import app.usecase.ZipCodeUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.usecase.UpdateMemberUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.createLatestFlowLoader
import timber.log.Timber

/**
 * The member information form: each field's text, its validation, the address search by postcode,
 * the member's stored information (by the auth token of the screen's arguments) and the update.
 *
 * The form's events come in scrambled names (see the fragment's watchers): MunicipalityInput is the
 * kanji last name, PostCodeInput the kanji first name, AddressInput the katakana last name,
 * CityInput the katakana first name, RoomNumberInput the postal code, FirstNameInput the
 * prefecture, LastNameInput the municipality and TextChanged the address line. Cancel is the
 * address search button and Confirm the change button.
 */
class MemberInfoViewModel(
    val updateMemberUseCase: UpdateMemberUseCase,
    private val savedStateHandle: SavedStateHandle,
    val getAddressUseCase: ZipCodeUseCase,
    val sessionRepository: MembersInfoUseCase,
) : BaseViewModel() {
    /**
     * Written just before each address load and read inside the loader source, which may run on
     * another thread.
     */
    @Volatile
    var activeLoadJob: ZipCodeUseCase.ZipCodeParams? = null

    /** The auth token the member information was fetched with; the update is sent with it. */
    var authToken: String? = null

    /** Validation events, errors and results for the fragment; closed with the view model. */
    val actionChannel = Channel<MemberInfoValidationEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * With no replay, an event emitted while nothing collects is dropped. The 64 extra slots let
     * emit return without waiting for slow collectors.
     */
    val actions = MutableSharedFlow<MemberInfoEvent>(extraBufferCapacity = 64)

    val isSubmitting = MutableStateFlow(false)

    /** True once the last field event came from the user's own edit (the button needs one). */
    val isSearchingAddress = MutableStateFlow(false)

    val uiState: MutableStateFlow<MemberInfoUiState>

    /** The same state, under the name the submit step reads. */
    val uiStateFlow: MutableStateFlow<MemberInfoUiState> get() = uiState

    /** Addresses of the postcode of the latest search, paired with that postcode. */
    val addressLoader: Loader<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>> by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("UNCHECKED_CAST")
        createLatestFlowLoader(
            viewModelScope,
            Loadable.SuspendedLoadable { loadAddresses() },
            // Addresses are never refreshed, only searched again.
            RefreshUnsupportedAction.INSTANCE as Action<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>>,
            LoaderUiState(false, null, false, null),
        )
    }

    val loader get() = addressLoader

    init {
        val initialState =
            savedStateHandle.get<MemberInfoUiState>(KEY_STATE)?.copy(isLoading = false)
                ?: MemberInfoUiState.empty
        uiState = MutableStateFlow(initialState)

        val gender = ValidatedGenderFlow(
            GenderFlow(actions.action<MemberInfoEvent.GenderSelected>(), this)
                .onStart { emitAll(genderFlow(initialState)) }
        )
        val firstNameKanji = FirstNameKanjiFlow(
            PostCodeTextFlow(actions.action<MemberInfoEvent.PostCodeInput>(), this)
                .onStart { emitAll(firstNameKanjiFlow(initialState)) }
        )
        val lastNameKanji = LastNameKanjiFlow(
            MunicipalityTextFlow(actions.action(), this)
                .onStart(LastNameKanjiFlowBlock(initialState))
        )
        val firstNameKatakana = FirstNameKatakanaFlow(
            CityTextFlow(actions.action(), this)
                .onStart { emitAll(firstNameKatakanaFlow(initialState)) }
        )
        val lastNameKatakana = LastNameKatakanaFlow(
            AddressTextFlow(actions.action(), this)
                .onStart(LastNameKatakanaFlowBlock(initialState))
        )
        val postcode = PostcodeFlow(
            RoomNumberTextFlow(actions.action(), this)
                .onStart(PostcodeFlowBlock(initialState))
        )
        val prefecture = PrefectureFlow(
            FirstNameTextFlow(actions.action(), this)
                .onStart { emitPrefectureName(initialState, this) }
        )
        val city = CityFlow(
            LastNameTextFlow(actions.action(), this)
                .onStart { emitAll(cityFlow(initialState)) }
        )
        val address = AddressFlow(
            TextChangedTextFlow(actions.action<MemberInfoEvent.TextChanged>(), this)
                .onStart { emitAll(addressFlow(initialState)) }
        )
        val birthday = BirthdateResultFlow(
            LocalDateFlow(actions.action<MemberInfoEvent.BirthDateSelected>(), this)
                .onStart { emitAll(birthdayFlow(initialState)) }
        )

        // The telephone number only comes with the fetched member information, so it is kept
        // from the current state.
        combine(
            listOf(
                gender, firstNameKanji, lastNameKanji, firstNameKatakana, lastNameKatakana,
                postcode, prefecture, city, address, birthday, isSearchingAddress, isSubmitting,
            )
        ) { values ->
            buildMemberInfoUiState(
                gender = values[0] as GenderResult,
                firstNameKanji = values[1] as FirstNameKanjiResult,
                lastNameKanji = values[2] as LastNameKanjiResult,
                firstNameKatakana = values[3] as FirstNameKatakanaResult,
                lastNameKatakana = values[4] as LastNameKatakanaResult,
                postcode = values[5] as PostcodeResult,
                prefecture = values[6] as PrefectureResult,
                city = values[7] as CityResult,
                address = values[8] as AddressResult,
                birthday = values[9] as BirthdateResult,
                hasLoadedSavedData = values[10] as Boolean,
                isLoading = values[11] as Boolean,
            )
        }.onEach { built ->
            uiState.update { current -> built.copy(tel = current.tel) }
        }.launchIn(viewModelScope)

        uiState.onEach { state -> savedStateHandle[KEY_STATE] = state }.launchIn(viewModelScope)

        setupFocusChangedActions()
        setupSubmitAction()
        setupSearchAddressAction()
        getUserAuthInfo()
    }

    fun clearAll() {
        Timber.tag(logTag)
        Timber.d("clearAll $this")
        savedStateHandle.remove<MemberInfoUiState>(KEY_STATE)
    }

    /**
     * A field's focus event with force set sends the field's current validation errors to the
     * fragment; the errors are read when the fragment shows them.
     */
    private fun setupFocusChangedActions() {
        val validationErrors: () -> MemberInfoValidationErrors = { uiState.value.validationErrors }
        merge(
            GenderErrorsMapper(
                GenderFocusChangedFilter(actions.action<MemberInfoEvent.GenderFocusChanged>()),
                validationErrors,
            ),
            PrefectureErrorsMapper(
                PrefectureFocusChangedSelector(actions).filter { it.force },
                validationErrors,
            ),
            FirstNameKanjiFocusChangedFilter(actions.action())
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors(validationErrors) },
            LastNameKanjiFocusChangedFilter(actions.action())
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors(validationErrors) },
            FirstNameKatakanaFocusChangedFilter(actions.action())
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors(validationErrors) },
            LastNameKatakanaFocusChangedFilter(actions.action())
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors(validationErrors) },
            PostCodeFocusChangedFilter(actions.action())
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors(validationErrors) },
            CityFocusChangedFilter(actions.action())
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors(validationErrors) },
            AddressFocusChangedFilter(AddressFocusChangedSelector(actions))
                .map { MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors(validationErrors) },
        ).onEach { event ->
            actionChannel.send(event)
        }.launchIn(viewModelScope)
    }

    /** The change button: the update with the current state. */
    private fun setupSubmitAction() {
        actions
            .action<MemberInfoEvent.Confirm>()
            .flatMapLatest { submitFlow() }
            .onEach { result -> handleSubmitResult(result) }
            .launchIn(viewModelScope)
    }

    /** The address search button: the postcode is checked, then its addresses are loaded. */
    private fun setupSearchAddressAction() {
        actions
            .action<MemberInfoEvent.Cancel>()
            .map {
                val postcode = MemberInfoValidator.validatePostCode(uiState.value.postcode.orEmpty())
                when (val error = postcode.error) {
                    null -> Ok(ZipCodeUseCase.ZipCodeParams(postcode.value.take(3), postcode.value.drop(3)))
                    else -> Err(error)
                }
            }.onEach { result -> handleSearchAddressResult(result) }
            .launchIn(viewModelScope)
    }

    /** The member's stored information, for the auth token of the screen's arguments. */
    private fun getUserAuthInfo() {
        val handler = GetUserAuthInfoResultHandler(this)
        val factory = GetUserAuthInfoFlowFactory(this)
        GetUserAuthInfoTokenFlow(actions.action<MemberInfoEvent.GetUserAuthInfo>())
            .flatMapLatest { token -> factory(token) }
            .onEach { result -> handler(result) }
            .launchIn(viewModelScope)
    }

    /**
     * Each event is emitted in its own coroutine. An event dispatched when nothing collects that
     * event type is lost.
     */
    fun dispatch(action: MemberInfoEvent) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /** [dispatch], under the name the watchers and listeners call. */
    fun onEvent(event: MemberInfoEvent) = dispatch(event)

    companion object {
        /**
         * The full class name in the key keeps it from clashing with other entries in the same
         * SavedStateHandle.
         */
        private const val KEY_STATE = "com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoViewModel.state"
    }
}
