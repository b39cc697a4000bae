package com.torronor.majica.features.home.tabmypage.memberinfo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import buttons.setOnClickAction
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.mapEvent
import com.torronor.majica.domain2.model.Gender
import app.ui.binding2.FragmentMemberInfoBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import dialog.PickerDialogFragment
import inputs.setEditorActionListeners
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import listeners.FragmentClickListener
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
import navigation.findNavigator
import postcode.formatPostalCode
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MemberInfoFragment : HiltFragmentBase(R.layout.fragment_member_info) {
    val binding by FragmentViewBindingDelegate(this, FragmentMemberInfoBinding::class.java, null)

    val viewModel: MemberInfoViewModel by viewModels()

    private var postalCodeCleanup: (() -> Unit)? = null
    private val nonDigitRegex = Regex("\\D")

    /**
     * Unlimited buffers mean a send never suspends or drops. Each value is read by only one
     * collector.
     */
    private val genderEvents = Channel<Unit>(Channel.UNLIMITED)

    private val prefectureEvents = Channel<Unit>(Channel.UNLIMITED)

    /**
     * Accessed only from the main thread. The args can be null.
     */
    private val memberInfoArgs: UpdateMemberInfoArgs? by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<MemberInfoFragmentArgs>().value.args
    }

    var genderDialog: PickerDialogFragment? = null
    var prefectureDialog: PickerDialogFragment? = null

    @Inject
    lateinit var screenTracker: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    /**
     * Uses the first configured locale. It needs an attached context, so it must not be read
     * before the fragment is attached.
     */
    val yyyyMMddFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("yyyy/MM/dd", requireContext().resources.configuration.locales[0])
    }

    @Inject
    override lateinit var mainNavigationManager: MainNavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Runs once per fragment instance, not per view, so the auth lookup is not repeated when
        // the view is recreated. Nothing is dispatched when the args or their token are null.
        lifecycleScope.launchWhenCreated {
            memberInfoArgs?.authToken?.let {
                viewModel.dispatch(MemberInfoEvent.GetUserAuthInfo(it))
            }

        }
    }

    /**
     * Reads the binding on each access, so this is valid only while the view exists.
     */
    override val screenParams: NavigationConfiguration
        get() = NavigationConfiguration(
            findNavigator(),
            MainNavigationManager.destinations,
            "MemberInfoFragment",
            binding.layoutHeader.toolbar,
            null
        )

    override fun bindViewModel() {
        viewModel.actions.receiveAsFlow().collectInViewLifecycle(this) { action ->
            mainNavigationManager.navigate(action)
        }

        viewModel.uiState.collectInViewLifecycle(this) { uiState ->
            binding.buttonChangeInfo.isEnabled = uiState.isChangeInfoEnabled
        }

        // Address search stays disabled while a load is running.
        viewModel.loader.isLoading()
            .collectInViewLifecycle(this) { state ->
                binding.buttonSearchAddress.isEnabled = !state.isLoading
            }

        // The event is consumed once, so collecting again after the view is recreated does not
        // refill the fields. Only the first address is used, and an empty result changes nothing.
        viewModel.loader.eventFlow
            .collectInViewLifecycle(this) { event ->
                event.getContentIfNotHandled()?.first?.firstOrNull()?.let(::fillAddressFields)
            }
    }

    /**
     * Fields are filled from the current state before any watcher is attached, so restoring the
     * text does not fire the input watchers.
     */
    override fun setupInputs() = binding.run {
        viewModel.uiState.value.let { uiState ->
            uiState.gender?.let {
                textInputLayoutGender.editText?.setText(getGenderLabel(it, this@MemberInfoFragment))
            }
            textInputLayoutLastNameKanji.editText?.setText(uiState.lastNameKanji)
            textInputLayoutFirstNameKanji.editText?.setText(uiState.firstNameKanji)
            textInputLayoutLastNameKatakana.editText?.setText(uiState.lastNameKatakana)
            textInputLayoutFirstNameKatakana.editText?.setText(uiState.firstNameKatakana)
            textInputLayoutPostalCode.editText?.setText(uiState.postcode?.formatPostalCode())
            textInputLayoutPrefecture.editText?.setText(
                uiState.prefName
            )
            textInputLayoutMunicipality.editText?.setText(uiState.city)
            textInputLayoutAddressRoomNumber.editText?.setText(uiState.town)

            uiState.birthday?.let {
                textInputLayoutDateOfBirth.run {
                    editText?.setText(it.format(yyyyMMddFormatter))
                    // Dimmed only when a birthday is already stored.
                    alpha = .5F
                }
            }

            textInputLayoutGender.apply {
                // Reads the gender from the current state instead of the event, and stops when the
                // view is destroyed.
                genderEvents.receiveAsFlow()
                    .mapEvent { viewModel.uiState.value.gender }
                    .onEach { gender ->
                        gender?.let { editText?.setText(getGenderLabel(it, this@MemberInfoFragment)) }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                // The same listener is set on both the layout and its text field, so a tap on
                // either one has the same effect.
                ButtonClickListener(this@MemberInfoFragment, 1).let {
                    setOnClickListener(it)
                    editText?.setOnClickListener(it)
                }
            }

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
                transformationMethod = null
                addTextChangedListener(PostalCodeWatcher(this@MemberInfoFragment))
                setEditorActionListeners { binding.textInputLayoutPrefecture.editText?.requestFocus() }
                setOnFocusChangeListener(FocusValidationListener(this, this@MemberInfoFragment, 0))
                // A reference to this exact watcher is kept so that onDestroyView can detach it.
                val watcher = PostalCodeFormattingTextWatcher(this)

                // Removes the formatting watcher again when the view is destroyed.
                postalCodeCleanup = { removeTextChangedListener(watcher) }

                addTextChangedListener(watcher)
            }

            textInputLayoutPrefecture.apply {
                prefectureEvents.receiveAsFlow()
                    .mapEvent { viewModel.uiState.value.prefName }
                    .onEach { prefName -> editText?.setText(prefName) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                ButtonClickListener(this@MemberInfoFragment, 0).let {
                    setOnClickListener(it)
                    editText?.setOnClickListener(it)
                }
            }

            textInputLayoutMunicipality.editText?.apply {
                setEditorActionListeners { binding.textInputLayoutAddressRoomNumber.editText?.requestFocus() }
                addTextChangedListener(AddressWatcher(this@MemberInfoFragment))
                setOnFocusChangeListener(AddressFocusListener(this, this@MemberInfoFragment, 0))
            }

            textInputLayoutAddressRoomNumber.editText?.apply {
                // The last field ends the chain by clearing focus instead of moving it.
                setEditorActionListeners { binding.textInputLayoutAddressRoomNumber.editText?.clearFocus() }
                addTextChangedListener(MemberInfoTextWatcher(this@MemberInfoFragment))

                setOnFocusChangeListener(AddressFocusListener(this, this@MemberInfoFragment, 1))
            }

            buttonChangeInfo.setOnClickAction { viewModel.dispatch(MemberInfoEvent.ChangeInfoClicked) }
            buttonSearchAddress.setOnClickListener(FragmentClickListener(this@MemberInfoFragment, 12))
        }

        // The listener is tied to the view lifecycle and is removed with the view.
        childFragmentManager.setFragmentResultListener(
            "com.torronor.majica.features.home.tabmypage.navigator.TabMyPageFragmentResultsKeys.request_key",
            viewLifecycleOwner,
            androidx.fragment.app.u_2(this@MemberInfoFragment, 5),
        )
    }

    /**
     * Each field's text and its view model state are set together, and a focus-changed event is
     * sent for both fields. City and address are joined with no separator, so "A" and "B" give
     * "AB".
     */
    fun fillAddressFields(ui: MemberInfoUiState.AddressMemberInfoUi) {
        binding.textInputLayoutPrefecture.editText?.setText(ui.pref)
        viewModel.dispatch(MemberInfoEvent.PrefectureInput(ui.pref))
        viewModel.dispatch(MemberInfoEvent.PrefectureFocusChanged(true))
        val address = "${ui.city}${ui.address}"
        binding.textInputLayoutMunicipality.editText?.setText(address)
        viewModel.dispatch(MemberInfoEvent.CityInput(address))
        viewModel.dispatch(MemberInfoEvent.CityFocusChanged(true))
    }

    /**
     * Every field is reported unfocused, so no stale focus remains in the view model once the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        postalCodeCleanup?.invoke()
        // Cleared so the cleanup runs at most once per view.
        postalCodeCleanup = null

        genderDialog?.dismiss()
        prefectureDialog?.dismiss()

        listOf(
            MemberInfoEvent.GenderFocusChanged(false),
            MemberInfoEvent.DateOfBirthFocusChanged(),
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
        // Tracked on every resume, so returning to this screen counts again.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_USER)
    }

    /**
     * The string array order must match this mapping: MALE=0, FEMALE=1, OTHERS=2. A shorter array
     * throws an index error. The when is exhaustive, so a new Gender value will not compile until
     * it is mapped here.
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
