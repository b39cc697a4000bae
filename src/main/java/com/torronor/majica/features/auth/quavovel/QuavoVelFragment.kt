/*
 * Runs the birthday step of card authentication: the user picks a birthdate, the view model
 * receives it, and the screen reacts to the outcome. setupViews turns taps on the birthday field
 * into a date picker, writes the chosen date into the field and dispatches it, while the register
 * button dispatches a separate event. bindData collects the view model's effects and uiState while
 * the view is at least STARTED. A success effect navigates to sign-up with the member info and
 * this screen's card arguments, and a failure effect shows an error dialog. uiState drives the
 * loading dialog and enables register only once a birthdate exists.
 */
package com.torronor.majica.features.auth.quavovel

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import app.auth.birthday.QuavoVelClickListener
import app.auth.birthday.QuavoVelEvent
import app.auth.birthday.QuavoVelFragmentArgs
import app.auth.birthday.QuavoVelResult
import app.auth.birthday.ErrorClearingWatcher
import app.auth.birthday.HiltBaseFragment
import com.torronor.majica.R
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.deeplink_handler.launchUri
import com.torronor.majica.features.auth.MemberInfo
import app.databinding.QuavoVelBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.SignUpArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.core.extensions.showDatePicker
import app.dialog.LoadingDialogs
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toReadableError
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2
import app.auth.signinemail.ModelMapper
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class QuavoVelFragment : HiltBaseFragment(R.layout.fragment_birthday_auth) {

    private val binding by FragmentViewBindingDelegate(this, QuavoVelBinding::class.java, null)

    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject lateinit var mainNavigator: AppNavigator

    @Inject lateinit var mainNavigationManager: MainNavigationManager

    private val viewModel by viewModels<QuavoVelViewModel>()

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    private val authNavigator: AuthNavigator by authNavigatorLazy()

    /**
     * Resolved from the navigation arguments on first read and then cached. The mode has no
     * locking, so it relies on being read on the main thread, where the success branch of the
     * effect collector reads it.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        val safeNavArgs: QuavoVelFragmentArgs by navArgs()
        safeNavArgs.args
    }

    /**
     * Built on first use from the first locale of the current configuration, so the first read
     * needs an attached context. For example, 1980-01-01 becomes "1980/01/01"; the same formatter
     * fills the field on start and after each pick.
     */
    private val yyyyMMddFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern(
            "yyyy/MM/dd", requireContext().resources.configuration.locales[0]
        )
    }

    override fun bindData() {

        // receiveAsFlow hands each effect to a single collector and consumes it, so an effect that
        // was already handled is not replayed when collection restarts.
        val effects = viewModel.effects.receiveAsFlow()
        val uiState = viewModel.uiState

        val effectsOwner = viewLifecycleOwner
        effectsOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and started again on the next start, so
            // no navigation or dialog is triggered while the screen is in the background.
            effectsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { event ->
                    Logger2.tag(logTag).log("Event $event")
                    when (event) {

                        is QuavoVelResult.Success -> {
                            // The card number, PIN and access token come from this screen's
                            // arguments, not from the effect, and isCardAuth is always true on
                            // this path.
                            authNavigator.navigate(
                                this@QuavoVelFragment,
                                AuthNavigator.AuthAction.QuavoVelToSignUp(
                                    SignUpArgs(
                                        memberInfo = event.memberInfo.let {
                                            // A null memberInfo is passed to SignUpArgs as null
                                            // rather than as an empty MemberInfo.
                                            if (it == null) return@let null
                                            // The fields are copied one by one; the source field
                                            // contactFlg maps to contactFlag.
                                            MemberInfo(
                                                birthday = it.birthday,
                                                city = it.city,
                                                firstName = it.firstName,
                                                firstNameKana = it.firstNameKana,
                                                lastName = it.lastName,
                                                lastNameKana = it.lastNameKana,
                                                prefName = it.prefName,
                                                sex = it.sex,
                                                town = it.town,
                                                zipCode1 = it.zipCode1,
                                                zipCode2 = it.zipCode2,
                                                contactFlag = it.contactFlg,
                                                hospitalName = it.hospitalName,
                                            )
                                        },
                                        cardAuthData = SignUpArgs.CardAuthData(
                                            cardno = args.cardno,
                                            pinno = args.pinno,
                                            accessToken = args.accessToken,
                                            isCardAuth = true
                                        )
                                    )
                                )
                            )
                        }

                        is QuavoVelResult.Failure -> {
                            // The dialog cannot be cancelled, so the user leaves it only through
                            // the close button, whose callback is empty. The error text is built
                            // with the current context.
                            this@QuavoVelFragment.showErrorAlertDialog {
                                val readableError =
                                    event.appError.toReadableError(requireContext())
                                setError(readableError)
                                setPositiveButton(getString(R.string.auth_close)) {}
                                cancelable = false
                                setErrorIcon()
                            }
                        }
                    }
                }
            }
        }

        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    LoadingDialogs.renderLoadingUI(
                        this@QuavoVelFragment,
                        state.isLoading
                    )
                    // A null birthdate keeps register disabled, so the register event can only
                    // come after a date has been picked or restored.
                    binding.btnRegister.isEnabled = state.birthdate != null
                }
            }
        }
    }

    /**
     * Built again on every read, which looks up the nav controller and toolbar each time, so it
     * can only be read while the view binding exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "QuavoVelFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override fun setupViews() {
        // Runs each time setupViews runs, so the screen is tracked again whenever the view is
        // recreated.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_AUTH_BIRTH)

        with(binding) {
            // The view model outlives the view, so this restores the chosen date after recreation.
            // With no birthdate the text is set to null and the field stays empty. The !! fails if
            // the layout has no edit text.
            val dateTextView = birthdayInput.editText!!
            dateTextView.setText(viewModel.uiState.value.birthdate?.format(yyyyMMddFormatter))

            val input = birthdayInput
            input.hint = getString(R.string.auth_birthday_text_input_birthday_hint)
            input.editText!!.addTextChangedListener(
                ErrorClearingWatcher(
                    input
                )
            )

            // Emits whenever the birthday field or its text is tapped
            callbackFlow<Unit> {
                // The same listener is set on the layout and its edit text, so a tap on either one
                // emits. awaitClose removes both listeners when the chain, launched in the view
                // lifecycle scope, is cancelled with the view. conflate keeps only the latest
                // pending tap while a picker is open.
                val listener = QuavoVelClickListener { trySend(Unit) }
                input.setOnClickListener(listener)
                input.editText!!.setOnClickListener(listener)
                awaitClose {
                    input.setOnClickListener(null)
                    input.editText!!.setOnClickListener(null)
                }
            }.conflate().flatMapFirst { _ ->
                callbackFlow<LocalDate?> {
                    // The picker opens on the current birthdate, or on 1 January 1980 if none is
                    // set. DateValidatorPointBackward.now() allows only dates up to today.
                    val initialSelection = viewModel.uiState.value.birthdate
                        ?: LocalDate.of(1980, Month.JANUARY, 1)
                    val constraints = CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointBackward.now())
                        .build()

                    // Each picker emits exactly one value, the chosen date or null on cancel, and
                    // then closes its flow. That ends this inner flow, so the next tap can open a
                    // new picker.
                    showDatePicker(
                        selectedDate = initialSelection,
                        constraints = constraints,
                        titleRes = R.string.auth_personal_info_date_of_birth_hint,
                        onDatePicked = { date ->
                            trySend(date); close()
                        },
                        onCancel = { trySend(null); close() }
                    )
                    // callbackFlow must suspend in awaitClose, or it fails on return. The flow
                    // stays open until one of the picker callbacks closes it, and there is nothing
                    // to undo on close.
                    awaitClose {}
                }
            }.onEach { date ->
                if (date != null) {
                    // A cancel (null) leaves both the state and the field unchanged. The field is
                    // written here because the uiState collector never touches its text.
                    viewModel.dispatch(QuavoVelEvent.BirthdateChanged(date))
                    binding.birthdayInput.editText!!.setText(yyyyMMddFormatter.format(date))
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            linkText.setThrottledClickListener {
                // Opens the fixed URL. A failure is only logged and the user sees nothing; success
                // needs no further action.
                when (val result = launchUri(requireActivity(), 
                    Uri.parse(
                        "http://site.example/?guid=ON"
                    )
                )) {
                    is Err -> {
                        Logger2.tag(logTag).error("Cannot launch error=${result.error}")
                    }

                    is Ok -> {}
                }
            }

            btnRegister.setThrottledClickListener {
                // The event carries no data because the view model already holds the birthdate.
                // Its outcome comes back as a success or failure effect handled in bindData.
                viewModel.dispatch(QuavoVelEvent.Empty.INSTANCE)
            }

        }
    }
}
