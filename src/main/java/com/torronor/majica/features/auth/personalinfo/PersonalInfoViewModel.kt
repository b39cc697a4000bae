package com.torronor.majica.features.auth.personalinfo

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.combineFlows
import com.torronor.majica.core.extensions.latestFrom
import com.torronor.majica.features.auth.AddressUi
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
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
import personalinfo.AddressLoaderConfig
import app.personalinfo.model.PersonalInfoEvent
import app.personalinfo.model.PersonalInfoInputFragmentArgs
import usecase.AddressUseCase

class PersonalInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: AddressUseCase
) : BaseViewModel() {

    /**
     * Written by the SearchAddress handler just before `addressLoader.load()`, and read inside the
     * loader's source. It stays null until the first SearchAddress event.
     */
    @Volatile
    private var cache: AddressUseCase.AddressParams? = null

    /**
     * Built on first access rather than in init. The suspending source reads `cache` each time a
     * load runs, so it queries with the most recent params from SearchAddress, or null if no
     * search has happened yet.
     */
    val addressLoader: Loader<Pair<ArrayList<AddressUi>, String>> by lazy(LazyThreadSafetyMode.NONE) {
        createLatestFlowLoader(
            viewModelScope,
            Loadable.Suspending { repository(cache) },
            AddressLoaderConfig,
            LoaderUiState(false, null, false, null)
        )
    }

    private val actionChannel = Channel<PersonalInfoEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * There is no replay, so an event emitted while nothing is collecting is dropped. The extra
     * buffer of 64 lets `emit` return without suspending while collectors are slower.
     */
    private val actionFlow = MutableSharedFlow<PersonalInfoEvent>(extraBufferCapacity = 64)
    /**
     * Starts as true. Restoring a saved state does not change this flow; only the restored
     * `initialState` is marked not loading.
     */
    private val isLoading = MutableStateFlow(true)

    private val isSaving = MutableStateFlow(false)

    private val argsHolder: PersonalInfoInputFragmentArgs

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
            ?: PersonalInfoUiState.Initial

        // Each field starts from the restored (or initial) value, then follows its change events.
        // `shareIn` with WhileSubscribed keeps the upstream running only while `uiState` collects.
        // That collection is Eagerly, so it runs for the ViewModel's whole life.
        val genderFlow = actionFlow.action<PersonalInfoEvent.GenderChanged>()
            .map { it.gender }
            .onStart { emit(initialState.gender) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val birthDateFlow = actionFlow.action<PersonalInfoEvent.BirthDateChanged>()
            .map { it.birthDate }
            .onStart { emit(initialState.birthDate) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val firstNameKanjiFlow = actionFlow.action<PersonalInfoEvent.FirstNameKanjiChanged>()
            .map { it.firstNameKanji }
            .onStart { emit(initialState.firstNameKanji) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val lastNameKanjiFlow = actionFlow.action<PersonalInfoEvent.LastNameKanjiChanged>()
            .map { it.lastNameKanji }
            .onStart { emit(initialState.lastNameKanji) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val firstNameKatakanaFlow = actionFlow.action<PersonalInfoEvent.FirstNameKatakanaChanged>()
            .map { it.firstNameKatakana }
            .onStart { emit(initialState.firstNameKatakana) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val lastNameKatakanaFlow = actionFlow.action<PersonalInfoEvent.LastNameKatakanaChanged>()
            .map { it.lastNameKatakana }
            .onStart { emit(initialState.lastNameKatakana) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val postcodeFlow = actionFlow.action<PersonalInfoEvent.PostcodeChanged>()
            .map { it.postcode }
            .onStart { emit(initialState.postcode) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val prefectureFlow = actionFlow.action<PersonalInfoEvent.PrefectureChanged>()
            .map { it.prefecture }
            .onStart { emit(initialState.prefecture) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val cityFlow = actionFlow.action<PersonalInfoEvent.CityChanged>()
            .map { it.city }
            .onStart { emit(initialState.city) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())
        val addressFlow = actionFlow.action<PersonalInfoEvent.AddressChanged>()
            .map { it.address }
            .onStart { emit(initialState.address) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        // `combine` emits only after every input has a value. The `onStart` values and the two
        // StateFlows give each input a value at once, so the first state is built without any user
        // input. `validationErrors` is always empty in states built here. Every emission is also
        // written to STATE_KEY, replacing whatever the focus and mail-direct handlers last stored
        // there.
        uiState = combineFlows(
            genderFlow.map { it }.distinctUntilChanged(),
            birthDateFlow.map { it }.distinctUntilChanged(),
            firstNameKanjiFlow.map { it }.distinctUntilChanged(),
            lastNameKanjiFlow.map { it }.distinctUntilChanged(),
            firstNameKatakanaFlow.map { it }.distinctUntilChanged(),
            lastNameKatakanaFlow.map { it }.distinctUntilChanged(),
            postcodeFlow.map { it }.distinctUntilChanged(),
            prefectureFlow.map { it }.distinctUntilChanged(),
            cityFlow.map { it }.distinctUntilChanged(),
            addressFlow.map { it }.distinctUntilChanged(),
            isLoading,
            isSaving
        ) { gender, birthDate, firstNameKanji, lastNameKanji, firstNameKatakana, lastNameKatakana,
            postcode, prefecture, city, address, loading, saving ->
            PersonalInfoUiState(
                loading, emptySet(), gender, birthDate, firstNameKanji, lastNameKanji,
                firstNameKatakana, lastNameKatakana, postcode, prefecture, city, address, saving
            )
        }.onEach { savedStateHandle[STATE_KEY] = it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

        // These must run after `uiState` is assigned, because their handlers read `uiState.value`.
        actionFlow.setupFocusChangedActions()
        actionFlow.setupSubmitAction()
        actionFlow.setupSearchAddressAction()
        actionFlow.setupMailDirectAction()
    }

    fun dispatch(action: PersonalInfoEvent) {
        // The event is emitted in its own coroutine, so `dispatch` never blocks the caller, even
        // when the buffer is full.
        viewModelScope.launch { actionFlow.emit(action) }
    }

    // Each field reacts when it gains focus and again, with its last focus event, when it loses focus
    private fun SharedFlow<PersonalInfoEvent>.setupFocusChangedActions() {
        // The errors are read when each event arrives, not captured once, so every focus event
        // sees the current state.
        val validationErrorsAccessor = { uiState.value.validationErrors }

        val genderFocused = action<PersonalInfoEvent.GenderFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val genderBlurred = action<PersonalInfoEvent.GenderFocusChanged>().filterNot { it.hasFocus }
        // The focused stream is shared because it is used twice: directly, and as the source that
        // `latestFrom` pairs blur events with.
        val genderShared = genderFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val birthDateFocused = action<PersonalInfoEvent.BirthDateFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val birthDateBlurred = action<PersonalInfoEvent.BirthDateFocusChanged>().filterNot { it.hasFocus }
        val birthDateShared = birthDateFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val firstNameKanjiFocused = action<PersonalInfoEvent.FirstNameKanjiFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val firstNameKanjiBlurred = action<PersonalInfoEvent.FirstNameKanjiFocusChanged>().filterNot { it.hasFocus }
        val firstNameKanjiShared = firstNameKanjiFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val lastNameKanjiFocused = action<PersonalInfoEvent.LastNameKanjiFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val lastNameKanjiBlurred = action<PersonalInfoEvent.LastNameKanjiFocusChanged>().filterNot { it.hasFocus }
        val lastNameKanjiShared = lastNameKanjiFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val firstNameKatakanaFocused = action<PersonalInfoEvent.FirstNameKatakanaFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val firstNameKatakanaBlurred =
            action<PersonalInfoEvent.FirstNameKatakanaFocusChanged>().filterNot { it.hasFocus }
        val firstNameKatakanaShared =
            firstNameKatakanaFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val lastNameKatakanaFocused = action<PersonalInfoEvent.LastNameKatakanaFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val lastNameKatakanaBlurred =
            action<PersonalInfoEvent.LastNameKatakanaFocusChanged>().filterNot { it.hasFocus }
        val lastNameKatakanaShared =
            lastNameKatakanaFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val postcodeFocused = action<PersonalInfoEvent.PostcodeFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val postcodeBlurred = action<PersonalInfoEvent.PostcodeFocusChanged>().filterNot { it.hasFocus }
        val postcodeShared = postcodeFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val prefectureFocused = action<PersonalInfoEvent.PrefectureFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val prefectureBlurred = action<PersonalInfoEvent.PrefectureFocusChanged>().filterNot { it.hasFocus }
        val prefectureShared = prefectureFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val cityFocused = action<PersonalInfoEvent.CityFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val cityBlurred = action<PersonalInfoEvent.CityFocusChanged>().filterNot { it.hasFocus }
        val cityShared = cityFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        val addressFocused = action<PersonalInfoEvent.AddressFocusChanged>()
            .filter { it.hasFocus }
            .onEach { }
        val addressBlurred = action<PersonalInfoEvent.AddressFocusChanged>().filterNot { it.hasFocus }
        val addressShared = addressFocused.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

        // Every focus gain or loss, in any field, stores the current state with the current
        // validation errors under STATE_KEY.
        merge(
            merge(genderShared, genderBlurred.latestFrom(genderShared))
                .map { validationErrorsAccessor() },
            merge(birthDateShared, birthDateBlurred.latestFrom(birthDateShared))
                .map { validationErrorsAccessor() },
            merge(firstNameKanjiShared, firstNameKanjiBlurred.latestFrom(firstNameKanjiShared))
                .map { validationErrorsAccessor() },
            merge(lastNameKanjiShared, lastNameKanjiBlurred.latestFrom(lastNameKanjiShared))
                .map { validationErrorsAccessor() },
            merge(firstNameKatakanaShared, firstNameKatakanaBlurred.latestFrom(firstNameKatakanaShared))
                .map { validationErrorsAccessor() },
            merge(lastNameKatakanaShared, lastNameKatakanaBlurred.latestFrom(lastNameKatakanaShared))
                .map { validationErrorsAccessor() },
            merge(postcodeShared, postcodeBlurred.latestFrom(postcodeShared))
                .map { validationErrorsAccessor() },
            merge(prefectureShared, prefectureBlurred.latestFrom(prefectureShared))
                .map { validationErrorsAccessor() },
            merge(cityShared, cityBlurred.latestFrom(cityShared))
                .map { validationErrorsAccessor() },
            merge(addressShared, addressBlurred.latestFrom(addressShared))
                .map { validationErrorsAccessor() }
        ).onEach { errors ->
            savedStateHandle[STATE_KEY] = uiState.value.copy(validationErrors = errors)
        }.launchIn(viewModelScope)
    }

    /**
     * A Submit is ignored while the current state has any validation errors. `isSaving` is only
     * ever set to true here and is never reset.
     */
    private fun SharedFlow<PersonalInfoEvent>.setupSubmitAction() = action<PersonalInfoEvent.Submit>()
        .mapNotNull { uiState.value.takeIf { it.validationErrors.isEmpty() } }
        .onEach { isSaving.value = true }
        .launchIn(viewModelScope)

    private fun SharedFlow<PersonalInfoEvent>.setupSearchAddressAction() =
        action<PersonalInfoEvent.SearchAddress>()
            .map { it.postcode }
            .map { postcode -> AddressUseCase.AddressParams(postcode) }
            .onEach { params ->
                cache = params
                addressLoader.load()
            }.launchIn(viewModelScope)

    /**
     * Only a change in the checkbox value is stored, so repeated events with the same value do not
     * rewrite the saved state. The first value always goes through.
     */
    private fun SharedFlow<PersonalInfoEvent>.setupMailDirectAction() =
        action<PersonalInfoEvent.MailDirectChanged>()
            .map { it.isChecked }
            .distinctUntilChanged()
            .onEach { isChecked ->
                savedStateHandle[STATE_KEY] = uiState.value.copy(isMailDirectEnabled = isChecked)
            }
            .launchIn(viewModelScope)

    /**
     * The key carries the fully qualified class name so it cannot collide with other entries in
     * the same SavedStateHandle.
     */
    private companion object {
        // Key under which the UI state survives process death
        const val STATE_KEY = "com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel.state"
    }
}
