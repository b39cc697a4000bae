/*
 * Runs the actions that a view model resolves from URIs, on behalf of an activity or fragment
 * scope. A caller's resolve hands the URI to the view model and logs whatever result comes back.
 * Meanwhile, a coroutine tied to the scope's lifecycle collects the view model's events. Each
 * event is a pair: a resolved action or an error, plus a wrapper. The collector runs the action
 * against the activity or the injected callbacks and completes the wrapper with a Result2. The
 * private Scope2 extensions supply the view-model store, factory and creation extras of whichever
 * owner the scope wraps.
 */
package com.torronor.majica.uri_handler

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.deeplink_handler.launchCallApp
import com.torronor.majica.deeplink_handler.openLaunchingUrl
import deeplink.LaunchResult
import deeplink.Scope2
import deeplink.UriAction
import deeplink.UriHandlerLog
import deeplink.UriResolver
import deeplink.UrlCallback
import deeplink.lifecycleOwner
import app.message2.LaunchingUrlError
import logging.Logger2
import result.Failure
import result.Result2
import result.Success
import resultutil.UNIT_RESULT
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Implements UriResolver by splitting work between the view model, which resolves, and the init
 * collector, which executes the action with the activity.
 */
class UriHandlerImp(
    activity: Activity,
    private val onNavigateToWebView: OnNavigateToWebView,
    private val urlCallback: UrlCallback?,
    scope: Scope2,
) : UriResolver {

    /**
     * Created on first access. The provider returns one instance per class for a given store, so
     * this handler shares the owner's view model instead of building its own.
     */
    private val viewModel: UriHandlerViewModel by ViewModelLazy(
        UriHandlerViewModel::class,
        scope.storeProducer(),
        scope.factoryProducer(),
        scope.extrasProducer()
    )

    init {
        // The coroutine belongs to the owner's lifecycleScope, so it is cancelled when that owner
        // is destroyed.
        scope.lifecycleOwner().lifecycleScope.launch {
            // The block restarts each time the owner reaches RESUMED and is cancelled when it
            // drops below. Events are therefore not received while the screen is paused; they are
            // taken only on the next resume.
            scope.lifecycleOwner().repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // receiveAsFlow receives from the channel, so each event is taken by exactly one
                // collection and handled once.
                viewModel.events.receiveAsFlow().collect { (uriAction, wrapper) ->
                    // A failed resolution is passed on unchanged; a resolved action is executed here.
                    val result: Result2<Unit, LaunchResult> = when (uriAction) {
                        is Err -> uriAction
                        is Ok -> when (val action = uriAction.value) {
                            // Nothing to launch, so the event is reported as a plain success.
                            UriAction.NoOp -> UNIT_RESULT
                            is UriAction.LaunchUriInBrowser -> {
                                // Errors from openLaunchingUrl carry a message and an originalUri;
                                // they are rewrapped as LaunchResult.LaunchingUrlError so every
                                // branch returns the same error type.
                                val launchResult = openLaunchingUrl(activity, action.launchingUrl)
                                when (launchResult) {
                                    is Ok -> launchResult
                                    is Err -> Failure(
                                        LaunchResult.LaunchingUrlError(
                                            launchResult.error.message,
                                            launchResult.error.originalUri
                                        )
                                    )
                                }
                            }

                            is UriAction.LaunchUriInDialer -> {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                val uri = action.launchingUrl.uri
                                // startActivity throws when no app handles the intent. The catch
                                // turns that into a Failure instead of letting it cancel the
                                // collector.
                                val launchResult: Result2<Unit, Throwable> = try {
                                    val intent = Intent(Intent.ACTION_DIAL, uri)
                                    activity.startActivity(intent)
                                    Success(Unit)
                                } catch (e: Throwable) {
                                    Failure(e)
                                }
                                // First step of the error conversion: a Throwable with a null
                                // message becomes a LaunchingUrlError with "Unknown error",
                                // keeping the dialed uri.
                                val urlResult: Result2<Unit, LaunchingUrlError> = when (launchResult) {
                                    is Ok -> launchResult
                                    is Err -> Failure(
                                        LaunchingUrlError(launchResult.error.message ?: "Unknown error", uri)
                                    )
                                }
                                // Second step: the LaunchingUrlError is mapped to
                                // LaunchResult.LaunchingUrlError, the error type the wrapper
                                // expects.
                                when (urlResult) {
                                    is Ok -> urlResult
                                    is Err -> Failure(
                                        LaunchResult.LaunchingUrlError(
                                            message = urlResult.error.message,
                                            originalUri = urlResult.error.originalUri
                                        )
                                    )
                                }
                            }

                            is UriAction.LaunchUriMailer -> {
                                // Same two-step error handling as the dialer branch, but for
                                // ACTION_SENDTO.
                                val uri = action.launchingUrl.uri
                                val launchResult: Result2<Unit, Throwable> = try {
                                    val intent = Intent(
                                        Intent.ACTION_SENDTO,
                                        uri
                                    )
                                    // Wrapping the intent in a chooser makes the system show an
                                    // app picker rather than going straight to a remembered
                                    // default.
                                    activity.startActivity(Intent.createChooser(intent, ""))
                                    Success(Unit)
                                } catch (e: Throwable) {
                                    Failure(e)
                                }
                                val urlResult: Result2<Unit, LaunchingUrlError> = when (launchResult) {
                                    is Ok -> launchResult
                                    is Err -> Failure(
                                        LaunchingUrlError(launchResult.error.message ?: "Unknown error", uri)
                                    )
                                }
                                when (urlResult) {
                                    is Ok -> urlResult
                                    is Err -> Failure(
                                        LaunchResult.LaunchingUrlError(
                                            message = urlResult.error.message,
                                            originalUri = urlResult.error.originalUri
                                        )
                                    )
                                }
                            }

                            is UriAction.NavigateToWebView -> {
                                // Navigation is handed to the callback and always counts as
                                // success; nothing from the callback is checked.
                                onNavigateToWebView.navigateToWebView(action.launchingUrl, action.schemeType)
                                UNIT_RESULT
                            }

                            is UriAction.LaunchUriCallApp -> {
                                // Same error mapping as the browser branch, applied to the result
                                // of launchCallApp.
                                val launchResult = activity.launchCallApp(action.scheme)
                                when (launchResult) {
                                    is Ok -> launchResult
                                    is Err -> Failure(
                                        LaunchResult.LaunchingUrlError(
                                            launchResult.error.message,
                                            launchResult.error.originalUri
                                        )
                                    )
                                }
                            }

                            is UriAction.ShareOrCopy -> {
                                // Share or copy is only handled through urlCallback. Without one,
                                // the action fails with its own uri as the originalUri.
                                val callback = urlCallback
                                if (callback != null) {
                                    callback.onResult(
                                        action.type,
                                        action.context,
                                        action.subject,
                                        action.flushMsg
                                    )
                                    UNIT_RESULT
                                } else {
                                    Failure(
                                        LaunchResult.LaunchingUrlError(
                                            message = "Handle Share Copy not at here",
                                            originalUri = action.uri
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Every branch above yields a Result2, so each received event gets its wrapper
                    // completed, whether the action succeeded or failed.
                    wrapper.complete(result)
                }
            }
        }
    }

    /**
     * Returns whatever viewModel.send yields for the uri and logs it under the UriHandlerLog tag;
     * the tag is set just before the debug call.
     */
    override suspend fun resolve(uri: Uri): Result2<Unit, LaunchResult> =
        viewModel.send(uri).also {
            Logger2.tag(UriHandlerLog.TAG)
            Logger2.d("[handleUri] uri=$uri -> final result $it")
        }
}

/**
 * The when has no else, so these two cases cover every Scope2. The returned lambda reads the
 * owner's store only when ViewModelLazy calls it.
 */
private fun Scope2.storeProducer(): () -> ViewModelStore = when (this) {
    is Scope2.ActivityScope -> { { activity.viewModelStore } }
    is Scope2.FragmentScope -> { { fragment.viewModelStore } }
}

/**
 * Picks the owner's default factory; like the store producer, it is read only when the lazy view
 * model is first created.
 */
private fun Scope2.factoryProducer(): () -> ViewModelProvider.Factory = when (this) {
    is Scope2.ActivityScope -> { { activity.defaultViewModelProviderFactory } }
    is Scope2.FragmentScope -> { { fragment.defaultViewModelProviderFactory } }
}

/** The owner's creation extras: the Hilt factory builds the view model's SavedStateHandle from them. */
private fun Scope2.extrasProducer(): () -> CreationExtras = when (this) {
    is Scope2.ActivityScope -> { { activity.defaultViewModelCreationExtras } }
    is Scope2.FragmentScope -> { { fragment.defaultViewModelCreationExtras } }
}
