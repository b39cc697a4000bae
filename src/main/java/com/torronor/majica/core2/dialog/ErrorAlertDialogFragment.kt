/*
 * Shows an error dialog whose content and actions all come from a mutable Builder that is assigned
 * to the fragment before it is shown. The lifecycle runs in order: onCreate applies a frameless
 * transparent style, onCreateView inflates the layout, onViewCreated copies the builder's title,
 * HTML message, link, button, icon and cancel flag into the views, and onResume reports the
 * builder's analytics screen. Link and error-button taps resolve a URI through the injected
 * handler in lifecycleScope, then dismiss. The builder is a plain field, not saved in arguments or
 * state, so a recreated fragment starts with it null and its views keep their layout defaults.
 */
package com.torronor.majica.core2.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import analytics.FirebaseAnalyticsTracker
import click.setClickAction
import com.torronor.majica.R
import com.torronor.majica.core2.databinding.ErrorDialogLayout2Binding
import com.torronor.majica.core2.utils.setTextHtml
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import deeplink.UriHandler
import app.error2.ReadableError
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AppNavigator

class ErrorAlertDialogFragment : DialogFragment() {

    lateinit var binding: ErrorDialogLayout2Binding

    /**
     * Must be set before the view is created. Each hook that reads it does nothing when it is
     * null.
     */
    var builder: Builder? = null

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriHandler

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Not a Hilt fragment: its three members come from the fragment component (injectCoreErrorAlertDialog).
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as app.di2.FragmentInjectorBase)
            .injectCoreErrorAlertDialog(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, because the dialog supplies the root's
        // parent.
        binding = ErrorDialogLayout2Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog tracks the screen again. Nothing is
        // tracked without a builder or a screen id.
        builder?.analyticsScreenId?.let {
            firebaseAnalyticsTracker.trackScreen(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated has applied builder.cancelable, so the dialog keeps that flag
        // on every start.
        dialog?.setCancelable(isCancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        builder?.let { builder ->
            binding.title.text = builder.title
            // showTitle defaults to false, so a title set without showTitle stays hidden.
            binding.title.isVisible = builder.showTitle && !builder.title.isNullOrEmpty()

            // The String that setTextHtml hands to this lambda is forwarded with the live dialog
            // to linkCallBack, whose default ignores it.
            binding.message.setTextHtml(builder.message) {
                builder.linkCallBack(it, requireDialog())
            }

            // With no link, the link view keeps the visibility it has in the layout.
            builder.link?.let { link ->
                binding.link.isVisible = true
                binding.link.text = link.title
                binding.link.setClickAction {
                    lifecycleScope.launch {
                        // A link with a null url still dismisses the dialog.
                        link.url?.let {
                            uriHandler.resolve(it.toUri())
                        }
                        dismiss()
                    }
                }
            }

            // errorButton takes precedence over buttonText. If both are null, the button keeps its
            // layout text and only closes the dialog.
            builder.errorButton?.let {
                binding.button.text = it.caption
                binding.button.setClickAction {
                    lifecycleScope.launch {
                        // Unlike the buttonText path, positiveButtonClickListener is not called
                        // here.
                        uriHandler.resolve(it.url.toUri())
                        dismiss()
                    }
                }
            } ?: builder.buttonText?.let { buttonText ->
                binding.button.text = buttonText

                binding.button.setClickAction {
                    builder.positiveButtonClickListener()
                    dismiss()
                }
            } ?: binding.button.setClickAction { dismiss() }

            builder.iconRes?.let {
                binding.icon.setImageResource(it)
            }

            // Applied last. onStart later pushes the same value onto the dialog.
            isCancelable = builder.cancelable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.Theme_AlertDialogFullScreenTransparent
        )
    }

    companion object

    /**
     * Fields are read only when the fragment's view is created or resumed, so changes after that
     * are not shown.
     */
    class Builder {

        var title: String? = null
        var message: String? = null
        var link: AppError.ApiException.Link? = null
        var errorButton: AppError.ApiException.ErrorButton? = null

        var buttonText: String? = null
        var showTitle: Boolean = false
        var iconRes: Int? = null
        var analyticsScreenId: FirebaseAnalyticsScreenId? = null
        var isDismissible: Boolean = false
        var isCloseOnAction: Boolean = false
        var cancelable = true

        var negativeButtonClickListener: () -> Unit = {}
        var positiveButtonClickListener: () -> Unit = {}

        var linkCallBack: (String, Dialog) -> Unit = { _, _ -> }

        /**
         * Overwrites only the message, link, button and the two flags. Title, icon and buttonText
         * keep their earlier values.
         */
        fun copyFrom(error: ReadableError) {
            this.message = error.message
            this.link = error.link
            this.errorButton = error.button
            this.isDismissible = error.isMaintenanceError
            this.isCloseOnAction = error.isAppAuthError
        }

        fun setErrorIcon() {
            this.iconRes = R.drawable.ic_icon_error_red
        }

        /**
         * The JVM name avoids a clash with the generated setter for the message property, which
         * has the same signature.
         */
        @JvmName("setMessageText")
        fun setMessage(message: String) {
            this.message = message
        }

        /**
         * A null buttonText with errorButton also null skips the buttonText branch. The button
         * then only dismisses, and this listener is never called.
         */
        fun setButton(buttonText: String?, listener: () -> Unit) {
            this.buttonText = buttonText
            this.positiveButtonClickListener = listener
        }
    }
}
