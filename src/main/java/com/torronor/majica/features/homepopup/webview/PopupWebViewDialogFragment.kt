/*
 * Shows a full-screen dialog with a WebView that loads the url from the WebViewArgs that
 * newInstance stores in the fragment arguments. onCreate reads those args, onCreateView inflates
 * the binding, and onViewCreated uses it to set up the toolbar, the close image and the WebView
 * client. The toolbar arrow, the activity back dispatcher and the dialog key listener added in
 * onStart all lead to goBackOrClose. That method steps back through the WebView history and closes
 * the dialog only when no history is left. close dismisses the dialog and then runs the stored
 * dismiss callback.
 */
package com.torronor.majica.features.homepopup.webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.torronor.majica.R
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment
import com.torronor.majica.features.webview.enableJavaScriptAndSetupClientWithCallbacks
import com.torronor.majica.navigator.args.WebViewArgs
import app.binding.PopupWebviewBinding
import app.homepopup3.Hilt_PopupWebViewErrorSystemDialogFragmentA
import app.dialog.DialogHost
import viewbinding.findInflateMethod
import app.webview.WebViewNavigation

class PopupWebViewDialogFragment : Hilt_PopupWebViewErrorSystemDialogFragmentA(), DialogHost {

  override fun getStyle(): Int = -1
  override fun getPopupTag(): String = ""
  /**
   * Run by close after dismiss. Both setOnDismiss and setOnCancel write this field, so the value
   * from the later of the two calls is the one used.
   */
  private var dismissCallback: ((DialogHost) -> Unit)? = null
  private var cancelCallback: ((DialogHost) -> Unit)? = null
  private lateinit var binding: PopupWebviewBinding
  /**
   * Stays null until onCreate reads it. While null, the title is empty, the close image is hidden
   * and the url passed on is null.
   */
  private var args: WebViewArgs? = null

  override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

  override fun setOnDismiss(value: ((DialogHost) -> Unit)?) {
    dismissCallback = value
  }

  /**
   * Is true only while the dialog window is showing. show checks it together with isAdded.
   */
  override fun isLoading(): Boolean = dialog?.isShowing ?: false

  override fun isCancelable(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run in onCreate, before the dialog is built, so that the full-screen theme is applied
    // to it.
    setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)

    // Uses the same key that newInstance writes.
    args = arguments?.getParcelable(WEB_VIEW_ARGS)

  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Configure toolbar
    binding.layoutHeader.toolbar.title = args?.title ?: ""
    val activity = requireActivity() as AppCompatActivity
    with(activity) {
      setSupportActionBar(binding.layoutHeader.toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
      onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        goBackOrClose()
      }
    }
    binding.layoutHeader.toolbar.setNavigationOnClickListener {
      // The arrow goes through the dispatcher, so it reaches the callback above and runs
      // goBackOrClose.
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // Configure action image
    binding.layoutHeader.actionImage.setImageResource(R.drawable.ic_browser_close)
    binding.layoutHeader.actionImage.isVisible = args?.isModalWebView ?: false
    binding.layoutHeader.actionImage.setOnClickListener {
      close()
    }

    // If the inner webView is null, none of the setup below runs and the url is never loaded.
    binding.webView.webView?.apply {
      enableJavaScriptAndSetupClientWithCallbacks(
        webView = this,
        fragment = this@PopupWebViewDialogFragment,
        navigation = WebViewNavigation.InsideCurrentWebView(null),
        uri = args?.url,
        isShowingWebView = args?.isModalWebView ?: false,
        onNavigate = { uri, isModalWebView, pageTitle ->
          binding.layoutHeader.actionImage.isVisible = isModalWebView == true
          binding.layoutHeader.toolbar.title = pageTitle ?: ""
        }
      )
      // Together, these two settings scale the page to fit the screen width.
      settings.loadWithOverviewMode = true
      settings.useWideViewPort = true

    }

  }

  /**
   * Example: after two in-page navigations, the first two back presses go back one page each and
   * the third press closes the dialog.
   */
  private fun goBackOrClose() {
    if (binding.webView.webView?.canGoBack() == true) {
      binding.webView.webView?.goBack()
    } else {
      close()
    }
  }

  override fun cancel() {
    dismiss()
  }

  fun close() {
    dismiss()
    dismissCallback?.invoke(this)
  }

  override fun show(fragmentManager: FragmentManager) {
    if (!isAdded && !isLoading()) { // to avoid the fragment be nested one over another
      show(fragmentManager, PopupChangePolicyFragment::class.qualifiedName)
    }
  }

  override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
    dismissCallback = callback
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      val dimWidth = ViewGroup.LayoutParams.MATCH_PARENT
      val dimHeight = ViewGroup.LayoutParams.MATCH_PARENT
      setLayout(dimWidth, dimHeight)
    }
    // Turning off cancel means a back press cannot dismiss the dialog directly. The key listener
    // below handles it instead.
    dialog?.setCancelable(false)
    dialog?.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Both the DOWN and UP back events are consumed, but only UP acts, so one press triggers
        // only one step.
        if (event.action == KeyEvent.ACTION_UP) goBackOrClose()
        true
      } else {
        false
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // The generated binding is inflated through its static inflate method
    val inflateMethod = findInflateMethod(PopupWebviewBinding::class.java)
    if (inflateMethod.parameterTypes.size == 3) {
      binding = inflateMethod.invoke(null, layoutInflater, container, false) as PopupWebviewBinding
      return binding.root
    }
    // Any other form throws. A null container fails here with IllegalArgumentException, and a
    // non-null one fails with the exception below.
    requireNotNull(container) {
      "parent must not be null for ${PopupWebviewBinding::class.java.simpleName}.inflate"
    }
    throw IllegalArgumentException(
      "attachToParent is always true for ${PopupWebviewBinding::class.java.simpleName}.inflate"
    )
  }

  companion object {

    private const val WEB_VIEW_ARGS = "WEB_VIEW_ARGS"

    /**
     * This is the only place where WEB_VIEW_ARGS is written, so a fragment created some other way
     * reads null args.
     */
    fun newInstance(args: WebViewArgs): PopupWebViewDialogFragment {
      return PopupWebViewDialogFragment().apply {
        arguments = bundleOf(WEB_VIEW_ARGS to args)
      }
    }
  }
}
