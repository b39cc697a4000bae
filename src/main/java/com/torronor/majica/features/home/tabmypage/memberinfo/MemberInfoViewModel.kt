package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import app.memberinfo.RefreshUnsupportedAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.InstagramApi
import usecase.AuthActionUseCase
import com.torronor.majica.core.extensions.*
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.usecase.UpdateMemberUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import loader.LoadSource
import app.loader.Loader
import app.loader.LoaderUiState
import loading.loader
import timber.log.Timber
import app.usecase.MembersInfoUseCase
import app.usecase.ZipCodeUseCase

class MemberInfoViewModel(
    instagramApi: InstagramApi,
    authActionUseCase: AuthActionUseCase,
    val updateMemberUseCase: UpdateMemberUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val repository: ZipCodeUseCase,
    private val membersInfoUseCase: MembersInfoUseCase
) : BaseViewModel() {
    /**
     * Written just before each address load and read inside the loader source, which may run on
     * another thread. The loader fails with IllegalStateException if it runs before any
     * SearchAddress event has set this.
     */
    @Volatile
    var activeLoadJob: ZipCodeUseCase.ZipCodeParams? = null
    var lastPostcode: String = ""
    var lastAddress: String = ""

    // Closed together with the view model by the base class
    val actionChannel = Channel<MemberInfoEvent>(Channel.UNLIMITED).also { closeables.add(it) }

    /**
     * Unsynchronized lazy, so it must be first touched from one thread only. The search action,
     * which reaches it through viewModelScope, is its only shown caller.
     */
    val addressLoader: Loader<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>> by lazy(LazyThreadSafetyMode.NONE) {
        loader(
            viewModelScope,
            LoadSource.Suspending {
                // Addresses for the postcode of the latest search
                val params = checkNotNull(activeLoadJob)
                // The postcode is read when the load runs, not when the search was made. A
                // member-info fetch that finishes in between pairs these results with that fetch's
                // postcode instead.
                Pair(ArrayList(repository(params)), lastPostcode)
            },
            RefreshUnsupportedAction,
            LoaderUiState(false, null, false, null),
        )
    }

    /**
     * With no replay, an event emitted while nothing collects is dropped. The 64 extra slots let
     * emit return without waiting for slow collectors.
     */
    val actions = MutableSharedFlow<MemberInfoEvent>(extraBufferCapacity = 64)
    val isSubmitting = MutableStateFlow(false)
    private val _state: MutableStateFlow<MemberInfoUiState>
    val isSearchingAddress: MutableStateFlow<Boolean>
    val uiStateFlow: StateFlow<MemberInfoUiState>

    /**
     * The order matters here. _state and uiStateFlow must be assigned before the setup calls
     * below, which read both.
     */
    init {
        // Initialize with saved state if available, else default
        val initialState =
            savedStateHandle.get<MemberInfoUiState>(KEY_STATE)?.copy(isLoading = false)
                ?: MemberInfoUiState.empty
        _state =
            MutableStateFlow(initialState).apply {
                // Both this and uiStateFlow write under KEY_STATE. The value restored is whichever
                // of the two emitted last.
                onEach { state ->
                    savedStateHandle[KEY_STATE] = state
                }.launchIn(viewModelScope)
            }
        isSearchingAddress = MutableStateFlow(false)

        val genderFlow =
            actions
                .action<MemberInfoEvent.MemberInfoGenderChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    // combine emits nothing until every source has emitted once. Seeding with the
                    // restored value gives a first state before any typing.
                    emit(initialState.mGenderText)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val firstNameKanjiFlow =
            actions
                .action<MemberInfoEvent.FirstNameChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mFirstName)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val lastNameKanjiFlow =
            actions
                .action<MemberInfoEvent.LastNameChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mLastName)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val firstNameKatakanaFlow =
            actions
                .action<MemberInfoEvent.FirstNameKaChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mFirstNameKa)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val lastNameKatakanaFlow =
            actions
                .action<MemberInfoEvent.LastNameKaChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mLastNameKa)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val postcodeFlow =
            actions
                .action<MemberInfoEvent.PostcodeFieldChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mPostcode)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val prefectureFlow =
            actions
                .action<MemberInfoEvent.PrefectureFieldChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mPrefecture)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val cityFlow =
            actions
                .action<MemberInfoEvent.CityFieldChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mCity)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val addressFlow =
            actions
                .action<MemberInfoEvent.AddressFieldChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mAddress)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val birthdayFlow =
            actions
                .action<MemberInfoEvent.BirthdateFieldChanged>()
                .map { action ->
                    action.value
                }.onStart {
                    emit(initialState.mBirthdate)
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        // Fields are trimmed before comparison. For example, "Taro" followed by "Taro " yields no
        // new state, and the stored text never has outer spaces. Eagerly plus initialState means
        // value is readable at once from init onward.
        uiStateFlow =
            combineFlows(
                genderFlow.map { it.trim() }
                    .distinctUntilChanged(),
                firstNameKanjiFlow.map { it.trim() }
                    .distinctUntilChanged(),
                lastNameKanjiFlow.map { it.trim() }
                    .distinctUntilChanged()
                    .distinctUntilChanged(),
                firstNameKatakanaFlow.map { it.trim() }
                    .distinctUntilChanged(),
                lastNameKatakanaFlow.map { it.trim() }
                    .distinctUntilChanged(),
                postcodeFlow.map { it.trim() }
                    .distinctUntilChanged(),
                prefectureFlow.map { it.trim() }
                    .distinctUntilChanged(),
                cityFlow.map { it.trim() }
                    .distinctUntilChanged(),
                addressFlow.map { it.trim() }
                    .distinctUntilChanged(),
                birthdayFlow.map { it.trim() }
                    .distinctUntilChanged(),
                isSearchingAddress,
                isSubmitting,
            ) { mGenderText: String,
                mFirstName: String,
                mLastName: String,
                mFirstNameKa: String,
                mLastNameKa: String,
                mPostcode: String,
                mPrefecture: String,
                mCity: String,
                mAddress: String,
                mBirthdate: String,
                isSearchingAddress: Boolean,
                isSubmitting: Boolean ->
                MemberInfoUiState(
                    isLoading = isSubmitting,
                    mGenderText = mGenderText,
                    mFirstName = mFirstName,
                    mLastName = mLastName,
                    mFirstNameKa = mFirstNameKa,
                    mLastNameKa = mLastNameKa,
                    mPostcode = mPostcode,
                    mPrefecture = mPrefecture,
                    mCity = mCity,
                    mAddress = mAddress,
                    mBirthdate = mBirthdate,
                    isSearchingAddress = isSearchingAddress,
                )
            }.onEach { state ->
                savedStateHandle[KEY_STATE] = state
            }.stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

        setupFocusChangedActions()
        setupSubmitAction()
        setupSearchAddressAction()
        getUserAuthInfo()
    }

    override fun onClear() {
        super.onClear()
        clearAll()
    }

    fun clearAll() {
        Timber.tag(logTag)
        Timber.d("clearAll $this")
    }

    // A field is validated when it loses focus, and on every later change of its value
    private fun setupFocusChangedActions() {
        // This reads the combined state at the moment of the event, so the field's newest text
        // must already be in it.
        val validationErrorsAccessor = { field: MemberInfoEvent.Field ->
            uiStateFlow.value.validate(field)
        }

        // Each blur flow is shared because it is collected twice: once as a trigger and once as
        // the gate for skipUntil.
        val firstNameBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.FirstName }
                .onEach {
                    // Lets a pending value change of the field be collected first
                    yield()
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        // Empty values are dropped, so clearing a field does not revalidate it through this path.
        // Only the next blur does.
        val firstNameChanges =
            actions
                .action<MemberInfoEvent.FirstNameChanged>()
                .filterNot { it.value.isEmpty() }

        val lastNameBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.LastName }
                .onEach {
                    yield()
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val lastNameChanges =
            actions
                .action<MemberInfoEvent.LastNameChanged>()
                .filterNot { it.value.isEmpty() }

        val firstNameKaBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.FirstNameKa }
                .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val firstNameKaChanges =
            actions
                .action<MemberInfoEvent.FirstNameKaChanged>()
                .filterNot { it.value.isEmpty() }

        val lastNameKaBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.LastNameKa }
                .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val lastNameKaChanges =
            actions
                .action<MemberInfoEvent.LastNameKaChanged>()
                .filterNot { it.value.isEmpty() }

        val postcodeBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.Postcode }
                .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val postcodeChanges =
            actions
                .action<MemberInfoEvent.PostcodeFieldChanged>()
                .filterNot { it.value.isEmpty() }

        val prefectureBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.Prefecture }
                .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val prefectureChanges =
            actions
                .action<MemberInfoEvent.PrefectureFieldChanged>()
                .filterNot { it.value.isEmpty() }

        val cityBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.City }
                .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val cityChanges =
            actions
                .action<MemberInfoEvent.CityFieldChanged>()
                .filterNot { it.value.isEmpty() }

        val addressBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.AddressLine }
                .onEach {
                    yield()
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val addressChanges =
            actions
                .action<MemberInfoEvent.AddressFieldChanged>()
                .filterNot { it.value.isEmpty() }

        val birthdateBlur =
            actions
                .action<MemberInfoEvent.FieldFocusChanged>()
                .filter { !it.isFocused && it.field == MemberInfoEvent.Field.Birthdate }
                .onEach {
                    yield()
                }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
        val birthdateChanges =
            actions
                .action<MemberInfoEvent.BirthdateFieldChanged>()
                .filterNot { it.value.isEmpty() }

        // For each field, edits count only after its first blur. Typing before the first blur
        // shows no errors, while every non-empty edit after it revalidates. Each emission replaces
        // validationErrors with the result for the one field just checked.
        merge(
            merge(firstNameBlur, firstNameChanges.skipUntil(firstNameBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.FirstName) },
            merge(lastNameBlur, lastNameChanges.skipUntil(lastNameBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.LastName) },
            merge(firstNameKaBlur, firstNameKaChanges.skipUntil(firstNameKaBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.FirstNameKa) },
            merge(lastNameKaBlur, lastNameKaChanges.skipUntil(lastNameKaBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.LastNameKa) },
            merge(postcodeBlur, postcodeChanges.skipUntil(postcodeBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.Postcode) },
            merge(prefectureBlur, prefectureChanges.skipUntil(prefectureBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.Prefecture) },
            merge(cityBlur, cityChanges.skipUntil(cityBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.City) },
            merge(addressBlur, addressChanges.skipUntil(addressBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.AddressLine) },
            merge(birthdateBlur, birthdateChanges.skipUntil(birthdateBlur))
                .map { validationErrorsAccessor(MemberInfoEvent.Field.Birthdate) },
        ).onEach { errors ->
            _state.update { it.copy(validationErrors = errors) }
        }.launchIn(viewModelScope)
    }

    /**
     * The snapshot submitted is uiStateFlow.value at the moment the submit event is handled.
     */
    private fun setupSubmitAction() {
        actions
            .action<MemberInfoEvent.Submit>()
            .mapAsync {
                // The flag is raised before the use case runs. uiStateFlow mirrors it as
                // isLoading.
                isSubmitting.value = true
                updateMemberUseCase(uiStateFlow.value)
            }.onEach {
                // The flag is lowered once a result is emitted.
                isSubmitting.value = false
            }.launchIn(viewModelScope)
    }

    private fun setupSearchAddressAction() {
        actions
            .action<MemberInfoEvent.SearchAddress>()
            .map { event ->
                lastPostcode = event.zipCode
                ZipCodeUseCase.ZipCodeParams(event.zipCode)
            }.onEach { params ->
                activeLoadJob = params
                // activeLoadJob must be set before load(), because the loader source reads it with
                // checkNotNull.
                addressLoader.load()
            }.launchIn(viewModelScope)
    }

    /**
     * The fetched postcode overwrites the one from the last search. The next address load returns
     * it alongside the results.
     */
    private fun getUserAuthInfo() {
        actions
            .action<MemberInfoEvent.GetUserAuthInfo>()
            .map { it.memberId }
            .mapAsync { memberId ->
                membersInfoUseCase(memberId)
            }.onEach { memberInfo ->
                lastPostcode = memberInfo.postcode
                lastAddress = memberInfo.address
            }.launchIn(viewModelScope)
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

    companion object {
        /**
         * The full class name in the key keeps it from clashing with other entries in the same
         * SavedStateHandle.
         */
        private const val KEY_STATE = "com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoViewModel.state"
    }
}
