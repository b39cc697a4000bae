/*
 * Shows the UCS integration description that its view model loads, and opens the integration URL
 * only when the agreement is accepted. setupViews sends the checkbox changes to the view model and
 * routes every link and the button URL to the URI handler. It then either redraws the information
 * kept from an earlier view or asks for a refresh. bindData collects the view model's state for
 * the loading UI and the checkbox, and collects its effect channel, whose Success result goes to
 * render.
 */
package com.torronor.majica.features.integrate.ucs.description

import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.integrate.IntegrateContainerArgs
import analytics.FirebaseAnalyticsTracker
import app.binding3.NordeVexDescriptionBinding
import app.dialog.LoadingDialogs
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ucs.description.HiltNordeVexDescriptionFragment
import app.ucs.description.NordeVexInfoResult
import app.ucs.description.UcsDescriptionEvent
import com.torronor.majica.R
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformationScreen
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The UCS card integration description: the server's text with its links, the agreement check
 * and the button that opens the integration page. The button works only with the agreement
 * checked.
 */
@AndroidEntryPoint
class NordeVexDescriptionFragment : HiltNordeVexDescriptionFragment(R.layout.fragment_ucs_integrate_description) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    /** The app's preferences (the UCS screen title and note are kept there). */
    @Inject
    lateinit var appDataStore: AppPreferences

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(this, NordeVexDescriptionBinding::class.java, null)
    val viewModel by viewModels<NordeVexDescriptionViewModel>()

    /** The integration args: ViewClickHandler goes on only when they hold a non-blank link. */
    val navArgs: IntegrateContainerArgs by navArgs()

    /** The information of the last successful load; the button opens its URL. */
    private var nordeVexInformation: NordeVexInformation? = null

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            findNavController(),
            MainNavigationManager.destinations,
            NordeVexDescriptionFragment::class.simpleName,
            binding.header.toolbar,
            null
        )

    override fun setupViews() {
        // The check goes to the view model rather than being read back from the box later; the
        // button decides from state, and bindData writes that state back into the box.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatch(UcsDescriptionEvent.BooleanEvent(isChecked))
        }
        // Every link of the text opens through the URI handler.
        binding.webView.shouldOverrideUrlLoading = { url ->
            viewLifecycleOwner.lifecycleScope.launch { uriHandler.resolve(url.toUri()) }
            true
        }
        binding.btNext.setOnClickListener {
            // Taps before the first successful load do nothing.
            val information = nordeVexInformation ?: return@setOnClickListener
            // The state decides, not the box: with isAgreedTerm false the toast shows whether or
            // not the information has a URL.
            if (viewModel.state.value.isAgreedTerm) {
                information.url?.let { url ->
                    viewLifecycleOwner.lifecycleScope.launch { uriHandler.resolve(url.toUri()) }
                }
            } else {
                // The server's own error text is preferred; the string resource is used only when
                // the screen, its agreement or requireError is null.
                val message = information.screen?.agreement?.requireError
                    ?: getString(R.string.ucs_integrate_description_error_dialog_message)
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
        // The field outlives the view, so a recreated view is drawn from the last load without a
        // new request; only a view with nothing loaded yet dispatches RefreshEvent.
        nordeVexInformation?.let { render(it) }
        if (nordeVexInformation == null) {
            viewModel.dispatch(UcsDescriptionEvent.RefreshEvent.INSTANCE)
        }
    }

    override fun bindData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each start, so the loading UI and
            // the box are redrawn after the screen returns.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    LoadingDialogs.renderLoadingUI(this@NordeVexDescriptionFragment, state.isLoading)
                    // Writes the state back into the box, closing the loop with the listener set
                    // in setupViews.
                    binding.checkbox.isChecked = state.isAgreedTerm
                }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow takes each result out of the channel, so each result is handled
                // once; a Failure shows its error's toString text.
                viewModel.effectChannel.receiveAsFlow().collect { result ->
                    when (result) {
                        is NordeVexInfoResult.Success -> render(result.nordeVexInformation)
                        is NordeVexInfoResult.Failure ->
                            Toast.makeText(requireContext(), result.error.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun render(information: NordeVexInformation) {
        // Stored before the screen check, so a result without a screen still makes the button
        // work.
        nordeVexInformation = information
        val screen = information.screen ?: return
        binding.header.toolbar.title = screen.title
        screen.button?.let { binding.btNext.text = it }
        binding.agreementText.text = screen.agreement?.firstCheckbox?.checkboxCaption
        binding.webView.loadHtml(buildDescription(screen))
    }

    /**
     * The description with each link's key replaced by an HTML link. Null unless both links and
     * description are present; a link without a URL leaves its key in the text.
     */
    private fun buildDescription(screen: NordeVexInformationScreen): String? {
        val links = screen.links ?: return null
        var description = screen.description ?: return null
        for (link in links) {
            val key = link.replaceKey ?: continue
            val url = link.url ?: continue
            val html = getString(R.string.ucs_integrate_description_replace_link_format, url, link.caption ?: "")
            // Replaces every case-sensitive occurrence of the key. For example, with key X and a
            // description containing X twice, both become the formatted link, with an empty
            // caption when caption is null. Later links also search the HTML inserted by earlier
            // ones.
            description = description.replace(key, html, false)
        }
        return description
    }
}
