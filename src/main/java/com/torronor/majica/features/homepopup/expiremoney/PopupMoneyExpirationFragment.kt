package com.torronor.majica.features.homepopup.expiremoney

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import viewbinding.findInflateMethod
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.datalocal2.utils.PopupMoneyManager
import app.binding.PopupMoneyExpirationBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.HiltExpireMoneyDialogFragment
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dialog.DialogHost

/**
 * Full-screen popup that warns of money that is near expiry or already expired, chosen by the
 * "EXPIRE_STATUS" argument; both dismiss() and onViewCreated cast that argument to String, so it
 * must be supplied.
 */
@AndroidEntryPoint
class PopupMoneyExpirationFragment : HiltExpireMoneyDialogFragment(), DialogHost {

    override fun getPopupTag(): String? = PopupMoneyExpirationFragment::class.simpleName

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var balanceRepository: PopupMoneyManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated reflectively through its three-argument inflate method.
        val inflateMethod: Method = findInflateMethod(PopupMoneyExpirationBinding::class.java)
        if (inflateMethod.parameterTypes.size == 3) {
            binding = inflateMethod.invoke(null, layoutInflater, container, false) as PopupMoneyExpirationBinding
            return binding.root
        }
        // Reached only when the found inflate method does not take three arguments: a null
        // container fails here, and any other container fails with the exception below.
        require(container != null) {
            "parent must not be null for ${PopupMoneyExpirationBinding::class.java.simpleName}.inflate"
        }
        throw IllegalArgumentException(
            "attachToParent is always true for ${PopupMoneyExpirationBinding::class.java.simpleName}.inflate"
        )
    }

    private var onClose: ((DialogHost) -> Unit)? = null

    override fun getStyle(): Int = 7
    private var onAutoClose: ((DialogHost) -> Unit)? = null

    /**
     * Records in PopupMoneyManager which popup was seen, closes the dialog, then passes this host
     * to onClose, which is set through setOnCancel. For example, "Near" sets nearExpireShown,
     * "Expired" sets expiredShown, and any other status sets no flag.
     */
    override fun dismiss() {
        val status: String = arguments?.get("EXPIRE_STATUS") as String
        if (status == "Near") {
            balanceRepository.nearExpireShown = true
        } else if (status == "Expired") {
            balanceRepository.expiredShown = true
        }
        super.dismiss()
        onClose?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The user cannot close the dialog with back or an outside tap, so it closes only through
        // dismiss() or cancel().
        dialog?.setCancelable(false)
    }

    private lateinit var binding: PopupMoneyExpirationBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeLayout.setThrottledClickListener {
            dismiss()
        }
        // Same cast as in dismiss(); the status picks both the logged screen id and the
        // description text, and a value other than "Near" or "Expired" leaves the text as
        // inflated.
        val status: String = arguments?.get("EXPIRE_STATUS") as String
        if (status == "Near") {
            firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.MONEY_NEAR_EXPIRE_POPPUP)
            binding.tvDescription.text = getString(R.string.home_tab_payment_near_expire_money)
        } else if (status == "Expired") {
            firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.MONEY_EXPIRE_POPPUP)
            binding.tvDescription.text = getString(R.string.home_tab_payment_expired_money)
        }

        // Once shown, the auto-close callback runs after a short delay.
        dialog?.setOnShowListener {
            // The coroutine runs in lifecycleScope, so the delayed callback is dropped if the
            // fragment is destroyed within the 250 ms.
            lifecycleScope.launch {
                delay(250L)
                onAutoClose?.invoke(this@PopupMoneyExpirationFragment)
            }
        }
        dialog?.setOnShowListener {
            lifecycleScope.launch {
                delay(250L)
                onAutoClose?.invoke(this@PopupMoneyExpirationFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme is set before the dialog is created, together with the
        // MATCH_PARENT window size applied in onStart.
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? {
        return onClose
    }

    /**
     * Stored as onClose, which dismiss() invokes and getOnDismiss returns.
     */
    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        onClose = callback
    }

    override fun isCancelable(): Boolean = true

    /**
     * True only while the dialog window is showing; false before the dialog exists or after it
     * closes.
     */
    override fun isLoading(): Boolean = dialog?.isShowing ?: false

    override fun show(manager: FragmentManager) {
        // A second show() does nothing while the fragment is already added or its dialog is
        // visible, so the popup cannot be stacked.
        if (!isAdded && !isLoading()) {
            show(manager, PopupMoneyExpirationFragment::class.simpleName)
        }
    }

    override fun cancel() {
        // Closes without setting either shown flag and without invoking onClose, unlike dismiss().
        super.dismiss()
    }

    /**
     * Stored as onAutoClose, which runs 250 ms after the dialog is shown rather than when it is
     * dismissed.
     */
    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        onAutoClose = callback
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
