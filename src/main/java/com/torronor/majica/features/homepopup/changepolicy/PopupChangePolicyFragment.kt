/*
 * Shows a full-screen dialog that pages through a list of agreements and plugs it into the popup
 * queue through DialogHost. newInstance puts a ListAgreementArgs into the bundle, and onCreate
 * reads it back. onCreateView inflates the binding, then onViewCreated sets up the pager adapter
 * and logs the screen view, so the binding can be used only from onCreateView on. Callers move
 * through the pages with setLoading. dismiss reports back through one stored callback, which both
 * setOnDismiss and setOnCancel write.
 */
package com.torronor.majica.features.homepopup.changepolicy

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.popup.HiltChangePolicyDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHost
import app.popup.AgreementPagerAdapter
import com.torronor.majica.R
import com.torronor.majica.features.homepopup.args.ListAgreementArgs
import app.binding.PopupChangePolicyBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewbinding.findInflateMethod

@AndroidEntryPoint
class PopupChangePolicyFragment : HiltChangePolicyDialogFragment(), DialogHost {

    companion object {
        fun newInstance(args: ListAgreementArgs): PopupChangePolicyFragment = PopupChangePolicyFragment().apply {
            // The key must match the one read in onCreate; the args travel in the bundle so they
            // survive recreation, unlike the callbacks below.
            arguments = bundleOf("LIST_AGREEMENT" to args)
        }
    }

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    lateinit var binding: PopupChangePolicyBinding

    /**
     * Returned by getStyle; the dialog theme comes from the setStyle call in onCreate instead.
     */
    private val popupId = 3
    private val popupName = PopupChangePolicyFragment::class.simpleName

    private var agreementArgs: ListAgreementArgs? = null
    private var dismissCallback: ((DialogHost) -> Unit)? = null
    var showCallback: ((DialogHost) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
        agreementArgs = arguments?.getParcelable("LIST_AGREEMENT")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates the binding through its generated static inflate method
        val inflateMethod = findInflateMethod(PopupChangePolicyBinding::class.java)
        // Only the three-argument form is used, called statically with attachToParent false so the
        // dialog attaches the root itself; any other form ends in one of the two exceptions below,
        // and the message depends on whether container is null.
        if (inflateMethod.parameterTypes.size == 3) {
            binding = inflateMethod.invoke(null, layoutInflater, container, false) as PopupChangePolicyBinding
            return binding.root
        }
        if (container == null) {
            throw IllegalArgumentException("parent must not be null for ${PopupChangePolicyBinding::class.java.simpleName}.inflate")
        }
        throw IllegalArgumentException("attachToParent is always true for ${PopupChangePolicyBinding::class.java.simpleName}.inflate")
    }

    override fun isLoading(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The dialog itself ignores back presses and outside taps, whatever isCancelable() reports
        // to the host.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        agreementArgs?.agreement?.let {
            val adapter = AgreementPagerAdapter(childFragmentManager, it)
            binding.pager.adapter = adapter
            // Keeps every agreement page alive off screen; with four agreements the limit is four,
            // so paging back never rebuilds a page.
            binding.pager.offscreenPageLimit = it.size
        }

        dialog?.setOnShowListener {
            lifecycleScope.launch {
            }
        }

        firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.ATCTERMS_POPUP)
    }

    fun setLoading(loading: Boolean) {
        // This needs binding, so it is valid only after onCreateView.
        // Not the last page: on to the next one; the last page closes the popup.
        binding.pager.post { if (!loading) binding.pager.currentItem = binding.pager.currentItem + 1 else dismiss() }
    }

    override fun getPopupTag(): String? = popupName

    override fun getStyle(): Int = popupId

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        dismissCallback = callback
    }

    override fun setOnShow(callback: ((DialogHost) -> Unit)?) {
        showCallback = callback
    }

    override fun isCancelable(): Boolean = true

    override fun show(manager: FragmentManager) {
        // Skips showing after onSaveInstanceState, where the fragment commit would throw, and also
        // when the dialog is already showing.
        if (!isStateSaved && !isLoading()) {
            show(manager, PopupChangePolicyFragment::class.simpleName)
        }
    }

    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        // Writes the same field as setOnDismiss, so whichever of the two runs last decides what
        // dismiss() calls.
        dismissCallback = callback
    }

    override fun cancel() {
        // Closes the dialog without invoking dismissCallback, unlike dismiss().
        super.dismiss()
    }
}
