package com.torronor.majica.features.homepopup.registersms

import com.torronor.majica.main.api.mainViewModelLazy
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.FirebaseAnalyticsTracker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.registersms.BiometricActionState
import app.registersms.BiometricResult
import app.registersms.HiltRegisterSmsFragment
import app.registersms.RegisterSmsFragmentArgs
import app.settings.SettingsRepository
import app.util2.AppUtils
import app.views.setOnDoubleClickListener
import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import com.torronor.majica.biometric_extensions.showBiometricPromptAndRetry
import com.torronor.majica.core.extensions.mapEvent
import app.binding.RegisterSmsBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.coroutines.binding.binding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RegisterSmsFragment :
    HiltRegisterSmsFragment(R.layout.fragment_register_sms) {

    val binding by FragmentViewBindingDelegate(this, RegisterSmsBinding::class.java, null)

    @Inject
    lateinit var mainNavigator: AppNavigator

    val viewModel: RegisterSmsViewModel by viewModels()
    private val mainViewModel by mainViewModelLazy()

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val navArgs by navArgs<RegisterSmsFragmentArgs>()

    override fun getNavigationManager(): MainNavigationManager {
        return mainNavigationManager
    }

    override fun getNavState(): NavigationConfiguration {
        return NavigationConfiguration(
            mainNavigator.currentNavHost(),
            MainNavigationManager.defaultOptions(),
            "AuthPinFragment",
            null,
            null
        )
    }

    /**
     * Unlimited capacity means send() never suspends, so handleEvent can hand work to setupViews'
     * collectors without stalling the ViewModel event loop. A send made before collection starts
     * is buffered, and each element is consumed once.
     */
    private val biometricPromptChannel = Channel<Unit>(Channel.UNLIMITED)
    private val biometricAvailabilityChannel = Channel<Unit>(Channel.UNLIMITED)

    override fun bindViewModel() {
        val actionsFlow = viewModel.events.receiveAsFlow()
        val owner = viewLifecycleOwner

        // Collection runs only while the view is at least STARTED. Events sent while the view is
        // stopped are not received until it restarts, so no navigation or dialog fires in the
        // background.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionsFlow.collect { actionResult ->
                    handleEvent(actionResult)
                }
            }
        }
    }

    private suspend fun handleEvent(actionResult: BiometricResult) {
        when (actionResult) {
            is BiometricResult.ShowError -> {
                showErrorAlertDialog {
                    val readableError = toErrorUi(actionResult.error, requireContext())
                    messageText = readableError.message
                    this.readableError = readableError
                    setPositiveButton(this@RegisterSmsFragment.getString(R.string.close)) { }
                    cancelable = false
                }
            }

            // The two password routes differ only in the first PasswordArgs flag.
            BiometricResult.CheckBiometricResult.CheckBiometricStatus.NavigateToPassword -> {
                mainNavigator.navigate(
                    AppNavigator.NavDirection.GlobalToAuthCardDirection(
                        PasswordArgs(false, requestCode = 10)
                    )
                )
            }

            BiometricResult.CheckBiometricResult.CheckBiometricStatus.NavigateToPasswordWithBiometric -> {
                mainNavigator.navigate(
                    AppNavigator.NavDirection.GlobalToAuthCardDirection(
                        PasswordArgs(true, requestCode = 10)
                    )
                )
            }

            BiometricResult.CheckBiometricResult.CheckBiometricStatus.ShowBiometricPrompt -> {
                biometricPromptChannel.send(Unit)
            }

            BiometricResult.CheckBiometricResult.CheckAvailability -> {
                biometricAvailabilityChannel.send(Unit)
            }

            is BiometricResult.CheckBiometricResult.UpdatePhone -> {
                navigateToUpdatePhoneEmail(this, actionResult.code)
            }

            is BiometricResult.UpdatePhone -> {
                navigateToUpdatePhoneEmail(this, actionResult.code)
            }

            else -> {}
        }
    }

    override fun setupViews() {
        // Swallow back presses while this popup is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        firebaseAnalyticsTracker.getCode(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_POPUP)

        // These collectors live in the view lifecycle scope, not repeatOnLifecycle, so they keep
        // running until the view is destroyed.
        biometricAvailabilityChannel.receiveAsFlow()
            .mapEvent { checkBiometricAvailable(requireActivity()) }
            .onEach { availability ->
                if (availability is Err) {
                    val error = availability.error
                    if (error == BiometricPromptError.HardwareUnavailable || error == BiometricPromptError.NoHardware) {
                        showErrorAlertDialog {
                            messageText = getString(R.string.error_biometric_unavailable_biometric_error_message)
                            setPositiveButton(getString(R.string.close)) { }
                            cancelable = false
                        }
                    } else {
                        Timber.tag(logTag).e(error, "show unavailable biometric screen: checkBiometricAvailable")
                    }
                }
                // The ViewModel hears the outcome for every check. Only the two hardware errors
                // show a dialog; any other error is just logged and still reported as unavailable.
                viewModel.onAction(BiometricActionState.BiometricAvailabilityChecked(availability is Ok))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        biometricPromptChannel.receiveAsFlow()
            .mapEvent { showBiometricPromptAndRetry(requireActivity()) }
            .onEach { promptResult ->
                val authentication = binding<Unit, Throwable> {
                    when (val authResult = promptResult.bind()) {
                        is BiometricAuthenticationResult.Failure -> Err(authResult).bind()
                        BiometricAuthenticationResult.Success -> Ok(Unit).bind()
                    }
                }
                when (authentication) {
                    is Ok -> viewModel.onAction(BiometricActionState.Authentication.Succeeded)
                    is Err -> {
                        val error = authentication.error
                        Timber.tag(logTag).e(error, "BiometricPromptError: showBiometricPromptAndRetry")
                        val isAuthenticationFailure = error is BiometricAuthenticationResult.Failure
                        // Both failure kinds are reported the same way; the ViewModel cannot tell
                        // them apart.
                        viewModel.onAction(BiometricActionState.Authentication.Failed)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        navArgs.args?.data?.let { data ->
            data.title?.let { title ->
                binding.tvTitle.text = title
            }
            // The content is HTML, where line breaks collapse, so both real newlines and a literal
            // backslash-n become <br>. For example, "a\\nb" renders as two lines.
            data.content?.let { content ->
                binding.tvContent.text =
                    AppUtils.fromHtml(content.replace("\n", "<br>").replace("\\n", "<br>"))
            }
            // Buttons are picked by substring match on pathOrLink, and the first match wins. With
            // no match the view is hidden; with a null list both keep their layout visibility.
            data.button?.let { disMissButton ->
                disMissButton.firstOrNull { it.pathOrLink.contains("conf_authen_update") }
                    ?.let {
                        binding.button.text = it.caption
                        binding.button.visibility = View.VISIBLE
                    } ?: run { binding.button.visibility = View.GONE }

                disMissButton.firstOrNull { it.pathOrLink.contains("home_card_popup") }
                    ?.let {
                        binding.tvShowBarCode.text = it.caption
                        binding.tvShowBarCode.visibility = View.VISIBLE
                    } ?: run { binding.tvShowBarCode.visibility = View.GONE }
            }
            // A null closeButton hides the close icon, the same as false.
            binding.imgClose.visibility = if (data.closeButton == true) View.VISIBLE else View.GONE
        }

        binding.imgClose.setOnDoubleClickListener {
            findNavController().popBackStack()
        }

        binding.button.setOnDoubleClickListener {
            viewModel.onAction(
                BiometricActionState.BiometricActionIdle
            )
        }

        binding.tvShowBarCode.setOnDoubleClickListener {
            // With no barcodeArgs the tap does nothing.
            navArgs.barcodeArgs?.let { barcodeArgs ->
                mainNavigator.navigate(
                    AppNavigator.NavDirection.HomeToBarCodeDetailDirection(barcodeArgs)
                )
            }
        }
    }

    companion object {
        /**
         * Both UpdatePhone result types route through here with their code.
         */
        fun navigateToUpdatePhoneEmail(fragment: RegisterSmsFragment, code: String) {
            fragment.mainNavigator.navigate(
                AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                    UpdatePhoneEmailArgs(4, code)
                )
            )
        }
    }
}
