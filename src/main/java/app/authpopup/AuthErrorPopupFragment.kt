/*
 * Shows a full-screen authentication error popup and reports how it closed through two listeners:
 * dismiss() runs the confirm listener and cancel() runs the cancel listener. DialogHost's dismiss
 * callback is stored in the confirm listener. show() adds the fragment only once. A screen view is
 * tracked when the view is created, so the analytics tracker must be set before then.
 */
package app.authpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.PopupAuthErrorBinding
import app.dialog.DialogHost
import com.torronor.majica.R
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import la.FirebaseAnalyticsTracker
import viewbinding.findInflateMethod

class AuthErrorPopupFragment : DialogViewBindingBase(), DialogHost {

    override fun getPopupTag(): String? = AuthErrorPopupFragment::class.simpleName
    override fun getStyle(): Int = STYLE_NO_TITLE

    var onConfirmListener: ((DialogHost) -> Unit)? = null
    var onCancelListener: ((DialogHost) -> Unit)? = null

    /**
     * setOnDismiss and getOnDismiss both use onConfirmListener, so setting a dismiss callback
     * replaces the confirm listener.
     */
    override fun getOnDismiss(): ((DialogHost) -> Unit)? = onConfirmListener

    override fun setOnDismiss(listener: ((DialogHost) -> Unit)?) {
        onConfirmListener = listener
    }

    override fun setOnCancel(listener: ((DialogHost) -> Unit)?) {
        onCancelListener = listener
    }

    override fun isCancelable() = true

    /**
     * This is true only while a dialog exists and is on screen. Before the dialog is built, or
     * after it is dismissed, it is false.
     */
    override fun isLoading(): Boolean = this.dialog?.isShowing ?: false

    override fun show(manager: FragmentManager) {
        // Repeated calls while the fragment is added or its dialog is visible do nothing, so only
        // one popup appears.
        if (!isAdded && !isLoading()) super.show(manager, AuthErrorPopupFragment::class.simpleName)
    }

    /**
     * The listener runs after super.dismiss(). Each of cancel and dismiss fires only its own
     * listener.
     */
    override fun cancel() {
        super.dismiss()
        onCancelListener?.let { it(this) }
    }
    override fun dismiss() {
        super.dismiss()
        onConfirmListener?.let { it(this) }
    }
    /**
     * This must be assigned before onViewCreated runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated through its generated static inflate method, looked up by reflection
        val method = findInflateMethod(PopupAuthErrorBinding::class.java)
        // Only a three-argument inflate (inflater, parent, attachToParent) can return a detached
        // root. Any other signature ends in an exception: the message names the null parent if
        // there is no container, and attachToParent otherwise.
        if (method.parameterTypes.size == 3) {
            val binding = method.invoke(null, layoutInflater, container, false) as PopupAuthErrorBinding
            return binding.root
        }
        require(container != null) {
            "parent must not be null for ${PopupAuthErrorBinding::class.java.simpleName}.inflate"
        }
        throw IllegalArgumentException(
            "attachToParent is always true for ${PopupAuthErrorBinding::class.java.simpleName}.inflate"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.DUPLICATE_LOGIN_ERROR_POPUP)
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This is set in onStart, once the dialog exists, so the back key and touches outside the
        // dialog do not close it.
        this.dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen theme
        // applies to the dialog window.
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
    }

    companion object
}
