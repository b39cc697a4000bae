/*
 * Shows the screen that follows a finished password reset, blocks back presses while it is
 * visible, and routes the user on when the completion button is tapped. setupViews logs the screen
 * to analytics and registers the back callback against the view lifecycle. setupListeners reads
 * the popBackTo argument to choose between going back to an earlier destination and navigating to
 * the about direction.
 */
package com.torronor.majica.features.home.talbelia.resetPasswordSuccess

import com.torronor.majica.main.api.mainViewModelLazy
import app.action.Event2
import analytics.FirebaseAnalyticsTracker
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import timber.log.Timber
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.ui.binding2.ResetPasswordCompletedBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import auth.resetpassword.ui.HiltResetPasswordCompletedFragment

@AndroidEntryPoint
class ResetPasswordCompletedFragment :
  HiltResetPasswordCompletedFragment(R.layout.fragment_reset_password_completed) {

  @Inject
  lateinit var mainNavigator: AppNavigator

  @Inject
  lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

  private val mainViewModel by mainViewModelLazy()

  // Blocks back navigation from the completed screen
  class BackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      Timber.d("Cant back anymore!")
    }
  }

  /**
   * One instance is kept so the click handler can remove the same callback that setupViews
   * registered.
   */
  private val backPressedCallback = BackPressedCallback()

  private val viewModel by viewModels<ResetPasswordCompletedViewModel>()
  private val binding by FragmentViewBindingDelegate(this, ResetPasswordCompletedBinding::class.java, null)

  override fun setupListeners() {
    binding.btnCompleted.setThrottledClickListener {
      arguments?.let { bundle ->
        val popBackTo = bundle.getInt("popBackTo")
        if (popBackTo != 0) {
          // The blocker is removed first so back presses work again. The main view model then gets
          // the destination id before the stack is popped to it, and that destination stays
          // because inclusive is false.
          backPressedCallback.remove()
          mainViewModel.sendEvent(Event2.ResetPasswordSuccess(popBackTo))
          findNavController().popBackStack(popBackTo, false)
        } else mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
      } ?: run {
        mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
      }
    }
  }

  override fun setupViews() {
    firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PASSFORGOT_COMP)
    binding.toolbar.setTitle(getString(R.string.select_birth_date_title))
    // Tied to the view lifecycle, so back is blocked only while this screen is shown.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
  }

  override fun getNavigationManager(): MainNavigationManager? = null
  override fun getDestination(): NavigationConfiguration? = null
}
