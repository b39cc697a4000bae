/*
 * Shows a looping pager of tutorial images with a page indicator, plus two buttons that lead into
 * registration or sign-in. bindData collects the view model's image flow while the view is
 * started. Each non-empty emission pads the list with wrap-around copies, resubmits it to the
 * adapter and replaces the page-change callback that moves the indicator. The binding delegate's
 * teardown detaches the adapter and unregisters that callback when the view goes away.
 */
package com.torronor.majica.features.auth.tutorial

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding.FragmentTutorialBinding
import navigator.AuthNavigator
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.ui.helpers.ViewPagerFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import app.navigation.AppNavigator
import kotlinx.coroutines.launch
import app.navigation.NavigationConfiguration
import app.tutorial.TutorialAdapter
import app.tutorial.TutorialToPersonalInfoTermAction
import com.torronor.majica.navigator.safeNavigate
import app.tutorial.TutorialFragmentBase

class TutorialFragment :
    TutorialFragmentBase(R.layout.fragment_tutorial) {

    /**
     * On view destruction the pager drops the adapter and the callback. The field is nulled so
     * that a later setupCallback does not unregister a stale callback from a new pager.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentTutorialBinding::class.java) { destroyed ->
        destroyed.viewPager.adapter = null
        pageChangeCallback?.let {
            destroyed.viewPager.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }
    }

    private val viewModel by viewModels<TutorialViewModel>()

    private val authNavigator by authNavigatorLazy()

    private val appBarConfiguration by authAppBarConfigLazy()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Holds the callback currently registered on the pager, so it can be removed before a
     * replacement is registered or at teardown.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * One adapter lives as long as the fragment, so it outlives any single view and is attached
     * again in setupViews.
     */
    private val tutorialAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TutorialAdapter(Glide.with(this))
    }

    override fun bindData() {
        val images = viewModel.images
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection restarts on every return to STARTED and is cancelled on stop, so the list
            // is resubmitted after each restart.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                images.collect { tutorialImages ->

                    binding.viewPager.isUserInputEnabled = tutorialImages.size > 1

                    // An empty list leaves the adapter, indicator and callback as they were. For
                    // images [A,B,C] the submitted list is [C,A,B,C,A], and position 1 is the
                    // first real image.
                    if (tutorialImages.isNotEmpty()) {

                        // Pad with the last and first items so the pager can loop around.
                        val modifiedImageList = mutableListOf(
                            tutorialImages.last(),
                            *tutorialImages.toTypedArray(),
                            tutorialImages.first()
                        )
                        tutorialAdapter.submitList(modifiedImageList)
                        // The pager jumps to 1 only while it sits on padding position 0, so a
                        // re-emission keeps the page the user is on.
                        if (binding.viewPager.currentItem == 0) {
                            binding.viewPager.currentItem = 1
                        }
                        // The indicator counts real images (3 in the example), not the padded
                        // size.
                        binding.indicator.setCount(tutorialImages.size)

                        // The padded size (5 in the example) goes to the factory, not the image
                        // count.
                        setupCallback(modifiedImageList.size)
                    }
                }
            }
        }
    }

    private fun setupCallback(itemCount: Int) {
        // Unregistering first keeps repeated emissions from stacking several callbacks on one
        // pager.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = ViewPagerFactory.createPageChangeCallback(
            binding.viewPager,
            itemCount,
            { position: Int -> binding.indicator.setSelection(position) },
            null
        ).also { newCallback ->
            binding.viewPager.registerOnPageChangeCallback(newCallback)
        }
    }

    /**
     * The configuration is rebuilt on every read, so each read looks up the nav controller again.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            TutorialFragment::class.java.simpleName,
            null,
            null
        )

    override fun setupViews() {
        binding.viewPager.adapter = tutorialAdapter
        binding.btnNextRegister.setThrottledClickListener {
            // The terms screens first; isNextRegister leads them on to the registration method.
            authNavigator.findNavController(this@TutorialFragment).safeNavigate { navigate(TutorialToPersonalInfoTermAction(true)) }
        }
        binding.btnNextLogin.setThrottledClickListener {
            authNavigator.navigate(this@TutorialFragment, AuthNavigator.AuthAction.TutorialToSignIn.INSTANCE)
        }
        // The screen is tracked every time the views are set up, including after view recreation.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.TUTORIAL)
    }

}
