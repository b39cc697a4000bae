/*
 * Shows a full-screen, transparent error dialog with one positive button. Tapping the button
 * clears the hosting activity's popup queue and reads the loader content from the MainViewModel.
 * It navigates to the settings screen when that content is None. When the content is Some, it
 * navigates to the about screen and sends two events. In every case it then dismisses the dialog
 * and runs the dismiss callback. The binding must be inflated in onCreateView before onViewCreated
 * attaches the click handler.
 */
package com.torronor.majica.features.homepopup.webview

import com.torronor.majica.main.api.mainViewModelLazy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.torronor.majica.R
import com.torronor.majica.core.base.QueuePopupActivity
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment
import com.torronor.majica.main.api.MainViewModel
import app.binding.WebviewSystemErrorBinding
import events.Event
import app.homepopup3.Hilt_PopupWebViewErrorSystemDialogFragmentB
import javax.inject.Inject
import app.navigation.AppNavigator
import app.dialog.DialogHost
import app.shared.Option as Maybe
import viewbinding.findInflateMethod

class PopupWebViewErrorSystemDialogFragment : Hilt_PopupWebViewErrorSystemDialogFragmentB(),
  DialogHost {

  override fun getStyle(): Int = -1
  override fun getPopupTag(): String = ""
  /**
   * Run after dismiss by close and by the button handler. It is written by both setOnDismiss and
   * setOnCancel.
   */
  private var dismissCallback: ((DialogHost) -> Unit)? = null
  /**
   * The button handler reads loaderUiStateFlow from here and sends events through it.
   */
  private val viewModel: MainViewModel by mainViewModelLazy()

  private var cancelCallback: ((DialogHost) -> Unit)? = null

  private lateinit var binding: WebviewSystemErrorBinding

  /**
   * This field is injected, and only the button handler uses it to navigate.
   */
  @Inject
  lateinit var mainNavigator: AppNavigator

  override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

  override fun setOnDismiss(value: ((DialogHost) -> Unit)?) {
    dismissCallback = value
  }

  /**
   * Is true while the dialog window is showing. show uses it to skip a second show.
   */
  override fun isLoading(): Boolean = dialog?.isShowing ?: false

  override fun isCancelable(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must be set before the dialog is created so that the transparent full-screen theme applies.
    setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreenTransparent)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // The generated binding is inflated through its static inflate method
    val inflateMethod = findInflateMethod(WebviewSystemErrorBinding::class.java)
    // Only the three-parameter inflate form is used, with attach set to false. A null container or
    // any other form throws IllegalArgumentException.
    if (inflateMethod.parameterTypes.size == 3) {
      binding = inflateMethod.invoke(null, layoutInflater, container, false) as WebviewSystemErrorBinding
      return binding.root
    }
    requireNotNull(container) {
      "parent must not be null for ${WebviewSystemErrorBinding::class.java.simpleName}.inflate"
    }
    throw IllegalArgumentException(
      "attachToParent is always true for ${WebviewSystemErrorBinding::class.java.simpleName}.inflate"
    )
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      val dimWidth = ViewGroup.LayoutParams.MATCH_PARENT
      val dimHeight = ViewGroup.LayoutParams.MATCH_PARENT
      setLayout(dimWidth, dimHeight)
    }
    // Back presses and outside taps cannot dismiss this dialog. Only the button or a direct call
    // to close or cancel can.
    dialog?.setCancelable(false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Preconditions: the activity must be a QueuePopupActivity, or the cast throws
    // ClassCastException. The loader content must be non-null, or checkNotNull throws
    // IllegalStateException before any navigation happens.
    binding.positiveButton.setThrottledClickListener(
      action = {
        (activity as QueuePopupActivity).popupQueue.clear()

        val content = checkNotNull(viewModel.loaderUiStateFlow.value.content) {
          "viewModel.loaderUiStateFlow.value.content is null!"
        }
        when (content) {
          // None leads only to the settings screen, and no events are sent.
          Maybe.None -> {
            mainNavigator.navigate(AppNavigator.NavDirection.SettingsDirection)
          }

          is Maybe.Some -> {
            // The value is read but not passed on. The handler navigates to the about screen first
            // and then sends the two events in this order.
            val accessToken = content.value
            mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
            viewModel.sendEvent(Event.OnClickedAboutAccountHistoryButton)
            viewModel.sendEvent(Event.OnClickedUpdateInfoButton)
          }
        }

        dismiss()
        dismissCallback?.invoke(this)
      },
    )
  }

  override fun cancel() {
    dismiss()
  }

  fun close() {
    dismiss()
    dismissCallback?.invoke(this)
  }

  override fun show(fragmentManager: FragmentManager) {
    // Skips showing when the fragment is already added or its dialog is showing, so a second copy
    // is never stacked on top.
    if (!isAdded && !isLoading()) { // to avoid the fragment be nested one over another
      show(fragmentManager, PopupChangePolicyFragment::class.qualifiedName)
    }
  }

  /**
   * Writes the same field as setOnDismiss, so there is no separate cancel callback.
   */
  override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
    dismissCallback = callback
  }

  companion object

}
