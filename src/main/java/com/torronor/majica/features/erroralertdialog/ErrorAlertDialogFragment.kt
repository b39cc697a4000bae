/*
 * Shows an error dialog whose message, link, buttons, icon and cancel behaviour all come from the
 * mutable Builder held in `builder`, which the caller fills before the view is created.
 * `onViewCreated` first rewrites the Builder for offline errors, choosing the text and the
 * positive action from the main activity's login state, and then copies the Builder into the bound
 * views. Link and API-button taps resolve a URI through UriResolver inside lifecycleScope before
 * dismissing. `onStart` applies the Builder's cancel flag to the dialog again, and `onResume` logs
 * the Builder's screen event.
 */
package com.torronor.majica.features.erroralertdialog

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import app.ui.binding.ErrorDialogBinding as ErrorDialogLayoutBinding
import deeplink.UriResolver
import app.error.BaseErrorAlertDialogFragment
import app.error.ReadableError
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.shared.Option
import timber.log.Timber
import viewbinding.findInflateMethod

internal class ErrorAlertDialogFragment : BaseErrorAlertDialogFragment() {

    private lateinit var binding: ErrorDialogLayoutBinding

    /**
     * Read in onViewCreated, onStart and onResume; when null, onViewCreated fills no views and
     * onStart makes the dialog non-cancelable.
     */
    var builder: Builder? = null

    private val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // ViewBinding の inflate(LayoutInflater, ViewGroup?, Boolean) をリフレクションで呼び出す
        val inflateMethod = findInflateMethod(ErrorDialogLayoutBinding::class.java)
        // Only the three-parameter inflate form is used; for any other form the method throws, and
        // a null container fails first in requireNotNull.
        if (inflateMethod.parameterTypes.size == 3) {
            binding = inflateMethod.invoke(null, layoutInflater, container, false) as ErrorDialogLayoutBinding
            return binding.root
        }
        requireNotNull(container) {
            "parent must not be null for ${ErrorDialogLayoutBinding::class.java.simpleName}.inflate"
        }
        throw IllegalArgumentException(
            "attachToParent is always true for ${ErrorDialogLayoutBinding::class.java.simpleName}.inflate"
        )
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, so returning to this dialog logs the screen again.
        builder?.screenEvent?.let { firebaseAnalyticsTracker.logScreen(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so the builder's cancelable is applied again here; without a
        // builder, back press and outside touch cannot close the dialog.
        dialog?.setCancelable(builder?.cancelable ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        builder?.readableError?.also { error ->
            if (error.isOfflineError) {
                // メインActivityのLoaderStateを参照して、ログイン中かどうかを判断する
                val loaderUiState = mainViewModel.loaderUiStateFlow.value
                // Login is inferred only from whether the loader content is Option.Some; any other
                // value counts as logged out.
                val isLoggedIn = loaderUiState.content is Option.Some<*>
                Timber.tag("ErrorAlertDialogFragment")
                Timber.d("overrideMessageAndButtonWhenOfflineError: isLoggedIn=$isLoggedIn")
                val offlineMessage = getString(
                    if (isLoggedIn) R.string.error_offline_when_logged_in
                    else R.string.error_offline_when_logged_out
                )
                // Rebuilt so the later binding step reads the offline message; the third argument
                // is null here and the other fields are copied from the original error.
                val creativitySettings = ReadableError(
                    offlineMessage,
                    error.link,
                    null,
                    error.isMaintenanceError,
                    error.isAppAuthError,
                    error.isOfflineError,
                    error.isCallCancellation
                )
                builder?.apply {
                    messageText = offlineMessage
                    this.readableError = creativitySettings
                }

                // ログイン中は、ボタンの文言を「ホームへ」にし、押下時に画面遷移させる
                val buttonMessage = getString(if (isLoggedIn) R.string.to_home else R.string.close)
                builder?.apply {
                    // Replaces any positive button text and listener the caller set on the
                    // Builder.
                    setPositiveButton(buttonMessage) {
                        dismiss()

                        if (isLoggedIn) {
                            mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
                        }
                    }
                }
            }
        }

        Timber.tag("ErrorAlertDialogFragment")
        Timber.d("builder: $builder")

        // Inside run and with, bare names such as messageText resolve to the Builder and view
        // names resolve to the binding.
        builder?.run {
            with(binding) {
                message.text = messageText
                readableError?.also { error ->
                    error.link?.also { link ->
                        this.link.isVisible = true
                        this.link.text = link.title
                        this.link.setThrottledClickListener {
                            // dismiss runs in the same coroutine after resolve, so the dialog
                            // closes only once resolving returns.
                            lifecycleScope.launch {
                                // A link without a URL still dismisses the dialog.
                                link.url?.also {
                                    val uri = it.toUri()
                                    uriHandler.resolve(uri)
                                }

                                dismiss()
                            }
                        }
                    }
                }
                // A button on the ReadableError takes precedence over positiveButtonText and
                // positiveButtonClickListener.
                when (val button = readableError?.button) {
                    null -> {
                        // Without positive text, the positive button keeps its layout text and
                        // only closes the dialog.
                        positiveButtonText?.also {
                            positive.text = it
                            positive.setThrottledClickListener {
                                positiveButtonClickListener()
                                dismiss()
                            }
                        } ?: positive.setThrottledClickListener { dismiss() }
                    }
                    else -> {
                        with(binding.positive) {
                            text = button.caption
                            setThrottledClickListener {
                                lifecycleScope.launch {
                                    // The params callback runs before the URL is resolved; url is
                                    // used without a null check.
                                    button.params?.let { positiveButtonClickListenerWithParams(it) }

                                    val uri = button.url.toUri()
                                    uriHandler.resolve(uri)

                                    dismiss()
                                }
                            }
                        }
                    }
                }
                // The negative button is made visible only when negativeButtonText is set.
                negativeButtonText?.also {
                    with(binding.negative) {
                        isVisible = true
                        text = it
                        setThrottledClickListener {
                            negativeButtonClickListener()
                            dismiss()
                        }
                    }
                }
                // Without setErrorIcon, the icon keeps whatever the layout defines.
                errorIconResId?.let { icon.setImageResource(it) }
            }
            // The same flag is applied to the dialog again in onStart.
            isCancelable = cancelable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the frameless, transparent full-screen style is in place before the
        // dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.Theme_AlertDialogFullScreenTransparent)
    }

    /**
     * Every field is a mutable var; the fragment reads them in onViewCreated, so changes made
     * after that point do not reach the views.
     */
    data class Builder(
        var readableError: ReadableError? = null,
        var messageText: String? = null,
        var negativeButtonText: String? = null,
        var negativeButtonClickListener: () -> Unit = {},
        var positiveButtonText: String? = null,
        var positiveButtonClickListener: () -> Unit = {},
        var positiveButtonClickListenerWithParams: (AppError.ApiException.ErrorButton.Params) -> Unit = {},
        var cancelable: Boolean = true,
        var screenEvent: FirebaseAnalyticsScreenId? = null,
        var errorIconResId: Int? = null
    ) {
        // Also copies the error's message, so a later setMessage call replaces it while
        // readableError stays.
        internal fun setError(error: ReadableError) {
            messageText = error.message
            readableError = error
        }

        internal fun setMessage(message: String) {
            this.messageText = message
        }

        // A null text keeps the layout's positive text and makes the button only dismiss; the
        // listener is then unused.
        internal fun setPositiveButton(text: String?, listener: () -> Unit) {
            this.positiveButtonText = text
            this.positiveButtonClickListener = listener
        }

        // A null text leaves the negative button unshown, and the listener is never invoked.
        internal fun setNegativeButton(text: String?, listener: () -> Unit) {
            this.negativeButtonText = text
            this.negativeButtonClickListener = listener
        }

        internal fun setErrorIcon() {
            // Stores the red error drawable; onViewCreated applies it to the icon view.
            this.errorIconResId = R.drawable.ic_icon_error_red
        }
    }

    internal companion object
}
