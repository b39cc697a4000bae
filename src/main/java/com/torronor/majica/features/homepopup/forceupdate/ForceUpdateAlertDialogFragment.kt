/*
 * Shows a full-screen update popup whose title and web page come from the ForceUpdateArgs that
 * newInstance puts in the arguments. The flow runs in order: onCreate reads the args, onCreateView
 * inflates the binding, onViewCreated fills the views and wires the buttons, and onStart sizes the
 * window. The close button can end the dialog only when the status is "Optional". The positive
 * button opens the store listing. Two separate callbacks are kept, one run when the popup is
 * closed and one run shortly after it appears.
 */
package com.torronor.majica.features.homepopup.forceupdate

import analytics.FirebaseAnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHost
import app.extensions.onClick
import app.forceupdate.di.ForceUpdateDialogBase
import app.navigation.AppNavigator
import com.torronor.majica.R
import com.torronor.majica.core.base.QueuePopupActivity
import com.torronor.majica.features.homepopup.args.ForceUpdateArgs
import app.binding.ForceUpdateDialogBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForceUpdateAlertDialogFragment :
    ForceUpdateDialogBase(),
    DialogHost {

    /**
     * Null when the fragment was not built through newInstance. In that case onViewCreated keeps
     * the default title and hides both the close button and the web content.
     */
    private var args: ForceUpdateArgs? = null

    /**
     * Set through setOnCancel and returned by getOnDismiss. It runs after dismiss() in
     * dismissPopup and in the close button handler.
     */
    private var dismissCallback: ((DialogHost) -> Unit)? = null

    /**
     * Set through setOnDismiss. It is invoked only from the show listener registered in
     * onViewCreated.
     */
    private var delayedCallback: ((DialogHost) -> Unit)? = null

    private lateinit var binding: ForceUpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)

        args = arguments?.getParcelable(FORCE_UPDATE_AGREEMENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ForceUpdateDialogBinding.inflate(layoutInflater, container, false)

        // A web content error tells the host activity that the popup queue is empty. The cast
        // throws if the host is not a QueuePopupActivity.
        binding.webViewContent.showErrorSystem = {
            (requireActivity() as QueuePopupActivity).onPopupQueueEmptied()
        }

        return binding.root
    }

    override fun getPopupTag(): String? = tag

    override fun getStyle(): Int = type

    public override fun isLoading(): Boolean = dialog?.isShowing == true

    override fun setOnDismiss(l: (DialogHost) -> Unit) {
        delayedCallback = l
    }

    override fun isPersistent(): Boolean = true

    override fun show(manager: FragmentManager) {
        // This guard avoids committing a show transaction after state saving, which would throw
        // IllegalStateException.
        if (isStateSaved) return
        if (isLoading()) return
        super.show(manager, ForceUpdateAlertDialogFragment::class.simpleName)
    }

    fun dismissPopup() {
        dismiss()
        dismissCallback?.invoke(this)
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

    override fun setOnCancel(l: (DialogHost) -> Unit) {
        dismissCallback = l
    }

    override fun cancel() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The window exists only once the dialog is started, so the full-screen layout is
            // applied here rather than in onCreate.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val forceUpdate = args?.forceUpdate

        forceUpdate?.notice?.title?.let { binding.titleView.text = it }

        binding.imgClose.run {
            // Only the exact, case-sensitive status "Optional" shows the button. Any other status,
            // or missing args, leaves the user no way to close the dialog.
            isVisible = forceUpdate?.status == "Optional"

            onClick {
                dismiss()
                dismissCallback?.invoke(this@ForceUpdateAlertDialogFragment)
            }
        }

        forceUpdate?.notice?.contextPath?.let {
            binding.webViewContent.webView?.loadUrl(it)

            // The web content and the positive button stay hidden until the page is about to be
            // drawn.
            binding.webViewContent.webView?.webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView, url: String) {
                    super.onPageCommitVisible(view, url)

                    binding.webViewContent.isVisible = true
                    binding.positiveButton.isVisible = true
                }
            }
        } ?: run { binding.webViewContent.isVisible = false }

        binding.positiveButton.onClick {
            try {
                // This opens the store app through the market scheme. If no app handles that
                // scheme, the catch opens the web listing instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.storeapp")))

            } catch (exception: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.storeapp")))
            }
        }

        // Together with setCancelable(false) in onStart, this stops both the back press and
        // outside touches from closing the dialog.
        isCancelable = false

        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.UPDATE_POPUP)

        // Notify the listener shortly after the dialog has become visible
        dialog?.setOnShowListener {
            // lifecycleScope cancels the pending call if the fragment is destroyed within the 250
            // ms delay.
            lifecycleScope.launch {
                delay(250L)
                delayedCallback?.invoke(this@ForceUpdateAlertDialogFragment)
            }
        }
    }

    companion object {

        private const val FORCE_UPDATE_AGREEMENT = "FORCE_UPDATE_AGREEMENT"

        fun newInstance(args: ForceUpdateArgs): ForceUpdateAlertDialogFragment =
            ForceUpdateAlertDialogFragment().apply {
                // Passing the args through the bundle lets them survive fragment recreation, since
                // onCreate reads them again.
                arguments = bundleOf(
                    FORCE_UPDATE_AGREEMENT to args
                )
            }
    }

    private val type = 4

    private val tag = ForceUpdateAlertDialogFragment::class.simpleName

    /**
     * Field injection must be complete before onViewCreated, which uses this tracker to log the
     * screen.
     */
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver
}
