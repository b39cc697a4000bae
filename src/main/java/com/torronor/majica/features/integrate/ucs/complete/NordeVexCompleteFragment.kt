/*
 * Shows the last screen of the UCS integration from its nav arguments: a fixed toolbar title, the
 * note title as plain text and the note description rendered from HTML. Each note view is hidden
 * when its argument is missing or empty. The single button navigates to home through the graph's
 * action. bindData has nothing to do, since all content comes from the arguments.
 */
package com.torronor.majica.features.integrate.ucs.complete

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.FirebaseAnalyticsTracker
import app.binding3.NordeVexCompleteBinding
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import app.prefs.AppPreferences
import jalvonor.NordeVexCompleteFragmentArgs
import jalvonor.NordeVexCompleteFragmentBase

/**
 * The end of the UCS card integration: the note the server returned with the result, and the
 * button back to home.
 */
@AndroidEntryPoint
class NordeVexCompleteFragment : NordeVexCompleteFragmentBase(R.layout.fragment_ucs_integrate_complete) {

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

    private val binding by FragmentViewBindingDelegate(this, NordeVexCompleteBinding::class.java, null)

    private val args: NordeVexCompleteFragmentArgs by navArgs()

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override val navState: NavigationConfiguration?
        get() = null

    override fun setupViews() {
        binding.toolbar.title = getString(R.string.default_title_majica_integrate_complete)
        // Null and empty titles both hide the view.
        binding.noteTitle.isVisible = !args.noteTitle.isNullOrEmpty()
        binding.noteTitle.text = args.noteTitle
        val description = args.noteDescription
        binding.noteDescription.isVisible = !description.isNullOrEmpty()
        // FROM_HTML_MODE_LEGACY separates block elements such as paragraphs with two newlines; a
        // null description leaves the text null.
        binding.noteDescription.text = description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.btBackHome.setOnClickListener {
            // Navigates by the action id from the navigation graph; navigate throws if the current
            // destination has no such action.
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_nordeVexCompleteFragment_to_homeFragment))
        }
    }

    /**
     * Nothing to bind: every view is filled from the arguments in setupViews.
     */
    override fun bindData() = Unit
}
