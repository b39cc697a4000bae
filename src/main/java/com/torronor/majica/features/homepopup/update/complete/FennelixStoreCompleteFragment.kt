/*
 * Shows the screen that confirms re-registration is complete. It draws the view model's UI state
 * into the description text and toolbar title, and redraws on each new state. The system back
 * action is blocked, so the user leaves only through the go-home button, which clears the shared
 * flag's enabled value and returns to the home destination.
 */
package com.torronor.majica.features.homepopup.update.complete

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.fennelix.store.FennelixStoreCompleteHiltFragment
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding.FennelixStoreCompleteBinding
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.shared.PlayerFallbackState as GlobalFlags
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth.signinemail.ModelMapper
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

/**
 * 재등록 완료 화면 Fragment
 */
@AndroidEntryPoint
class FennelixStoreCompleteFragment :
    FennelixStoreCompleteHiltFragment(R.layout.fragment_fennelix_store_complete) {

    private val viewModel: FennelixStoreCompleteViewModel by viewModels()

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject lateinit var mainNavigationManager: MainNavigationManager

    @Inject lateinit var mainNavigator: AppNavigator

    val binding by FragmentViewBindingDelegate(this, FennelixStoreCompleteBinding::class.java) {}

    override fun bindViewModel() {
        val uiState = this.viewModel.uiState
        // Collection runs only while the view is at least STARTED: repeatOnLifecycle cancels it on
        // stop and restarts it on start, and viewLifecycleOwner ends it when the view is
        // destroyed.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@FennelixStoreCompleteFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { uiState ->
                    with(this@FennelixStoreCompleteFragment.binding) {
                        with(ModelMapper) { descriptionText.setTextOrHide(uiState.description) }

                        // An empty title falls back to the resource title, so a title of "" shows
                        // fennelix_store_complete_title.
                        toolbar.title = uiState.title.ifEmpty {
                            this@FennelixStoreCompleteFragment.getString(
                                R.string.fennelix_store_complete_title)
                        }
                    }
                }
            }
        }
    }

    override fun setupViews() {
        this.binding.goHomeButton.setThrottledClickListener {
            // Reset the shared flag before returning to the home screen
            if (GlobalFlags.instance == null) {
                GlobalFlags.instance = GlobalFlags()
            }
            GlobalFlags.instance?.enabled = false
            // Inclusive is false, so homeFragment stays on the stack and only the destinations
            // above it are removed.
            this.findNavController().popBackStack(
                R.id.homeFragment,
                false)
        }

        val onBackPressedDispatcher = this.requireActivity().onBackPressedDispatcher
        // Tied to the view lifecycle, so the callback is removed along with the view; its empty
        // body consumes every back press.
        onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
            // 뒤로가기 막기. 아무 동작도 하지 않음.
        }
    }

    override val navState: NavigationConfiguration get() = NavigationConfiguration(
        findNavController(),
        MainNavigationManager.destinations,
        "FennelixStoreCompleteFragment",
        null,
        null)
}
