/*
 * Shows a description screen for an integrate flow, rendering a shared integrate's title, button
 * label and HTML body, and letting the user continue or go back. The shared navigator view model
 * holds the integrate state. On setup, if that state still equals its initial integrate, this
 * screen's own view model is asked to fetch information, and a Success effect writes the result
 * back into the shared state, which the state collector then renders. Failures show a
 * non-cancelable error dialog. System back, the toolbar's navigation button and the action image
 * all run through one back callback.
 */
package com.torronor.majica.features.integrate.majica.description

import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.integrate.IntegrateContainerArgs
import com.torronor.majica.R
import com.torronor.majica.features.integrate.navigator.CalveRenNavigatorViewModel
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorProvider
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorViewModelProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.IntegrateDescriptionBinding
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import features.integrate.description.HiltIntegrateDescriptionFragment
import description.IntegrateDescriptionAction
import features.integrate.description.IntegrateResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.signinemail.ModelMapper
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.integrate3.IntegrateNavigator
import app.util2.setSafeClickListener

@AndroidEntryPoint
class IntegrateDescriptionFragment : HiltIntegrateDescriptionFragment(R.layout.fragment_integrate_description) {

    @Inject lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager
    @Inject lateinit var mainNavigator: AppNavigator

    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * The binding is read inside lifecycle-bound collectors and listeners, so it is used only
     * while the fragment's view exists.
     */
    private val binding by FragmentViewBindingDelegate(this, IntegrateDescriptionBinding::class.java, null)

    /**
     * Scoped to this fragment, unlike the navigator view model, whose state is read and written by
     * this screen.
     */
    private val viewModel: IntegrateDescriptionViewModel by viewModels()

    private val navigatorViewModel by calveRenNavigatorViewModelProvider()
    /**
     * Read by the back callback to decide where back leads.
     */
    val navArgs: IntegrateContainerArgs by navArgs()
    private val navigator by calveRenNavigatorProvider()

    /**
     * The string key identifies this screen within the destinations passed alongside the main nav
     * controller.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "IntegrateDescriptionFragment",
            null,
            null
        )

    /**
     * Both collectors started here run on viewLifecycleOwner, so this must be called only after
     * the view is created.
     */
    override fun setupListeners() {
        bindViewModel()
    }

    fun bindViewModel() {
        this.bindMajicaIntegrate()
        this.bindEffects()
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.INTE_INFO)

        val navigatorViewModel = this.navigatorViewModel
        // Still holding the initial integrate, so load it
        if (navigatorViewModel.majicaIntegrateState.value == navigatorViewModel.majicaIntegrate) {
            this@IntegrateDescriptionFragment.viewModel.dispatch(IntegrateDescriptionAction.GetIntegrateInformation)
        }

        binding.btNext.setSafeClickListener {
            navigator.navigateTo(this@IntegrateDescriptionFragment, IntegrateNavigator.IntegrateDestination.RetryDestination.RetryDestination)
        }

        with(binding.header) {
            toolbar.title = ""
            val activity = requireActivity() as AppCompatActivity

            // Set the toolbar as the support action bar
            activity.setSupportActionBar(toolbar)

            // Add back button
            val supportActionBar = activity.supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Handle back press to navigate differently
            activity.onBackPressedDispatcher.addCallback(this@IntegrateDescriptionFragment.viewLifecycleOwner) {
                // A null integrateArgs gives null, which isNullOrBlank treats as blank, so
                // hasIntegrateCode is false. A pathOrLink of " " is also blank and leads to
                // navigateUp, while "abc" leads to the About destination.
                val hasIntegrateCode = this@IntegrateDescriptionFragment.navArgs.integrateArgs
                    ?.pathOrLink.isNullOrBlank().not()
                if (hasIntegrateCode) {
                    mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
                } else {
                    this@IntegrateDescriptionFragment.findNavController().navigateUp()
                }
            }

            // Handle back button click in toolbar
            toolbar.setNavigationOnClickListener {
                // Simulate system back press to trigger the callback
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            actionImage.setImageResource(R.drawable.popinfo_icon_back)
            actionImage.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun bindMajicaIntegrate() {
        val majicaIntegrateState = this.navigatorViewModel.majicaIntegrateState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so the UI is not updated while it is in the background.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                majicaIntegrateState.collect { majicaIntegrate ->
                    majicaIntegrate.description?.let { description ->
                        binding.header.toolbar.title = description.title
                            ?: getString(R.string.default_title_integrate_description)
                        binding.btNext.text = description.button ?: getString(R.string.next)
                        binding.webView.loadHtml(description.description)
                    }
                }
            }
        }
    }

    private fun bindEffects() {
        // A channel delivers each effect to one collector once, so a failure dialog or state
        // update is not replayed after the view restarts.
        val effects = this.viewModel.effects.receiveAsFlow()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { result ->
                    when (result) {
                        is IntegrateResult.Failure -> {
                            this@IntegrateDescriptionFragment.showErrorAlertDialog {
                                this.readableError = ModelMapper.toErrorUi(result.error, requireContext())
                                this.messageText = readableError?.message
                                // The positive button's lambda runs no extra action of its own.
                                this.setPositiveButton(getString(com.torronor.majica.R.string.dialog_cancel)) {
                                }
                                // Combined with the single button, the user must press that button
                                // to close the dialog.
                                this.cancelable = false
                                this.setErrorIcon()
                            }
                        }
                        is IntegrateResult.Success -> {
                            // This feeds the collector in bindMajicaIntegrate, which then renders
                            // the new description.
                            this@IntegrateDescriptionFragment.navigatorViewModel.updateMajicaIntegrate(result.majicaIntegrate)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

}
