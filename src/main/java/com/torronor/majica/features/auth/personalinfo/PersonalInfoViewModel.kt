package com.torronor.majica.features.auth.personalinfo

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.skipUntil
import com.torronor.majica.features.auth.AddressUi
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.loader.Loadable
import app.loader.Loader
import app.loader.LoaderUiState
import loading.createLatestFlowLoader
import app.personalinfo.model.PersonalInfoEvent
import app.personalinfo.model.PersonalInfoInputFragmentArgs
import app.personalinfo.model.Validators
import model.PersonalInfoEvent.FieldValidation
import usecase.AddressUseCase

class PersonalInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val repository: AddressUseCase
) : BaseViewModel() {

    /**
     * Written by the SearchAddress handler just before `addressLoader.reset()`, and read inside the
     * loader's source. It stays null until the first SearchAddress event.
     */
    @Volatile
    internal var cache: AddressUseCase.AddressParams? = null

    /**
     * Built on first access rather than in init. The suspending source reads `cache` each time a
     * load runs, so it queries with the most recent params from SearchAddress, and waits while no
     * search has happened yet.
     */
    val addressLoader: Loader<Pair<ArrayList<AddressUi>, String>> by lazy(LazyThreadSafetyMode.NONE) {
        val fetcher = Loadable.SuspendedLoadable { loadAddresses() }
        createLatestFlowLoader(
            viewModelScope,
            fetcher,
            fetcher.asAction(),
            LoaderUiState(false, null, false, null)
        )
    }

    /**
     * What the screen is told: field errors to show, postcode errors of the address search and
     * the submitted information.
     */
    internal val actionChannel = Channel<model.PersonalInfoEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * The extra buffer of 64 lets `emit` return without suspending while collectors are slower.
     * The replay keeps the events sent before the collectors below have subscribed (they start on
     * the main dispatcher after the screen's first frame), such as the card holder's details the
     * screen fills in at once; without it those were dropped.
     */
    private val actionFlow = MutableSharedFlow<PersonalInfoEvent>(replay = 64, extraBufferCapacity = 64)

    internal val isLoading = MutableStateFlow(false)

    internal val argsHolder: PersonalInfoInputFragmentArgs

    val uiState: StateFlow<PersonalInfoUiState>

    init {
        // Navigation argument lookup
        if (!savedStateHandle.contains("args")) {
            // A missing "args" entry fails construction before any flow is built.
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // This tests the declared type itself, not the stored value, so it either always passes or
        // always fails for a given build.
        if (!Parcelable::class.java.isAssignableFrom(PersonalInfoArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(PersonalInfoArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                PersonalInfoArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key may be present but still hold null, and that case also fails construction.
        val args = savedStateHandle.get<PersonalInfoArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        argsHolder = PersonalInfoInputFragmentArgs(args)

        // A state restored after process death is never shown as loading
        val initialState = savedStateHandle.get<PersonalInfoUiState>(STATE_KEY)?.copy(isLoading = false)
            ?: PersonalInfoUiState.DEFAULT

        // Each field starts from the restored (or initial) value, then follows its change events,
        // and is checked on every value.
        val genderFlow = GenderValidation(
            actionFlow.action<PersonalInfoEvent.GenderChanged>()
                .map { it.value }
                .onStart { emitGender(initialState) }
        )
        val birthDateFlow = BirthdateValidation(
            actionFlow.action<PersonalInfoEvent.DateChanged>()
                .map { it.value }
                .onStart { emitBirthDate(initialState) }
        )
        val firstNameKanjiFlow = FirstNameKanjiValidation(
            actionFlow.action<PersonalInfoEvent.FirstNameKanjiChanged>()
                .map { it.value }
                .onStart { emitFirstNameKanji(initialState) }
        )
        val lastNameKanjiFlow = LastNameKanjiValidation(
            actionFlow.action<PersonalInfoEvent.LastNameKanjiChanged>()
                .map { it.value }
                .onStart { emitLastNameKanji(initialState) }
        )
        val firstNameKatakanaFlow = FirstNameKatakanaValidation(
            actionFlow.action<PersonalInfoEvent.FirstNameKatakanaChanged>()
                .map { it.value }
                .onStart { emitFirstNameKatakana(initialState) }
        )
        val lastNameKatakanaFlow = LastNameKatakanaValidationMap(
            actionFlow.action<PersonalInfoEvent.LastNameKatakanaChanged>()
                .map { it.value }
                .onStart { LastNameKatakanaEmitter(initialState).emitTo(this) }
        )
        val postcodeFlow = actionFlow.action<PersonalInfoEvent.PostCodeChanged>()
            .map { it.value }
            .onStart { PostcodeEmitter(initialState).emitTo(this) }
            .map { Validators.validatePostCode(it) }
        val prefectureFlow = PrefectureValidationMap(
            actionFlow.action<PersonalInfoEvent.PrefectureChanged>()
                .map { it.value }
                .onStart { PrefectureEmitter(initialState).emitTo(this) }
        )
        val cityFlow = CityValidationMap(
            actionFlow.action<PersonalInfoEvent.CityChanged>()
                .map { it.value }
                .onStart { emitCity(initialState) }
        )
        val addressFlow = Address2ValidationMap(
            actionFlow.action<PersonalInfoEvent.AddressChanged>()
                .map { it.value }
                .onStart { emitAddress(initialState) }
        )
        val directMailFlow = actionFlow.action<PersonalInfoEvent.DirectMailChanged>()
            .map { it.enabled }
            .onStart { emit(initialState.directMailFlg) }

        // `combine` emits only after every input has a value. The `onStart` values and the
        // StateFlow give each input a value at once, so the first state is built without any user
        // input. Every emission is also written to STATE_KEY.
        val names = combine(firstNameKanjiFlow, lastNameKanjiFlow, firstNameKatakanaFlow, lastNameKatakanaFlow) {
                firstNameKanji, lastNameKanji, firstNameKatakana, lastNameKatakana ->
            Names(firstNameKanji, lastNameKanji, firstNameKatakana, lastNameKatakana)
        }
        val place = combine(postcodeFlow, prefectureFlow, cityFlow, addressFlow) { postcode, prefecture, city, address ->
            Place(postcode, prefecture, city, address)
        }
        uiState = combine(genderFlow, birthDateFlow, names, place, combine(directMailFlow, isLoading) { directMail, loading -> directMail to loading }) {
                gender, birthDate, name, address, (directMail, loading) ->
            buildPersonalInfoUiState(
                gender, birthDate, name.firstNameKanji, name.lastNameKanji, name.firstNameKatakana,
                name.lastNameKatakana, address.postcode, address.prefecture, address.city,
                address.address, directMail, loading
            )
        }.distinctUntilChanged()
            .onEach { savedStateHandle[STATE_KEY] = it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

        // These must run after `uiState` is assigned, because their handlers read `uiState.value`.
        actionFlow.setupFocusChangedActions()
        actionFlow.setupSubmitAction()
        actionFlow.setupSearchAddressAction()
    }

    fun dispatch(action: PersonalInfoEvent) {
        // The event is emitted in its own coroutine, so `dispatch` never blocks the caller, even
        // when the buffer is full.
        viewModelScope.launch { actionFlow.emit(action) }
    }

    fun onEvent(action: PersonalInfoEvent) = dispatch(action)

    /**
     * A field's errors are shown when it is confirmed (a forced focus event) and, once it was
     * confirmed, also when it is left.
     */
    private fun SharedFlow<PersonalInfoEvent>.setupFocusChangedActions() {
        // The errors are read when the screen handles each event, not captured once, so every
        // event shows the current state.
        val validationErrorsAccessor = ValidationErrorsAccessor(this@PersonalInfoViewModel)

        fun <E : PersonalInfoEvent> Flow<E>.validated(
            isForced: (E) -> Boolean,
            event: (() -> Set<PersonalInfoUiState.PersonalInfoValidationError>) -> model.PersonalInfoEvent
        ): Flow<model.PersonalInfoEvent> {
            // The forced stream is shared because it is used twice: directly, and as the notifier
            // that lets the unforced events through.
            val forced = filter(isForced).shareIn(viewModelScope, SharingStarted.WhileSubscribed())
            val unforced = filterNot(isForced)
            // A confirmed field is checked again on each later state: a value that reaches the state
            // after its check (a prefill sends Changed and FocusChanged together) leaves no stale error.
            return merge(forced, unforced.skipUntil(forced), uiState.drop(1).skipUntil(forced)).map { event(validationErrorsAccessor) }
        }

        merge(
            action<PersonalInfoEvent.GenderFocusChanged>().validated({ it.force }, FieldValidation::Gender),
            action<PersonalInfoEvent.DateFocusChanged>().validated({ it.force }, FieldValidation::DateOfBirth),
            action<PersonalInfoEvent.FirstNameKanjiFocusChanged>().validated({ it.force }, FieldValidation::FirstNameKanji),
            action<PersonalInfoEvent.LastNameKanjiFocusChanged>().validated({ it.force }, FieldValidation::LastNameKanji),
            action<PersonalInfoEvent.FirstNameKatakanaFocusChanged>().validated({ it.force }, FieldValidation::FirstNameKatakana),
            action<PersonalInfoEvent.LastNameKatakanaFocusChanged>().validated({ it.force }, FieldValidation::LastNameKatakana),
            action<PersonalInfoEvent.PostCodeFocusChanged>().validated({ it.force }, FieldValidation::PostalCode),
            action<PersonalInfoEvent.PrefectureFocusChanged>().validated({ it.force }, FieldValidation::Prefecture),
            action<PersonalInfoEvent.CityFocusChanged>().validated({ it.force }, FieldValidation::Municipality),
            action<PersonalInfoEvent.AddressFocusChanged>().validated({ it.force }, FieldValidation::Address)
        ).onEach { actionChannel.send(it) }
            .launchIn(viewModelScope)
    }

    /**
     * A submit is ignored while the current state has any validation errors or a missing field;
     * otherwise the screen gets the information to register with.
     */
    private fun SharedFlow<PersonalInfoEvent>.setupSubmitAction() =
        SubmitMappedFlow(action<PersonalInfoEvent.Empty>(), this@PersonalInfoViewModel)
            .onEach { handleSubmitResult(it) }
            .launchIn(viewModelScope)

    /**
     * The postcode of the current state is checked first; a valid one is looked up with the
     * event's token, an invalid one is reported to the screen.
     */
    private fun SharedFlow<PersonalInfoEvent>.setupSearchAddressAction() =
        SearchAddressResultFlow(SearchAddressMapFlow(SearchAddressActionFlow(this)), this@PersonalInfoViewModel)
            .onEach { handleSearchAddressResult(it) }
            .launchIn(viewModelScope)

    private class Names(
        val firstNameKanji: app.personalinfo.model.FirstNameKanjiResult,
        val lastNameKanji: app.personalinfo.model.LastNameKanjiResult,
        val firstNameKatakana: app.personalinfo.model.FirstNameKatakanaResult,
        val lastNameKatakana: app.personalinfo.model.LastNameKatakanaResult,
    )

    private class Place(
        val postcode: app.personalinfo.model.PostCodeResult,
        val prefecture: app.personalinfo.model.PrefectureResult,
        val city: app.personalinfo.model.CityResult,
        val address: app.personalinfo.model.AddressResult,
    )

    /**
     * The key carries the fully qualified class name so it cannot collide with other entries in
     * the same SavedStateHandle.
     */
    private companion object {
        // Key under which the UI state survives process death
        const val STATE_KEY = "com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel.state"
    }
}
