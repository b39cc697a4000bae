/*
 * Shows a full-screen transparent coupon popup with a banner image, a get-coupon button and a
 * close link, and plugs it into the popup queue through DialogHost. newInstance stores the
 * CouponPopupArgs in the bundle and the dismiss callback in a field. onCreate reads the args back,
 * onCreateView inflates the binding, and onViewCreated sets the click handlers, loads the banner
 * and logs an impression. Both buttons log a tap event and then call dismiss, which fires the
 * stored callback. The get-coupon button also opens the button URL from the args when one is set.
 */
package com.torronor.majica.features.homepopup.coupon

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.coupon.dialog.BaseCouponDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.dialog.DialogHost
import app.navigation.AppNavigator
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.homepopup.args.CouponPopupArgs
import app.binding.PopupCouponBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewbinding.findInflateMethod

@AndroidEntryPoint
class PopupCouponFragment : BaseCouponDialogFragment(), DialogHost {

    companion object {
        /**
         * Declared as a private extension in the companion so both click handlers share it and can
         * still reach the fragment's private args and tracker; a missing info string is sent as
         * empty and a missing store id as "-1".
         */
        private fun PopupCouponFragment.logTapEvent() {
            val couponPopupInfo = args?.couponPopupInfo ?: ""
            val storeId = args?.serialStoreId ?: -1
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.TAP_COUPONPOPUP, mapOf(
                    FirebaseAnalyticsScreenParam.COUPONPOPUP_INFO to couponPopupInfo,
                    FirebaseAnalyticsScreenParam.STORE_ID to storeId.toString()
                )
            )
        }

        fun newInstance(args: CouponPopupArgs, callback: ((DialogHost) -> Unit)?): PopupCouponFragment = PopupCouponFragment().apply {
            arguments = bundleOf("COUPON_POPUP" to args)
            // The callback is kept only in the field, not in the bundle, so a fragment recreated
            // by the system comes back without it until setOnDismiss or setOnCancel sets it again.
            dismissCallback = callback
        }
    }

    private var dismissCallback: ((DialogHost) -> Unit)? = null
    private var showCallback: ((DialogHost) -> Unit)? = null

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    lateinit var binding: PopupCouponBinding

    /**
     * Returned by getStyle; the dialog theme comes from setStyle in onCreate.
     */
    private val popupId = 10

    /**
     * Same text as the class's simple name, which show() uses as the fragment tag.
     */
    private val popupName = "PopupCouponFragment"

    private var args: CouponPopupArgs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreenTransparent)
        args = arguments?.getParcelable("COUPON_POPUP")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates the binding through its generated static inflate method
        val inflateMethod = findInflateMethod(PopupCouponBinding::class.java)
        // Only the three-argument static form is called, with attachToParent false so the dialog
        // attaches the root; any other form throws one of the two exceptions below.
        if (inflateMethod.parameterTypes.size == 3) {
            binding = inflateMethod.invoke(null, layoutInflater, container, false) as PopupCouponBinding
            return binding.root
        }
        if (container == null) {
            throw IllegalArgumentException("parent must not be null for ${PopupCouponBinding::class.java.simpleName}.inflate")
        }
        throw IllegalArgumentException("attachToParent is always true for ${PopupCouponBinding::class.java.simpleName}.inflate")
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
        // Back presses and outside taps do nothing, so the popup closes only through its two
        // buttons.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnGetCoupon.setThrottledClickListener {
            logTapEvent()
            val buttonUrl = args?.buttonUrl
            // With a URL, the popup is dismissed first and the link is then resolved in a
            // coroutine on the fragment's lifecycle scope; without a URL the tap only dismisses.
            if (buttonUrl != null) {
                lifecycleScope.launch {
                    dismiss()
                    uriHandler.resolve(buttonUrl.toUri())
                }
            } else {
                dismiss()
            }
        }

        binding.tvClose.setThrottledClickListener {
            logTapEvent()
            dismiss()
        }

        val thumbnailUrl = args?.thumbnailUrl ?: ""
        // The placeholder stays in the banner view while the image loads.
        Glide.with(this).load(thumbnailUrl).placeholder(R.drawable.ic_img_square_empty).into(binding.ivBanner)

        val couponPopupInfo = args?.couponPopupInfo ?: ""
        // Uses the same defaults as logTapEvent, so impressions and taps carry matching
        // parameters; this runs on every view creation, so a recreated view logs another
        // impression.
        val storeId = args?.serialStoreId ?: -1
        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.IMPRESSIONS, mapOf(
                FirebaseAnalyticsScreenParam.COUPONPOPUP_INFO to couponPopupInfo,
                FirebaseAnalyticsScreenParam.STORE_ID to storeId.toString() )
        )
    }

    override fun getPopupTag(): String = popupName

    override fun getStyle(): Int = popupId

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        dismissCallback = callback
    }

    override fun setOnShow(callback: ((DialogHost) -> Unit)?) {
        showCallback = callback
    }

    /**
     * Reports non-cancelable to the host, in line with setCancelable(false) in onStart.
     */
    override fun isCancelable(): Boolean = false

    override fun show(manager: FragmentManager) {
        // No show after the state is saved, where the commit would throw, or while the dialog is
        // already showing.
        if (!isStateSaved && !isLoading()) {
            show(manager, PopupCouponFragment::class.simpleName)
        }
    }

    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        // Overwrites the same field that setOnDismiss and newInstance set, so the last writer
        // wins.
        dismissCallback = callback
    }

    override fun cancel() {
        // Closes without invoking dismissCallback, unlike dismiss().
        super.dismiss()
    }
}
