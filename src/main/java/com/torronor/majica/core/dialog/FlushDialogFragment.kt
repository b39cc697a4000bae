/*
 * Shows a message as a full-screen, transparent dialog with a title and an optional subtitle, and
 * closes it when the user taps anywhere except the message area. create puts both texts into the
 * fragment arguments. onCreateDialog builds the borderless window, and onViewCreated reads the
 * texts back and wires up the clicks. onCreate watches lifecycle events to switch between the
 * enter and exit window animations. show refuses to run twice or after the state is saved; dismiss
 * and onCancel call the onDismiss callback, while cancel calls the cancel callback instead.
 */
package com.torronor.majica.core.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.R
import com.torronor.majica.core.databinding.FragmentFlushMessageBinding
import com.torronor.majica.core.extensions.lifecycleEventFlow
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.dialog.DialogHost

class FlushDialogFragment : DialogFragment(R.layout.fragment_flush_message), DialogHost {
    companion object {
        private const val KEY_TITLE = "com.torronor.majica.features.home.tabpayment.SuccessDialog.title"
        private const val KEY_SUBTITLE = "com.torronor.majica.features.home.tabpayment.SuccessDialog.subtitle"

        /**
         * The texts go into arguments, so the framework restores them when it recreates the
         * fragment; a null or empty title later hides the title view.
         */
        fun create(title: String?, subtitle: String?) = FlushDialogFragment().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_SUBTITLE to subtitle
            )
        }
    }

    /**
     * The callbacks live only in fields and not in the arguments, so a fragment recreated by the
     * system starts with them all null.
     */
    private var onDismiss: ((DialogHost) -> Unit)? = null

    private var onCancelListener: ((DialogHost) -> Unit)? = null

    private var onShowListener: ((DialogHost) -> Unit)? = null

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = onDismiss

    override fun setOnDismiss(listener: ((DialogHost) -> Unit)?) {
        onDismiss = listener
    }

    override fun setOnCancel(listener: ((DialogHost) -> Unit)?) {
        onCancelListener = listener
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentFlushMessageBinding::class.java, null)

    override fun getStyle(): Int = 8

    override fun getPopupTag(): String? = FlushDialogFragment::class.simpleName

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = RelativeLayout(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(container)
            window!!.apply {
                // Making the window fill the screen lets the root view catch taps anywhere outside
                // the message area.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(android.R.color.transparent)
                // With a transparent background and no dimming, the screen behind stays visible
                // and unshaded.
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // The system only applies statusBarColor when this flag is set.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.design_default_color_on_primary
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var isExiting = false
        // The collection runs in lifecycleScope, so it stops when the fragment is destroyed; every
        // event is logged before it is checked.
        lifecycleEventFlow().onEach {
            Logger.tag("FlushDialogFragment")
            Logger.debug(">>>> $it $this")
            when(it) {
                Lifecycle.Event.ON_START -> {
                    // The first start plays the enter animation, any later start the exit animation
                    if (isExiting) {
                        requireDialog().window?.setWindowAnimations(R.style.Animation_App_FlushMessage_Exit)
                    } else {
                        isExiting = true
                        requireDialog().window?.setWindowAnimations(R.style.Animation_App_FlushMessage)
                    }
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    override fun isLoading(): Boolean {
        // This is false both before the dialog exists (dialog is null) and after it is hidden.
        return dialog?.isShowing ?: false
    }

    override fun show(manager: FragmentManager) {
        // Showing after onSaveInstanceState would throw IllegalStateException, and showing while
        // already visible would add the fragment a second time.
        if (!isStateSaved && !isLoading()) {
            show(manager, FlushDialogFragment::class.simpleName)
        }
    }

    /**
     * dismiss and the back key (onCancel) notify onDismiss; cancel closes without notifying.
     */
    override fun dismiss() {
        super.dismiss()
        // Super runs first, so the callback fires after the dismissal has been requested.
        onDismiss?.invoke(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss?.invoke(this)
    }

    override fun cancel() {
        // Calling super.dismiss rather than this class's dismiss keeps onDismiss from firing, so
        // only the cancel callback runs.
        super.dismiss()
        onCancelListener?.invoke(this)
    }

    override fun setOnShow(listener: ((DialogHost) -> Unit)?) {
        onShowListener = listener
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleText = requireArguments().getString(KEY_TITLE)
        binding.textTitle.apply {
            visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = titleText
        }
        val subtitleText = requireArguments().getString(KEY_SUBTITLE)
        binding.textSubtitle.apply {
            text = subtitleText
            // The subtitle is only ever hidden here, so otherwise it keeps the visibility set in
            // the layout.
            if (subtitleText.isNullOrEmpty()) {
                visibility = View.GONE
            }
        }

        binding.let {
            // One handler receives clicks from the root, the message area and the close icon.
            // Clicks on the message area are ignored; any other closes the dialog.
            View.OnClickListener { clicked ->
                if (clicked.id != R.id.notification_layout) {
                    dismiss()
                }
            }.apply {
                it.root.setOnClickListener(this)
                // Giving the message area its own listener makes it clickable, so taps on it are
                // consumed there instead of reaching the root's close handling.
                it.notificationLayout.setOnClickListener(this)
                it.closeImage.setOnClickListener(this)
            }
        }
    }
}
