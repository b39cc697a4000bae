/*
 * Shows a full-screen error popup whose title and description come from fragment arguments, with
 * string resources used when either is missing or empty. It implements DialogHost, so callers open
 * it through show(manager), which guards against adding it twice, and register callbacks through
 * setOnDismiss and setOnCancel. hide() dismisses the dialog and then runs the setOnCancel
 * callback.
 */
package app.dialogbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.PopupCardInfoErrorBinding
import app.dialog.DialogHost
import com.torronor.majica.R
import com.torronor.majica.textwebview.setTextHtml
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import analytics.FirebaseAnalyticsTracker
import javax.inject.Inject

class ErrorPopupDialogFragment : ViewBindingHiltDialog(), DialogHost {
    private lateinit var binding: PopupCardInfoErrorBinding

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Set through setOnCancel and run only by hide(), after dismiss().
     */
    private var dismissCallback: ((DialogHost) -> Unit)? = null

    /**
     * Set through setOnDismiss and returned by getOnDismiss.
     */
    private var confirmCallback: ((DialogHost) -> Unit)? = null

    private var showRequested = false

    // Tag under which the dialog is shown
    val dialogTag: String = this::class.java.simpleName

    override fun getPopupTag(): String? = dialogTag

    // Whether the dialog is shown or hidden
    override fun isLoading(): Boolean = dialog?.isShowing ?: false

    override fun getStyle(): Int = 1

    override fun isCancelable(): Boolean = true

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = confirmCallback

    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        confirmCallback = callback
    }

    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        dismissCallback = callback
    }

    /**
     * Dismisses first, then passes this dialog to the setOnCancel callback; cancel() dismisses
     * without running any callback.
     */
    fun hide() {
        dismiss()
        dismissCallback?.invoke(this)
    }

    override fun cancel() {
        dismiss()
    }

    override fun show(manager: FragmentManager) {
        // showRequested covers a show transaction that is still pending, before isAdded is set,
        // so repeated calls add at most one instance.
        if (!showRequested && !isAdded && !isLoading()) {
            showRequested = true
            show(manager, dialogTag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pending show has now created the fragment, so isAdded guards repeat shows from here;
        // clearing the flag lets show(manager) run again once the dialog is dismissed and removed.
        showRequested = false
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PopupCardInfoErrorBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside touches do not close the dialog, so it closes only through
        // hide(), cancel() or another dismiss call.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Log ga event
        // For screen tracking
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.SYSTEM_ERROR_POPUP)

        // Missing arguments or keys give null, which falls back to the string resources below; an
        // empty title, for example, shows R.string.important_notice.
        val title = arguments?.getString("title")
        val description = arguments?.getString("description")

        binding.tvTitle.setTextHtml(
            if (title.isNullOrEmpty()) getString(R.string.important_notice) else title,
            null
        )

        binding.tvDescription.setTextHtml(if (description.isNullOrEmpty()) getString(R.string.card_info_error_notice) else description, null)
    }

}
