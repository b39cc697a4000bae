/*
 * Shows the first banner from the parcelable list passed under LIST_BANNER as a full-screen,
 * non-cancelable dialog with a close button and a coupon button. onCreate reads the arguments,
 * onCreateView inflates the binding, and onViewCreated wires both buttons to action objects, loads
 * the banner image and logs an impression. dismiss and cancel close the dialog the same way but
 * notify different listeners, set through setOnDismiss and setOnCancel. show adds the fragment
 * only when it is neither added nor showing.
 */
package com.torronor.majica.features.homepopup.banner

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import viewbinding.findInflateMethod
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.homepopup.args.ListBannerArgs
import app.binding.PopupBannerBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import app.dialog.DialogHost
import app.homepopup2.HomePopupBannerHiltDialogFragment
import com.bumptech.glide.Glide
import javax.inject.Inject
import app.navigation.AppNavigator
import app.util.TextHelpers

@AndroidEntryPoint
class PopupBannerFragment : HomePopupBannerHiltDialogFragment(), DialogHost {
    @Inject
    lateinit var mainNavigator: AppNavigator
    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private lateinit var binding: PopupBannerBinding

    /**
     * Stays null when no arguments were passed, and the coupon button then hands over an empty
     * url.
     */
    private var listArgs: ListBannerArgs? = null

    override fun getPopupTag(): String? = PopupBannerFragment::class.simpleName
    var dismissListener: ((DialogHost) -> Unit)? = null
    var pendingListener: ((DialogHost) -> Unit)? = null

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissListener

    override fun setOnDismiss(listener: ((DialogHost) -> Unit)?) {
        dismissListener = listener
    }

    override fun setOnCancel(listener: ((DialogHost) -> Unit)?) {
        pendingListener = listener
    }
    /**
     * Set by the caller. It receives the banner url, or an empty string when there is none.
     */
    var couponListener: ((String) -> Unit)? = null

    override fun getStyle(): Int = 9

    override fun isLoading(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment needs the style set before its dialog is created, so it is set here
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreenTransparent)
        listArgs = arguments?.getParcelable("LIST_BANNER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates the binding through its generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflateMethod = findInflateMethod(PopupBannerBinding::class.java)
        // Only the three-argument inflate is used, and any other signature ends in one of the
        // exceptions below.
        if (inflateMethod.parameterTypes.size == 3) {
            binding = inflateMethod.invoke(null, layoutInflater, container, false) as PopupBannerBinding
            return binding.root
        }
        if (container == null) {
            throw IllegalArgumentException(
                "parent must not be null for ${PopupBannerBinding::class.java.simpleName}.inflate"
            )
        }
        throw IllegalArgumentException(
            "attachToParent is always true for ${PopupBannerBinding::class.java.simpleName}.inflate"
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the transparent dialog fills the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside taps don't close it, so only the two buttons do.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first banner is shown, and this is null when the list is missing or empty.
        val itemData = listArgs?.banners?.firstOrNull()

        binding.apply {
            tvClose.setThrottledClickListener(PopupBannerDismissAction(this@PopupBannerFragment))
            btnGetCoupon.setThrottledClickListener(PopupBannerCouponAction(this@PopupBannerFragment, itemData))
            Glide.with(this@PopupBannerFragment).load(itemData?.thumbnailUrl.orEmpty())
                .placeholder(R.drawable.ic_square_banner_empty)
                .error(R.drawable.ic_square_banner_empty)
                .into(ivBanner)
        }
        // Logged on each view creation, so recreating the view logs another impression.
        TextHelpers.sendAnalyticsEvent(
            FirebaseAnalyticsScreenParam.CAMPAIGN_INFO,
            itemData?.analyticsTag.orEmpty(),
            firebaseAnalyticsTracker,
            FirebaseAnalyticsEvent.IMPRESSIONS,
        )
    }

    /**
     * Unlike cancel, this notifies dismissListener.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke(this)
    }

    override fun cancel() {
        // Closes like dismiss but notifies pendingListener instead of dismissListener.
        super.dismiss()
        pendingListener?.invoke(this)
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun show(manager: FragmentManager) {
        // isLoading is true while the dialog is showing, so repeated calls do not add a second instance.
        if (!isAdded && !isLoading()) {
            show(manager, PopupBannerFragment::class.simpleName)
        }
    }
}
