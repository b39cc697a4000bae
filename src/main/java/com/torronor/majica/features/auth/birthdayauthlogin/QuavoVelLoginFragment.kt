/*
 * The fragment shows a birthdate field, turns taps on it into a Material date picker, and sends
 * the picked date and the sign-in tap to the view model as events. setupViews wires the views and
 * dispatches GetPopInfoId with the stored object id. bindData runs two collections while the view
 * is STARTED: effects, where Success opens home and logs LOGIN and Failure shows an error dialog,
 * and uiState, which drives the loading UI and the button. The shown date text comes from the view
 * model's birthdate, so it survives view recreation.
 */
package com.torronor.majica.features.auth.birthdayauthlogin

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import app.databinding.QuavoVelLoginBinding
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.prefs.AppPreferences
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.torronor.majica.R
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.core.extensions.showDatePicker
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import com.torronor.majica.features.auth.navigator.navigateUpToSignInEntry
import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import navigator.AuthNavigator
import quavovel.ClickForwarder
import quavovel.ErrorClearingWatcher
import quavovel.HiltBaseFragment
import quavovel.QuavoVelEvent
import quavovel.QuavoVelState
import app.auth.signinemail.ModelMapper.toReadableError
import storage.getAuthPrefs
import timber.log.Timber

/**
 * The birthdate step of the card sign-in. A matching birthdate signs the member in and opens
 * home.
 */
@AndroidEntryPoint
class QuavoVelLoginFragment : HiltBaseFragment(R.layout.fragment_birthday_auth_login) {

    /**
     * Used both for the Up fallback below and to open home on success.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, QuavoVelLoginBinding::class.java, null)

    private val viewModel: QuavoVelLoginViewModel by viewModels()

    /**
     * Supplies the top-level destinations reused by appBarConfiguration.
     */
    private val authAppBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    // By link the auth graph starts here, alone on the main stack: Up goes to the sign-in entry.
    private val appBarConfiguration: AppBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        AppBarConfiguration(
            topLevelDestinationIds = authAppBarConfiguration.topLevelDestinations,
            fallbackOnNavigateUpListener = mainNavigator.navigateUpToSignInEntry(),
        )
    }

    private val authNavigator: AuthNavigator by authNavigatorLazy()

    /**
     * Numeric pattern in the first configured locale, e.g. 1980-01-01 shows as "1980/01/01".
     */
    private val yyyyMMddFormatter by lazy(LazyThreadSafetyMode.NONE) {
        // requireContext throws if this is first read before the fragment is attached; every read
        // here is on the main thread, so the unsynchronised lazy is enough.
        DateTimeFormatter.ofPattern("yyyy/MM/dd", requireContext().resources.configuration.locales[0])
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built on each read, so it uses the current nav controller and binding.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "QuavoVelLoginFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_BIRTH)

        val input = binding.birthdayInput
        input.hint = getString(R.string.auth_birthday_text_input_birthday_hint)
        // Restores the shown text from the view model state when the view is recreated.
        input.editText!!.setText(viewModel.uiState.value.birthdate?.format(yyyyMMddFormatter))
        input.editText!!.addTextChangedListener(ErrorClearingWatcher(input))

        // A tap on the field opens the date picker; taps while it is open are ignored.
        callbackFlow<Unit> {
            // The layout and its edit text get the same listener, so a tap on either counts.
            val listener = ClickForwarder(this)
            input.setOnClickListener(listener)
            input.editText!!.setOnClickListener(listener)
            // Runs when the view lifecycle scope cancels the flow, so the views keep no listener
            // after that.
            awaitClose {
                input.setOnClickListener(null)
                input.editText!!.setOnClickListener(null)
            }
        }.conflate().flatMapFirst {
            // Each tap becomes a one-shot flow that emits the picked date, or null on cancel, and
            // then closes; flatMapFirst waits for it to finish before taking another tap.
            callbackFlow<LocalDate?> {
                // DateValidatorPointBackward.now() allows only today and earlier days.
                val constraints = CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())
                    .build()
                // Opens on the birthdate already picked, or on 1980-01-01 when there is none yet.
                showDatePicker(
                    selectedDate = viewModel.uiState.value.birthdate ?: LocalDate.of(1980, Month.JANUARY, 1),
                    constraints = constraints,
                    titleRes = R.string.auth_personal_info_date_of_birth_hint,
                    onDatePicked = { date -> trySend(date); close() },
                    onCancel = { trySend(null); close() },
                )
                // Nothing to release here; the picker callbacks close the channel themselves, and
                // awaitClose keeps the flow open until then.
                awaitClose {}
            }
        }.onEach { date ->
            if (date != null) {
                // A cancelled picker emits null and skips both steps, keeping the earlier
                // birthdate and text.
                viewModel.dispatch(QuavoVelEvent.BirthdateChanged(date))
                // Uses the same formatter as the restored text, so 1990-05-20 shows as
                // "1990/05/20".
                input.editText!!.setText(yyyyMMddFormatter.format(date))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.btnRegister.setThrottledClickListener {
            viewModel.dispatch(QuavoVelEvent.Dismissed.INSTANCE)
        }

        // The NCMB object id goes with the login so the server can register this device.
        val objectId = AppPreferences(requireContext().getAuthPrefs()).objectId.orEmpty()
        // Sent on each setupViews; an empty string goes when no object id is stored.
        viewModel.dispatch(QuavoVelEvent.GetPopInfoId(objectId))
    }

    override fun bindData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts the collection on each start and cancels it on stop, so
            // effects are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    Timber.tag(logTag)
                    Timber.d("Effect $effect")
                    when (effect) {
                        is QuavoVelState.Success -> {
                            // Home is opened first, then the LOGIN event is tracked.
                            mainNavigator.navigate(AppNavigator.NavDirection.HomeDirection)
                            firebaseAnalyticsTracker.trackEvent(FirebaseAnalyticsEvent.LOGIN, null)
                        }

                        is QuavoVelState.Failure -> {
                            // The error popup is tracked as its own screen before the dialog
                            // opens.
                            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_BIRTH_ERROR_POPUP)
                            showErrorAlertDialog {
                                setError(effect.appError.toReadableError(requireContext()))
                                setPositiveButton(this@QuavoVelLoginFragment.getString(R.string.auth_close)) { }
                                // Not cancelable, so only the close button, whose action is empty,
                                // dismisses the dialog.
                                cancelable = false
                            }
                        }
                    }
                }
            }
        }

        // A separate coroutine, because each collect suspends until stopped; in the coroutine
        // above this collection would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // Sign-in stays disabled until a birthdate has been picked.
                    binding.btnRegister.isEnabled = state.birthdate != null
                }
            }
        }
    }
}
