/*
 * Fills a finish screen from its navigation argument and sends the user home from its one button.
 * The injected MainNavigationManager is handed to the generated base class through
 * getNavigationManager, and getDestination supplies no configuration. setupViews reads only
 * navArgs and the view binding, so it decides what the screen shows. setupListeners wires the back
 * button to the injected AppNavigator.
 */
package com.torronor.majica.features.home.mdcauth

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import analytics.FirebaseAnalyticsTracker
import app.evbelia.EvbeLiaUcsFragmentArgs
import app.evbelia.GeneratedEvbeLiaUcsFragment
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.binding2.FragmentEvbeLiaUcsBinding
import com.torronor.majica.R
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The UCS/MDC card finish screen: its title, description and notice as the server sent them, and
 * a button back to home. Joined here from the older screen of ui/main/evbelia.
 */
@AndroidEntryPoint
class EvbeLiaUcsFragment : GeneratedEvbeLiaUcsFragment(R.layout.fragment_finish_integration_ucs) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(this, FragmentEvbeLiaUcsBinding::class.java, null)

    private val navArgs: EvbeLiaUcsFragmentArgs by navArgs()

    override fun getDestination(): NavigationConfiguration? = null

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    override fun setupViews() {
        val args = navArgs.args
        val screen = args?.screen
        // The screen title wins over the argument's own title: with screen null and title "A", the
        // toolbar shows "A"; with args null, both sides are null.
        binding.layoutHeader.toolbar.title = screen?.title ?: args?.title

        val description = screen?.description
        // isNullOrEmpty covers both a missing screen and an empty string, so the view is hidden
        // rather than showing blank text.
        if (!description.isNullOrEmpty()) {
            binding.description.isVisible = true
            // Legacy mode parses the server text as HTML, so tags become styling and block
            // elements are split by blank lines.
            binding.description.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.description.isVisible = false
        }

        // With no screen or no notice this whole block is skipped, so the note views keep the
        // visibility the layout gives them.
        screen?.notice?.let { notice ->
            binding.noteTitle.isVisible = !notice.title.isNullOrEmpty()
            binding.noteTitle.text = notice.title

            val noteDescription = notice.description
            if (!noteDescription.isNullOrEmpty()) {
                binding.noteDescription.isVisible = true
                binding.noteDescription.text = HtmlCompat.fromHtml(noteDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binding.noteDescription.isVisible = false
            }
        }
    }

    override fun setupListeners() {
        binding.buttonBackToHome.setOnClickListener {
            mainNavigator.navigate(AppNavigator.NavDirection.HomeDirection)
        }
    }
}
