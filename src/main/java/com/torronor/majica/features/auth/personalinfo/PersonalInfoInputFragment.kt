/*
 * Collects a person's kanji and katakana names, gender, birth date, postal code and address for
 * registration, and keeps the on-screen fields and PersonalInfoViewModel in step. bindData hands
 * the view model's action channel, ui state and address loader flows to helper objects while the
 * view is at least STARTED. setupViews fills the fields from the current ui state, attaches
 * watchers and listeners that report edits and focus as PersonalInfoEvent values, and routes the
 * gender, birth date and prefecture pickers through unlimited channels. Member info from the
 * navigation args is copied in once, guarded by a flag that onCreate and onSaveInstanceState carry
 * across recreation, and address results from another screen arrive through a fragment result and
 * go through applyAddress.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import navigator.AuthNavigator
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.AddressUi
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PersonalInfoInputBinding
import app.mapping.GenderLabels
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation.NavigationConfiguration
import app.personalinfo.model.AddressFocusListener
import app.personalinfo.model.FieldClickListener
import app.personalinfo.model.FirstNameKanjiTextWatcher
import app.personalinfo.model.FirstNameKatakanaTextWatcher
import app.personalinfo.model.HiltFragment
import app.personalinfo.model.LastNameKanjiTextWatcher
import app.personalinfo.model.LastNameKatakanaTextWatcher
import app.personalinfo.model.MunicipalityTextWatcher
import app.personalinfo.model.NameFocusListener
import app.personalinfo.model.PersonalInfoEvent
import app.personalinfo.model.PersonalInfoInputFragmentArgs
import app.memberinfo.PostalCodeFormattingTextWatcher
import app.personalinfo.model.PostalCodeTextWatcher
import app.personalinfo.model.SearchAddressClickListener
import app.personalinfo.model.FirstNameTextWatcher
import app.shared.PostalCodeFormatter
import app.util2.setOnDoneListener

@AndroidEntryPoint
class PersonalInfoInputFragment :
    HiltFragment(R.layout.fragment_personal_info_input) {
    /**
     * Hilt injects this lateinit field when the fragment attaches, and navigationManager returns
     * it, so reading navigationManager before attachment throws.
     */
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Set in setupViews to detach the postal code formatting watcher from that view's EditText;
     * onDestroyView invokes it and then clears it, so no watcher from an old view stays referenced
     * here.
     */
    var postalCodeCleanup: (() -> Unit)? = null

    /**
     * Guards the one-time copy of args.memberInfo in setupViews; without it, each new view, for
     * example after returning from the back stack, would overwrite the user's edits with the args
     * again.
     */
    private var memberInfoApplied = false
    val binding: PersonalInfoInputBinding by
        FragmentViewBindingDelegate(this, PersonalInfoInputBinding::class.java, null)
    val viewModel: PersonalInfoViewModel by viewModels()

    /**
     * Unsynchronized lazy that reads the navigation arguments on first access and caches the
     * PersonalInfoArgs they wrap.
     */
    val args: PersonalInfoArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<PersonalInfoInputFragmentArgs>().value.args
    }
    val authViewModel: AuthViewModel by authViewModelLazy

    val authNavigator: AuthNavigator by authNavigatorLazy()

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    /**
     * Matches one character that is not a decimal digit, so replacing its matches with "" turns
     * "123-4567" into "1234567".
     */
    val nonDigitRegex = Regex("\\D")

    // Click signals of the picker fields, consumed as flows in setupViews
    val dateOfBirthChannel = Channel<Unit>(Channel.UNLIMITED)
    val genderChannel = Channel<Unit>(Channel.UNLIMITED)
    val prefectureChannel = Channel<Unit>(Channel.UNLIMITED)

    /**
     * Formats as a four-digit year, two-digit month and two-digit day separated by slashes, using
     * the first locale of the current configuration. It is lazy because requireContext throws
     * before the fragment is attached, and its first use comes in setupViews.
     */
    val yyyyMMddFormatter: DateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern(
            "yyyy/MM/dd",
            requireContext().resources.configuration.locales.get(0)
        )
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * The four flows are collected only while the view lifecycle is at least STARTED, and a new
     * helper object is built for each item. The action channel goes through receiveAsFlow, so each
     * action is delivered once and is not replayed when collection restarts, whereas uiState,
     * which also exposes a current value, is collected again from its current state.
     */
    override fun bindData() {
        viewModel.actionChannel.receiveAsFlow().collectInViewLifecycle(this, Lifecycle.State.STARTED) {
            ValidationEventEmitter(this).emit(it)
        }
        viewModel.uiState.collectInViewLifecycle(this, Lifecycle.State.STARTED) {
            UiStateLifecycleEmitter(this).emit(it)
        }
        viewModel.addressLoader.state.collectInViewLifecycle(this, Lifecycle.State.STARTED) {
            ViewLifecycleStateCollector(this).emit(it)
        }
        viewModel.addressLoader.eventFlow.collectInViewLifecycle(this, Lifecycle.State.STARTED) {
            ViewLifecycleAddressSelectionCollector(this).emit(it)
        }
    }

    /**
     * Rebuilt on every read, from the nav controller found for this fragment and the auth app bar
     * configuration; the string names this screen.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "PersonalInfoInputFragment",
            null,
            null
        )

    /**
     * The order of steps matters here. Fields are filled from the ui state before any watcher is
     * attached, so restoring text does not echo change events back to the view model. Member info
     * is applied last, after the watchers are in place, so its setText calls reach the watchers as
     * well as the explicit events sent alongside them.
     */
    override fun setupViews() {
        with(binding.layoutHeader) {
            toolbar.title = getString(R.string.auth_personal_info_title)
        }

        (requireActivity() as AppCompatActivity).apply {
            // The activity's action bar is now this view's toolbar, so it is replaced each time
            // setupViews runs.
            // The theme's window action bar stays when there is one (setSupportActionBar throws over it).
            try {
                setSupportActionBar(binding.layoutHeader.toolbar)
            } catch (e: IllegalStateException) {
            }
            // This empty callback is tied to the view lifecycle, so system back presses do nothing
            // while this view exists, and the callback is removed when the view is destroyed.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        }

        // isCardLess is nullable, and null is tracked as the regular registration screen.
        if (args.isCardLess == true) {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MCL_REG_PERINFO)
        } else {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_PERINFO)
        }

        // A single snapshot read; later ui states reach the screen through the collectors in
        // bindData, not through these setText calls.
        val currentUiState = viewModel.uiState.value

        // A null gender or birthdate leaves that field with whatever text it was inflated with.
        currentUiState.gender?.let { gender ->
            binding.textInputLayoutGender.editText!!.setText(
                GenderLabels.getGenderLabel(gender, requireContext())
            )
        }

        currentUiState.birthdate?.let { birthdate ->
            binding.textInputLayoutDateOfBirth.editText!!.setText(
                yyyyMMddFormatter.format(birthdate)
            )
        }

        with(binding) {
            textInputLayoutLastNameKanji.editText!!.setText(
                currentUiState.lastNameKanji
            )
            textInputLayoutFirstNameKanji.editText!!.setText(
                currentUiState.firstNameKanji
            )
            textInputLayoutLastNameKatakana.editText!!.setText(
                currentUiState.lastNameKatakana
            )
            textInputLayoutFirstNameKatakana.editText!!.setText(
                currentUiState.firstNameKatakana
            )
            // A null postcode passes null to setText, which shows empty text; otherwise the stored
            // value is shown through PostalCodeFormatter.
            textInputLayoutPostalCode.editText!!.setText(
                currentUiState.postcode?.let { postcode ->
                    PostalCodeFormatter.formatPostalCode(postcode)
                }
            )
            textInputLayoutPrefecture.editText!!.setText(
                currentUiState.prefecture
            )
            textInputLayoutMunicipality.editText!!.setText(
                currentUiState.city
            )
            textInputLayoutAddressRoomNumber.editText!!.setText(
                currentUiState.address
            )
        }

        with(binding) {
            val targetedTextInputLayout = textInputLayoutGender
            // The channel is a fragment field, so it outlives the view, while this collector runs
            // in the view lifecycle scope. Signals sent while no collector exists stay buffered
            // (capacity is unlimited) and are handled once setupViews runs again. receiveAsFlow
            // hands each signal to only one collector.
            // Each signal shows the gender choice; a tap while it is open is ignored. The choice
            // (or its cancel) goes to the field and the view model.
            genderChannel.receiveAsFlow()
                .flatMapFirst { ShowGenderDialogAction(this@PersonalInfoInputFragment)(it) }
                .onEach { SetupGenderValue(targetedTextInputLayout, this@PersonalInfoInputFragment)(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The gender layout and its inner EditText share one listener built with 0, so a tap
            // on either region goes to the same handler.
            val clickListener = SearchAddressClickListener(this@PersonalInfoInputFragment, 0)
            targetedTextInputLayout.setOnClickListener(clickListener)
            targetedTextInputLayout.editText!!.setOnClickListener(clickListener)
        }

        with(binding) {
            val targetedTextInputLayout = textInputLayoutDateOfBirth
            // Same arrangement as gender: flatMapFirst drops signals while the dialog is open, and
            // each result goes to SetupDateOfBirthValue for this field.
            dateOfBirthChannel.receiveAsFlow()
                .flatMapFirst { ShowDateOfBirthDialogAction(this@PersonalInfoInputFragment)(it) }
                .onEach { SetupDateOfBirthValue(targetedTextInputLayout, this@PersonalInfoInputFragment)(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The prefecture field uses the same listener class with 1.
            val clickListener = FieldClickListener(this@PersonalInfoInputFragment, 0)
            targetedTextInputLayout.setOnClickListener(clickListener)
            targetedTextInputLayout.editText!!.setOnClickListener(clickListener)
        }

        with(binding) {
            // These blocks use a safe call on editText, so a layout without an EditText is skipped
            // rather than throwing. Each text field gets a watcher for edits, a done action that
            // reports FocusChanged(true), and a focus listener.
            textInputLayoutLastNameKanji.editText?.let { etLastNameKanji ->
                etLastNameKanji.addTextChangedListener(
                    LastNameKanjiTextWatcher(this@PersonalInfoInputFragment)
                )
                etLastNameKanji.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.LastNameKanjiFocusChanged(true))
                }
                // The index passed differs per field: 2 here, 1 for the first kanji name and 0 for
                // the first katakana name. The last katakana name uses AddressFocusListener with
                // 1.
                etLastNameKanji.onFocusChangeListener =
                    NameFocusListener(etLastNameKanji, this@PersonalInfoInputFragment, 2)
            }

            textInputLayoutFirstNameKanji.editText?.let { etFirstNameKanji ->
                etFirstNameKanji.addTextChangedListener(
                    FirstNameKanjiTextWatcher(this@PersonalInfoInputFragment)
                )
                etFirstNameKanji.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.FirstNameKanjiFocusChanged(true))
                }
                etFirstNameKanji.onFocusChangeListener =
                    NameFocusListener(etFirstNameKanji, this@PersonalInfoInputFragment, 1)
            }

            textInputLayoutLastNameKatakana.editText?.let { etLastNameKatakana ->
                etLastNameKatakana.addTextChangedListener(
                    LastNameKatakanaTextWatcher(this@PersonalInfoInputFragment)
                )
                etLastNameKatakana.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.LastNameKatakanaFocusChanged(true))
                }
                etLastNameKatakana.onFocusChangeListener =
                    AddressFocusListener(etLastNameKatakana, this@PersonalInfoInputFragment, 1)
            }

            textInputLayoutFirstNameKatakana.editText?.let { etFirstNameKatakana ->
                etFirstNameKatakana.addTextChangedListener(
                    FirstNameKatakanaTextWatcher(this@PersonalInfoInputFragment)
                )
                etFirstNameKatakana.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.FirstNameKatakanaFocusChanged(true))
                }
                etFirstNameKatakana.onFocusChangeListener =
                    NameFocusListener(etFirstNameKatakana, this@PersonalInfoInputFragment, 0)
            }

            textInputLayoutPostalCode.editText?.let { etPostCode ->
                etPostCode.transformationMethod = null
                etPostCode.addTextChangedListener(
                    PostalCodeTextWatcher(this@PersonalInfoInputFragment)
                )
                etPostCode.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.PostCodeFocusChanged(true))
                }
                etPostCode.onFocusChangeListener =
                    AddressFocusListener(etPostCode, this@PersonalInfoInputFragment, 2)
                // Two watchers sit on this field: PostalCodeTextWatcher, added first, and this
                // formatting watcher, added second. The lambda keeps the formatting watcher's
                // reference so onDestroyView can remove it.
                val cleanup = PostalCodeFormattingTextWatcher(etPostCode)
                postalCodeCleanup = {
                    etPostCode.removeTextChangedListener(cleanup)
                }
                etPostCode.addTextChangedListener(cleanup)
            }
        }

        with(binding) {
            // Same pattern as gender and birth date; a new PrefectureValueHandler is built for
            // each chosen value.
            prefectureChannel.receiveAsFlow()
                .flatMapFirst { ShowPrefectureDialogAction(this@PersonalInfoInputFragment)(it) }
                .onEach { PrefectureValueHandler(textInputLayoutPrefecture, this@PersonalInfoInputFragment).onPrefectureValue(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            val clickListener = FieldClickListener(this@PersonalInfoInputFragment, 1)
            textInputLayoutPrefecture.setOnClickListener(clickListener)
            textInputLayoutPrefecture.editText!!.setOnClickListener(clickListener)
        }

        with(binding) {
            textInputLayoutMunicipality.editText?.let { cityEt ->
                cityEt.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.CityFocusChanged(true))
                }
                cityEt.addTextChangedListener(
                    MunicipalityTextWatcher(this@PersonalInfoInputFragment)
                )
                cityEt.onFocusChangeListener =
                    AddressFocusListener(cityEt, this@PersonalInfoInputFragment, 0)
            }

            textInputLayoutAddressRoomNumber.editText?.let { addressRoomEt ->
                addressRoomEt.setOnDoneListener {
                    viewModel.onEvent(PersonalInfoEvent.AddressFocusChanged(true))
                }
                addressRoomEt.addTextChangedListener(
                    FirstNameTextWatcher(this@PersonalInfoInputFragment)
                )
                addressRoomEt.onFocusChangeListener =
                    AddressFocusListener(addressRoomEt, this@PersonalInfoInputFragment, 3)
            }
        }

        // Clicks are throttled and send only PersonalInfoEvent.Empty.INSTANCE; the field values
        // already reach the view model through the watchers and events wired above.
        binding.buttonNext.setThrottledClickListener { viewModel.onEvent(PersonalInfoEvent.Empty.INSTANCE) }

        binding.buttonSearchAddress.setOnClickListener(SearchAddressClickListener(this, 1))

        // Registered against viewLifecycleOwner, so it is replaced each time setupViews runs and
        // removed with the view. A bundle without an AddressUi under the address key yields null,
        // and nothing is applied.
        parentFragmentManager.setFragmentResultListener(
            "com.torronor.majica.features.auth.navigator.FragmentResultsKeys.request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelable<AddressUi>(
                "com.torronor.majica.features.auth.navigator.FragmentResultsKeys.address"
            )?.let(::applyAddress)
        }

        binding.radio.radioGroupChangeListener = DirectMailRadioListener(this)

        // takeIf makes this run only while the flag is false, and the flag is set before any
        // setText call. Each field then follows the same steps: set the text, send its Changed
        // event, then send FocusChanged(true). orEmpty turns a null name or address into "".
        args.memberInfo?.takeIf { !memberInfoApplied }?.let { memberInfo ->
            memberInfoApplied = true
            binding.textInputLayoutLastNameKanji.editText!!.setText(memberInfo.lastName)
            viewModel.onEvent(PersonalInfoEvent.LastNameKanjiChanged(memberInfo.lastName.orEmpty()))
            viewModel.onEvent(PersonalInfoEvent.LastNameKanjiFocusChanged(true))

            binding.textInputLayoutFirstNameKanji.editText!!.setText(memberInfo.firstName)
            viewModel.onEvent(PersonalInfoEvent.FirstNameKanjiChanged(memberInfo.firstName.orEmpty()))
            viewModel.onEvent(PersonalInfoEvent.FirstNameKanjiFocusChanged(true))

            binding.textInputLayoutLastNameKatakana.editText!!.setText(memberInfo.lastNameKana)
            viewModel.onEvent(
                PersonalInfoEvent.LastNameKatakanaChanged(memberInfo.lastNameKana.orEmpty())
            )
            viewModel.onEvent(PersonalInfoEvent.LastNameKatakanaFocusChanged(true))

            binding.textInputLayoutFirstNameKatakana.editText!!.setText(memberInfo.firstNameKana)
            viewModel.onEvent(
                PersonalInfoEvent.FirstNameKatakanaChanged(memberInfo.firstNameKana.orEmpty())
            )
            viewModel.onEvent(PersonalInfoEvent.FirstNameKatakanaFocusChanged(true))

            // The two parts are joined with no separator, e.g. "123" and "4567" give "1234567".
            val postcode = "${memberInfo.zipCode1}${memberInfo.zipCode2}"
            binding.textInputLayoutPostalCode.editText!!.setText(postcode)
            viewModel.onEvent(PersonalInfoEvent.PostCodeChanged(postcode))
            viewModel.onEvent(PersonalInfoEvent.PostCodeFocusChanged(true))

            binding.textInputLayoutPrefecture.editText!!.setText(memberInfo.prefName)
            viewModel.onEvent(PersonalInfoEvent.PrefectureChanged(memberInfo.prefName))
            viewModel.onEvent(PersonalInfoEvent.PrefectureFocusChanged(true))

            binding.textInputLayoutMunicipality.editText!!.setText(memberInfo.city)
            viewModel.onEvent(PersonalInfoEvent.CityChanged(memberInfo.city.orEmpty()))
            viewModel.onEvent(PersonalInfoEvent.CityFocusChanged(true))

            binding.textInputLayoutAddressRoomNumber.editText!!.setText(memberInfo.town)
            viewModel.onEvent(PersonalInfoEvent.AddressChanged(memberInfo.town.orEmpty()))
            viewModel.onEvent(PersonalInfoEvent.AddressFocusChanged(true))

            binding.textInputLayoutGender.editText!!.setText(
                memberInfo.sex?.let { sex -> GenderLabels.getGenderLabel(sex, requireContext()) }
            )
            viewModel.onEvent(PersonalInfoEvent.GenderChanged(memberInfo.sex))
            viewModel.onEvent(PersonalInfoEvent.GenderFocusChanged(true))

            // A null birthday yields null text, so the field shows empty, and DateChanged receives
            // null.
            binding.textInputLayoutDateOfBirth.editText!!.setText(memberInfo.birthday?.format(yyyyMMddFormatter))
            viewModel.onEvent(PersonalInfoEvent.DateChanged(memberInfo.birthday))
            viewModel.onEvent(PersonalInfoEvent.DateFocusChanged(true))
        }

    }

    /**
     * Shows [errorMessage] in the error dialog; only its close button dismisses it.
     */
    fun bindViewModelErrorAction(errorMessage: String) {
        showErrorAlertDialog(ErrorMessageDialog(errorMessage, this))
    }

    /**
     * The prefecture field takes ui.pref, and the municipality field takes city and address joined
     * with no separator, e.g. "A" and "B" give "AB". The room-number field is left unchanged.
     * Watchers are attached by now, so these setText calls also reach them.
     */
    fun applyAddress(ui: AddressUi) {
        binding.textInputLayoutPrefecture.editText!!.setText(
            ui.pref
        )
        // Each changed value is followed by FocusChanged(true), the same event pair that
        // setupViews sends when it applies member info.
        viewModel.onEvent(PersonalInfoEvent.PrefectureChanged(ui.pref))
        viewModel.onEvent(PersonalInfoEvent.PrefectureFocusChanged(true))

        val combinedCity = "${ui.city}${ui.address}"
        binding.textInputLayoutMunicipality.editText!!.setText(combinedCity)
        viewModel.onEvent(PersonalInfoEvent.CityChanged(combinedCity))
        viewModel.onEvent(PersonalInfoEvent.CityFocusChanged(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved bundle (first creation), or no stored value, the comparison with true
        // gives false.
        memberInfoApplied = savedInstanceState?.getBoolean("memberInfoApplied") == true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads, so member info is not applied again
        // after the process or activity is recreated.
        outState.putBoolean("memberInfoApplied", memberInfoApplied)
    }

    /**
     * The formatting watcher is removed first. Then each of the ten fields is reported unfocused,
     * so the view model does not keep a field marked as focused once its view is gone.
     * memberInfoApplied is not reset here, so the next view does not reapply the args.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        postalCodeCleanup?.invoke()
        postalCodeCleanup = null
        listOf(
            PersonalInfoEvent.GenderFocusChanged(false),
            PersonalInfoEvent.DateFocusChanged(false),
            PersonalInfoEvent.FirstNameKanjiFocusChanged(false),
            PersonalInfoEvent.LastNameKanjiFocusChanged(false),
            PersonalInfoEvent.FirstNameKatakanaFocusChanged(false),
            PersonalInfoEvent.LastNameKatakanaFocusChanged(false),
            PersonalInfoEvent.PostCodeFocusChanged(false),
            PersonalInfoEvent.PrefectureFocusChanged(false),
            PersonalInfoEvent.CityFocusChanged(false),
            PersonalInfoEvent.AddressFocusChanged(false)
        ).forEach { viewModel.onEvent(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment itself is destroyed, not on every view teardown, and clears
        // authPersonalInformation on the AuthViewModel obtained through authViewModelLazy.
        authViewModel.authPersonalInformation = null
    }
}
