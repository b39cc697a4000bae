/*
 * Shows a member's profile in an editable form, feeds each edit back to the view model, and opens
 * the gender and prefecture pickers on tap. onCreate asks the view model for auth info when the
 * navigation args carry a token. bindViewModel starts the view-scoped collectors of the view
 * model's streams. setupViews fills the fields from a single read of the current UI state and
 * attaches the listeners. The fragment also fills the address from a fragment result.
 * onDestroyView removes the postal code formatter, closes any open dialog and reports every field
 * as unfocused.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain2.model.Gender
import app.ui.binding2.FragmentMemberInfoBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.security.phone.AppHelpers.setEditorActionListeners
import app.shared.PostalCodeFormatter
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import popup.PopupClickHandler
import app.memberinfo.PostalCodeFormattingTextWatcher
import app.memberinfo.HiltFragmentBase
import app.memberinfo.ButtonClickListener
import app.memberinfo.AddressFocusListener
import app.memberinfo.MemberInfoTextWatcher
import app.memberinfo.NicknameWatcher
import app.memberinfo.EmailWatcher
import app.memberinfo.PhoneWatcher
import app.memberinfo.BirthdayWatcher
import app.memberinfo.AddressWatcher
import app.memberinfo.PostalCodeWatcher
import app.memberinfo.FocusValidationListener
import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoFragmentArgs
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MemberInfoFragment : HiltFragmentBase(R.layout.fragment_member_info) {
    val binding by FragmentViewBindingDelegate(this, FragmentMemberInfoBinding::class.java, null)

    val viewModel: MemberInfoViewModel by viewModels()

    private var postalCodeCleanup: (() -> Unit)? = null
    val nonDigitRegex = Regex("\\D")

    /**
     * Unlimited buffers mean a send never suspends or drops. Each value is read by only one
     * collector. The main signal is the prefecture field's tap, the sub signal the gender field's.
     */
    val mainClickSignal = Channel<Unit>(Channel.UNLIMITED)

    /**
     * Both channels are fragment fields, so they outlive the view. Taps sent while no view-scoped
     * collector runs stay buffered and reach the collector that setupViews starts for the next
     * view.
     */
    val subClickSignal = Channel<Unit>(Channel.UNLIMITED)

    /** A tap on the prefecture field (from its click listener). */
    fun signalMainClick() {
        mainClickSignal.trySend(Unit)
    }

    /** A tap on the gender field (from its click listener). */
    fun signalSubClick() {
        subClickSignal.trySend(Unit)
    }

    /**
     * Read on first access only. A null args object or a null token means onCreate dispatches
     * nothing.
     */
    private val memberInfoArgs: UpdateMemberInfoArgs? by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<MemberInfoFragmentArgs>().value.args
    }

    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing, and no dialog outlives the
     * view it belongs to.
     */
    var genderDialog: AlertDialog? = null
    var prefectureDialog: AlertDialog? = null

    @Inject
    lateinit var screenTracker: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    /**
     * Calls requireContext, so the first access must come while the fragment is attached. It uses
     * the first locale of the configuration and gives a four-digit year, two-digit month and
     * two-digit day joined by slashes.
     */
    val yyyyMMddFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("yyyy/MM/dd", requireContext().resources.configuration.locales[0])
    }

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Returns the injected manager. Hilt injects fragments in onAttach, so reading this earlier
     * throws an uninitialized lateinit error.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The block runs once the fragment's lifecycle reaches at least CREATED, and only when
        // both the args and their auth token are non-null.
        lifecycleScope.launchWhenCreated {
            memberInfoArgs?.authToken?.let {
                viewModel.dispatch(MemberInfoEvent.GetUserAuthInfo(it))
            }

        }
    }

    /**
     * Built anew on each read and reads the toolbar from binding, so it is only valid while the
     * view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            findNavController(),
            MainNavigationManager.APPBAR_CONFIGURATION,
            "MemberInfoFragment",
            binding.layoutHeader.toolbar,
            null
        )

    /**
     * Each stream gets its own coroutine because a collect suspends; collectors placed one after
     * another in one coroutine would never reach the next stream. All four run in the view
     * lifecycle scope and are cancelled with the view.
     */
    override fun bindViewModel() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            MemberInfoEventRepeater(owner, Lifecycle.State.STARTED, viewModel.actionChannel.receiveAsFlow(), this@MemberInfoFragment)
                .collectEvents()
        }
        owner.lifecycleScope.launch {
            collectStateInLifecycle(owner, Lifecycle.State.STARTED, viewModel.uiState)
        }
        owner.lifecycleScope.launch {
            collectEmitterInLifecycle(owner, Lifecycle.State.STARTED, viewModel.loader.state)
        }
        owner.lifecycleScope.launch {
            collectSelectionInLifecycle(owner, Lifecycle.State.STARTED, viewModel.loader.eventFlow)
        }
    }

    override fun setupViews() = binding.run {
        // The state value is read once here, not observed. Later state changes do not rewrite
        // these fields through this block.
        viewModel.uiState.value.let { uiState ->
            uiState.gender?.let {
                // The gender field is left untouched when the state has no gender.
                textInputLayoutGender.editText?.setText(getGenderLabel(it, this@MemberInfoFragment))
            }
            textInputLayoutLastNameKanji.editText?.setText(uiState.lastNameKanji)
            textInputLayoutFirstNameKanji.editText?.setText(uiState.firstNameKanji)
            textInputLayoutLastNameKatakana.editText?.setText(uiState.lastNameKatakana)
            textInputLayoutFirstNameKatakana.editText?.setText(uiState.firstNameKatakana)
            // A null postcode skips the formatter and passes null to setText, which shows an empty
            // field.
            textInputLayoutPostalCode.editText?.setText(uiState.postcode?.let(PostalCodeFormatter::formatPostalCode))
            textInputLayoutPrefecture.editText?.setText(
                uiState.prefName
            )
            textInputLayoutMunicipality.editText?.setText(uiState.city)
            textInputLayoutAddressRoomNumber.editText?.setText(uiState.town)

            // A known birthday is shown formatted and the whole field is drawn at half opacity.
            // With no birthday the field keeps its default look.
            uiState.birthday?.let {
                textInputLayoutDateOfBirth.run {
                    editText?.setText(it.format(yyyyMMddFormatter))
                    alpha = .5F
                }
            }

            textInputLayoutGender.apply {
                // A tap opens the picker; taps while it is open are ignored. Stops when the view is
                // destroyed.
                subClickSignal.receiveAsFlow()
                    .flatMapFirst { collectGenderDialog() }
                    .onEach { gender -> handleGenderSelected(this@MemberInfoFragment, gender) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                // The same listener instance goes on both the layout and its inner edit text, so a
                // tap on either is handled the same way.
                ButtonClickListener(this@MemberInfoFragment, 1).let {
                    setOnClickListener(it)
                    editText?.setOnClickListener(it)
                }
            }

            // Each name field gets a watcher, a keyboard action that moves focus to the next
            // field, and a focus listener. The chain runs last name kanji, first name kanji, last
            // name katakana, first name katakana, postal code, prefecture.
            textInputLayoutLastNameKanji.editText?.apply {
                addTextChangedListener(PhoneWatcher(this@MemberInfoFragment))
                setEditorActionListeners { binding.textInputLayoutFirstNameKanji.editText?.requestFocus() }
                setOnFocusChangeListener(FocusValidationListener(this, this@MemberInfoFragment, 3))
            }

            textInputLayoutFirstNameKanji.editText?.apply {
                addTextChangedListener(NicknameWatcher(this@MemberInfoFragment))
                setEditorActionListeners { binding.textInputLayoutLastNameKatakana.editText?.requestFocus() }
                setOnFocusChangeListener(FocusValidationListener(this, this@MemberInfoFragment, 4))
            }

            textInputLayoutLastNameKatakana.editText?.apply {
                addTextChangedListener(BirthdayWatcher(this@MemberInfoFragment))
                setEditorActionListeners {
                    binding.textInputLayoutFirstNameKatakana.editText?.requestFocus()
                }
                setOnFocusChangeListener(FocusValidationListener(this, this@MemberInfoFragment, 1))
            }

            textInputLayoutFirstNameKatakana.editText?.apply {
                addTextChangedListener(EmailWatcher(this@MemberInfoFragment))
                setEditorActionListeners { binding.textInputLayoutPostalCode.editText?.requestFocus() }
                setOnFocusChangeListener(FocusValidationListener(this, this@MemberInfoFragment, 2))
            }
            textInputLayoutPostalCode.editText?.apply {
                // With no transformation method, the characters are shown exactly as typed or
                // formatted.
                transformationMethod = null
                addTextChangedListener(PostalCodeWatcher(this@MemberInfoFragment))
                setEditorActionListeners { binding.textInputLayoutPrefecture.editText?.requestFocus() }
                setOnFocusChangeListener(FocusValidationListener(this, this@MemberInfoFragment, 0))
                // Watchers run in the order they are added. The formatting watcher is added after
                // PostalCodeWatcher, so each change reaches PostalCodeWatcher first.
                val watcher = PostalCodeFormattingTextWatcher(this)

                // Removes the formatting watcher again when the view is destroyed.
                postalCodeCleanup = { removeTextChangedListener(watcher) }

                addTextChangedListener(watcher)
            }

            textInputLayoutPrefecture.apply {
                mainClickSignal.receiveAsFlow()
                    .flatMapFirst { collectPrefectureDialog() }
                    .onEach { prefName -> handlePrefectureSelected(this@MemberInfoFragment, prefName) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                // Mirrors the gender field: one listener shared by the layout and its edit text,
                // built with 0 here where the gender field uses 1.
                ButtonClickListener(this@MemberInfoFragment, 0).let {
                    setOnClickListener(it)
                    editText?.setOnClickListener(it)
                }
            }

            // The municipality field's keyboard action moves to the room number field. The room
            // number field's own action only clears focus, which ends the chain.
            textInputLayoutMunicipality.editText?.apply {
                setEditorActionListeners { binding.textInputLayoutAddressRoomNumber.editText?.requestFocus() }
                addTextChangedListener(AddressWatcher(this@MemberInfoFragment))
                setOnFocusChangeListener(AddressFocusListener(this, this@MemberInfoFragment, 0))
            }

            textInputLayoutAddressRoomNumber.editText?.apply {
                setEditorActionListeners { binding.textInputLayoutAddressRoomNumber.editText?.clearFocus() }
                addTextChangedListener(MemberInfoTextWatcher(this@MemberInfoFragment))

                setOnFocusChangeListener(AddressFocusListener(this, this@MemberInfoFragment, 1))
            }

            // Built once per setupViews and called through its invoke operator from the button's
            // click listener.
            val changeInfoClick = ChangeInfoClickAction(this@MemberInfoFragment)
            buttonChangeInfo.setOnClickListener { changeInfoClick() }
            buttonSearchAddress.setOnClickListener(PopupClickHandler(this@MemberInfoFragment, 12))
        }

        // The address picked on the select address screen. The listener is tied to the view
        // lifecycle and is removed with the view.
        parentFragmentManager.setFragmentResultListener(
            "com.torronor.majica.features.home.tabmypage.navigator.TabMyPageFragmentResultsKeys.request_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            bundle.getParcelable<MemberInfoUiState.AddressMemberInfoUi>(
                "com.torronor.majica.features.home.tabmypage.navigator.TabMyPageFragmentResultsKeys.address"
            )?.let(::fillAddressFields)
        }
    }

    /**
     * The prefecture text and the combined municipality text are each set on the field and
     * dispatched to the view model, followed by a focus event with true. City and address are
     * joined with no separator, so "Ab" and "cd" become "Abcd".
     */
    fun fillAddressFields(address: MemberInfoUiState.AddressMemberInfoUi) {
        val ui = address
        binding.textInputLayoutPrefecture.editText?.setText(ui.pref)
        viewModel.dispatch(MemberInfoEvent.FirstNameInput(ui.pref))
        viewModel.dispatch(MemberInfoEvent.PrefectureFocusChanged(true))
        val municipality = "${ui.city}${ui.address}"
        binding.textInputLayoutMunicipality.editText?.setText(municipality)
        viewModel.dispatch(MemberInfoEvent.LastNameInput(municipality))
        viewModel.dispatch(MemberInfoEvent.CityFocusChanged(true))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Invoked and then cleared, so a second onDestroyView without a new setupViews does
        // nothing here.
        postalCodeCleanup?.invoke()
        postalCodeCleanup = null

        genderDialog?.dismiss()
        prefectureDialog?.dismiss()

        // Ten events, one per field, dispatched in list order. The date event takes no argument.
        listOf(
            MemberInfoEvent.GenderFocusChanged(false),
            MemberInfoEvent.DateFocusChanged(),
            MemberInfoEvent.FirstNameKanjiFocusChanged(false),
            MemberInfoEvent.LastNameKanjiFocusChanged(false),
            MemberInfoEvent.FirstNameKatakanaFocusChanged(false),
            MemberInfoEvent.LastNameKatakanaFocusChanged(false),
            MemberInfoEvent.PostCodeFocusChanged(false),
            MemberInfoEvent.PrefectureFocusChanged(false),
            MemberInfoEvent.CityFocusChanged(false),
            MemberInfoEvent.AddressFocusChanged(false),
        ).forEach(viewModel::dispatch)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen or from the background, so
        // one visit can log this screen more than once.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_USER)
    }

    /**
     * The when is exhaustive over Gender, so a new enum value will not compile until it gets an
     * index. The string array needs at least three entries, or the lookup throws.
     */
    fun getGenderLabel(sex: Gender, fragment: Fragment): String {
        val items = fragment.resources.getStringArray(R.array.member_info_genders_array)
        val position = when (sex) {
            Gender.MALE -> 0
            Gender.FEMALE -> 1
            Gender.OTHERS -> 2
        }
        return items[position]
    }
}
