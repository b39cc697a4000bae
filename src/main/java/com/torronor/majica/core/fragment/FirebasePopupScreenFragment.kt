/*
 * Full-screen dialog fragment that shows a popup built from PopupScreenArgs: toolbar title, body
 * text, an image loaded with Glide, and a list of buttons. The args are read from the
 * FIRESTORE_ARGS bundle entry in onCreate and must be present by onViewCreated, which throws
 * otherwise. A button tap dismisses the popup and then passes that button's URL to the
 * UriResolver. The overridden dismiss() runs resultCallback and then dismissCallback, while
 * cancel() closes the dialog without running either. showFirebasePopupScreen builds the fragment,
 * installs the caller's callback as the dismiss callback and queues it through a
 * QueuePopupActivity.
 */
package com.torronor.majica.core.fragment

import analytics.FirebaseAnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.core.base.QueuePopupActivity
import com.torronor.majica.core.databinding.FragmentFirebasePopupScreenBinding
import com.torronor.majica.core.fragment.adapter.ButtonAdapter
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.args.PopupScreenArgs
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import app.dialog.DialogHost
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import popup.FirebasePopupHiltFragment

@AndroidEntryPoint
class FirebasePopupScreenFragment : FirebasePopupHiltFragment(), DialogHost {

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker : FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Null until onCreate reads the arguments bundle.
     */
    private var args: PopupScreenArgs? = null

    /**
     * Returned unchanged by getStyle().
     */
    private val popupStyle = 8
    private val screenTag: String? = FirebasePopupScreenFragment::class.simpleName
    private lateinit var binding: FragmentFirebasePopupScreenBinding
    /**
     * Assigned through setOnCancel, but it is invoked only from dismiss().
     */
    var resultCallback: ((DialogHost) -> Unit)? = null
    private var dismissCallback: ((DialogHost) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
        args = arguments?.getParcelable(FIRESTORE_ARGS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value returned by super is ignored; the returned view is the inflated binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFirebasePopupScreenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after closing, so every close through dismiss(), including the toolbar and list
        // buttons, reports to resultCallback and then to the dismiss callback.
        resultCallback?.invoke(this)
        dismissCallback?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window is available by then. setCancelable(false)
        // stops back presses and outside touches from closing the dialog, so it closes through the
        // toolbar, the buttons or cancel().
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading buttonAdapter here creates the lazy adapter for the first time.
        binding.rvButtons.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = buttonAdapter
        }
        // bind data
        val args = args ?: throw IllegalStateException("args is null")
        binding.apply {
            toolbar.apply {
                setNavigationOnClickListener {
                    dismiss()
                }
                title = args.title
            }
            body.text = args.body
            buttonAdapter.submitList(args.listButton)
        }

        // load image
        Glide.with(requireContext()).load(args.url).into(binding.image)
        // Substring match against a localized string, so a title such as "Done: " followed by that
        // string also matches. A null title counts as no match.
        val isCouponSuccess = args.title?.contains(getString(R.string.title_screen_add_coupon_success)) ?: false
        if (isCouponSuccess) {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_CODE_POINT_ASSIGNMENT_COMP_POPUP)
        }
    }

    /**
     * Created without locking; it is first read in onViewCreated.
     */
    private val buttonAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ButtonAdapter {
            // The popup is dismissed first. A null URL only closes it, and a non-null URL is
            // parsed and resolved.
            viewLifecycleOwner.lifecycleScope.launch {
                dismiss()
                val url = it
                if (url != null) {
                    val uri = Uri.parse(url)
                    uriHandler.resolve(uri)
                }
            }
        }
    }

    override fun getPopupTag(): String? {
        return screenTag
    }

    override fun getStyle(): Int {
        return popupStyle
    }

    override fun setOnDismiss(callback: (DialogHost) -> Unit) {
        dismissCallback = callback
    }

    override fun isCancelable(): Boolean = true

    override fun show(manager: FragmentManager) {
        // Skips showing when the fragment is already added or its dialog is already showing, which
        // keeps repeated calls from stacking copies.
        if (!isAdded && !isLoading())
            super.show(manager, FirebasePopupScreenFragment::class.simpleName)
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? {
        return dismissCallback
    }

    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        resultCallback = callback
    }

    /**
     * False when no dialog exists yet.
     */
    override fun isLoading(): Boolean = dialog?.isShowing ?: false

    override fun cancel() {
        // Calls the superclass method directly, which skips the overridden dismiss() and both
        // callbacks.
        super.dismiss()
    }

    companion object {
        const val FIRESTORE_ARGS = "FIRESTORE_ARGS"
    }
}

fun ComponentActivity.showFirebasePopupScreen(
    args: PopupScreenArgs,
    callback: ((DialogHost) -> Unit)?
) {
    (this as? QueuePopupActivity)?.let {
        // Only a QueuePopupActivity gets a popup; for any other activity the call does nothing.
        FirebasePopupScreenFragment().apply {
            this.arguments = bundleOf(FirebasePopupScreenFragment.FIRESTORE_ARGS to args)
            // The caller's callback becomes the dismiss callback; resultCallback stays unset.
            setOnDismiss { dialogHost ->
                callback?.invoke(dialogHost)
            }
        }.also { fragment ->
            it.addAndShowBasePopup(fragment, null)
        }
    }
}
