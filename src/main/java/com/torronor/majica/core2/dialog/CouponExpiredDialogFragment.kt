/*
 * Full-screen dialog that shows a title, an HTML message and an optional positive button, all read
 * from a Builder that must be assigned before the view is created. The view binding is found and
 * inflated by reflection. The callback passed to setOnCancel is kept as onConfirm, and dismiss()
 * runs onConfirm and then onDismiss after closing. cancel() closes without either callback. show()
 * does nothing while the fragment is added or its dialog is showing.
 */
package com.torronor.majica.core2.dialog

import analytics.FirebaseAnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import basedialog.BaseDialogFragment
import com.torronor.majica.extension.setOnClick
import com.torronor.majica.R
import com.torronor.majica.core2.utils.setTextHtml
import databinding.CouponExpiredDialogBinding
import app.dialog.DialogHost
import deeplink.UriResolver
import viewbinding.findInflateMethod

class CouponExpiredDialogFragment : BaseDialogFragment(), DialogHost {

    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    lateinit var uriHandler: UriResolver

    companion object {
        const val COUPON_EXPIRED_DIALOG_TAG = "CouponExpiredDialog"
    }

    /**
     * Read only in onViewCreated. If it is null there, the views keep their layout defaults.
     */
    var builder: Builder? = null

    private var onConfirm: ((DialogHost) -> Unit)? = null
    private var onDismiss: ((DialogHost) -> Unit)? = null

    /**
     * simpleName is null only for anonymous classes, so the constant is the fallback. The same tag
     * is used by getPopupTag and show.
     */
    private val tagName = CouponExpiredDialogFragment::class.simpleName ?: COUPON_EXPIRED_DIALOG_TAG

    override fun getStyle() = 11
    override fun getPopupTag() = tagName

    override fun isCancelable() = false

    /**
     * True only while a dialog exists and is showing, which lets show() skip a second show.
     */
    override fun isLoading() = dialog?.isShowing == true

    /**
     * The cancel callback is stored in onConfirm; dismiss() invokes it.
     */
    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        onConfirm = callback
    }

    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        onDismiss = callback
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = onDismiss

    /**
     * The callbacks run after the dialog is dismissed and receive this fragment.
     */
    override fun dismiss() {
        // Closes first. Then each callback gets this fragment, with onConfirm running before
        // onDismiss.
        super.dismiss()
        onConfirm?.invoke(this)
        onDismiss?.invoke(this)
    }

    /**
     * Closes without invoking onConfirm or onDismiss.
     */
    override fun cancel() {
        super.dismiss()
    }

    override fun show(manager: FragmentManager) {
        if (!isAdded && !isLoading()) {
            super.show(manager, tagName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_AlertDialogFullScreenTransparent)
    }

    override fun onStart() {
        super.onStart()
        // Applied once the dialog exists, so the back key does not cancel it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created through its static inflate(LayoutInflater, ViewGroup?, Boolean)
        val method = findInflateMethod(CouponExpiredDialogBinding::class.java)
        // Only a three-parameter inflate is used. Any other signature throws: with a null
        // container it reports the missing parent, and otherwise it reports attachToParent.
        if (method.parameterTypes.size == 3) {
            // The method is static, so the receiver is null. attachToParent is false because the
            // dialog attaches the returned root itself.
            binding = method.invoke(null, layoutInflater, container, false) as CouponExpiredDialogBinding
            return binding.root
        }
        if (container == null) {
            throw IllegalArgumentException("parent must not be null for ${CouponExpiredDialogBinding::class.java.simpleName}.inflate")
        }
        throw IllegalArgumentException("attachToParent is always true for ${CouponExpiredDialogBinding::class.java.simpleName}.inflate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        builder?.apply {
            binding.title.text = title
            // Visible only when showTitle is true and the title is non-empty. For example,
            // showTitle true with title "" gives GONE.
            binding.title.visibility = if (showTitle) {
                if (title?.isNotEmpty() == true) View.VISIBLE else View.GONE
            } else View.GONE

            binding.message.setTextHtml(
                html = message,
                linkCallBack = { s -> linkCallBack(s, requireDialog()) }
            )

            // With a null text, the button keeps its layout text and gets no listener.
            positiveButtonText?.let {
                binding.positiveButton.apply {
                    text = it
                    setOnClick {
                        // The caller's listener runs first. dismiss() then fires onConfirm and
                        // onDismiss.
                        positiveButtonClickListener()
                        dismiss()
                    }
                }
            }

            isCancelable = cancelable
        }
    }

    /**
     * Mutable settings holder whose defaults show no title, no message and no button, with no-op
     * callbacks.
     */
    class Builder {
        var showTitle = false
        var title: String? = null
        var message: String? = null

        var positiveButtonText: String? = null
        var positiveButtonClickListener: () -> Unit = {}

        var linkCallBack: (url: String, dialog: Dialog) -> Unit = { _, _ -> }

        var cancelable = true

        fun setPositiveButton(text: String?, listener: () -> Unit) {
            positiveButtonText = text
            positiveButtonClickListener = listener
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CouponExpiredDialogBinding
}
