/*
 * Resolves each incoming Uri into either a UriAction or a LaunchResult error. Callers go through
 * send, which puts the Uri and a CompletableDeferred on eventChannel and then suspends. The events
 * pipeline runs handleUriInternal and hands each result, paired with its deferred, to whoever
 * reads events. handleUriInternal tries a series of stages in a fixed order, and each later stage
 * runs only if every earlier one returned Err: direct deeplink, deeplink through the launching
 * URL, redirect or host mapping in handleUriHandlerError, the CALL_APP host, and finally share or
 * copy.
 */
package com.torronor.majica.uri_handler

import android.net.Uri
import androidx.core.net.toUri
import com.torronor.majica.core.extensions.flatMapFirst
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.deeplink_handler.getLaunchingUrl
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.binding
import com.github.michaelbull.result.coroutines.binding.binding as coroutineBinding
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import app.message2.DeepLinkSource
import app.message2.LaunchingUrl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import logging.Logger
import deeplink.LaunchResult
import deeplink.UriHandlerLog.TAG
import com.torronor.majica.uri_handler.DeeplinkResolver.resolveDeeplink
import repository.RedirectUrlRepository
import deeplink.UriAction
import deeplink.UriEntry
import results.ensure

/**
 * The DeepLinkSource is used only by resolveDeeplink. The RedirectUrlRepository is used only for
 * redirect lookups in handleUriHandlerError.
 */
class UriHandlerViewModel(
    val deeplinkIntentHandler: DeepLinkSource,
    val savedStateHandle: RedirectUrlRepository
) : ViewModel() {

    /**
     * Unlimited capacity, so send never waits for room before it awaits its deferred.
     */
    private val eventChannel: Channel<UriEntry> = Channel(Channel.UNLIMITED)

    /**
     * The ViewModel completes a deferred only through onCancel, with Cancelled. For any other
     * entry, send returns only after the reader of events completes the deferred in the pair.
     * produceIn starts collecting in viewModelScope as soon as the ViewModel is built, and the
     * unlimited buffer keeps upstream work from waiting on a slow reader.
     */
    val events: ReceiveChannel<Pair<Result<UriAction, LaunchResult>, CompletableDeferred<Result<Unit, LaunchResult>>>> =
        eventChannel
            .receiveAsFlow()
            .onEach {
                Logger.tag(TAG)
                Logger.d("[send] $it")
            }
            .flatMapFirst(
                onCancel = { (uri, completableDeferred) ->
                    completableDeferred.complete(value = Err(LaunchResult.Cancelled(uri)))
                }
            ) { (uri, completableDeferred) ->
                flow {
                    // Errors come back as an Err value inside the pair rather than as an
                    // exception.
                    val result = handleUriInternal(uri)

                    emit(Pair(result, completableDeferred))
                }
            }
            .buffer(capacity = Channel.UNLIMITED)
            .produceIn(viewModelScope)

    /**
     * The Result returned here is whatever gets put into the deferred, so it can differ from the
     * UriAction result produced by the pipeline.
     */
    internal suspend fun send(uri: Uri): Result<Unit, LaunchResult> {
        return CompletableDeferred<Result<Unit, LaunchResult>>()
            .also { completableDeferred ->
                eventChannel.send(
                    element = UriEntry(
                        uri = uri,
                        completableDeferred = completableDeferred
                    )
                )
            }
            .await()
    }

    init {
        val s = "${toString()}::init"
        Logger.tag(TAG)
        Logger.d("[UriHandlerViewModel] $s")
    }

    /**
     * Each stage keeps or replaces the previous Err, and every Ok ends the chain. An Ok from
     * either resolveDeeplink call becomes NoOp, meaning the deeplink source has already handled
     * it.
     */
    private suspend fun handleUriInternal(uri: Uri): Result<UriAction, LaunchResult> {
        val result1 = resolveDeeplink(
            deeplinkIntentHandler = deeplinkIntentHandler,
            uri = uri,
            url = null
        )
        Logger.tag(TAG)
        Logger.d("[handleDeeplink 1] uri=$uri $result1")
        val result2 = when (result1) {
            is Ok -> result1.map {
                UriAction.NoOp
            }

            is Err -> {
                // Second attempt: build a LaunchingUrl from the raw uri and resolve again with it.
                // A parse failure becomes LaunchingUrlError, and andThen then skips the second
                // resolveDeeplink.
                val launchingUrlResult = getLaunchingUrl(uri)
                    .mapError { error ->
                        LaunchResult.LaunchingUrlError(
                            message = error.message,
                            originalUri = error.originalUri
                        )
                    }

                Logger.tag(TAG)
                Logger.d("[getLaunchingUrl] uri=$uri $launchingUrlResult")
                val result3 = launchingUrlResult.andThen { result ->
                    resolveDeeplink(
                        deeplinkIntentHandler = deeplinkIntentHandler,
                        uri = result.uri,
                        url = result
                    )
                }
                val result4 = result3.map {
                    UriAction.NoOp
                }

                Logger.tag(TAG)
                Logger.d("[handleDeeplink 2] uri=$uri $result4")

                result4
            }
        }

        // handleUriHandlerError returns Ok whenever the error carries a LaunchingUrl and any
        // redirect lookup succeeds, so the stages below mostly see errors without a LaunchingUrl
        // or with a failed redirect.
        val result5 = if (result2 is Err) {
            handleUriHandlerError(result2.error)
        } else {
            result2
        }

        Logger.tag(TAG)
        Logger.d("[handleUriHandlerError] uri=$uri $result5")

        // Handler call_app
        val result6 = if (result5 is Err) {
            val error = result5.error

            binding<UriAction, LaunchResult> {
                // If the scheme cannot be parsed, the result becomes InvalidUri. If it parses but
                // the host is not CALL_APP, ensure fails with the earlier error, so that error
                // passes through unchanged.
                val schemeResult = URLScheme(uri)
                    .mapError { _ ->
                        LaunchResult.InvalidUri(
                            message = "Uri scheme error",
                            originalUri = error.launchingUrl()
                        )
                    }
                val scheme = schemeResult.bind()

                ensure(scheme.host is URLScheme.Host.CALL_APP) {
                    error
                }

                UriAction.LaunchUriCallApp(scheme)
            }
        } else {
            result5
        }

        Logger.tag(TAG)
        Logger.d("[handleCallAppHandleError] uri=$uri $result6")
        // Handler share copy
        val result7 = if (result6 is Err) {
            // Last stage: its errors replace every earlier error, so any Uri that reaches here and
            // is not a valid share link ends as a LaunchingUrlError.
            binding<UriAction, LaunchResult> {
                val schemeResult = URLScheme(uri)
                    .mapError { _ ->
                        LaunchResult.LaunchingUrlError(
                            message = "Uri scheme error",
                            originalUri = uri
                        )
                    }
                val scheme = schemeResult.bind()

                ensure(scheme.host is URLScheme.Host.SHARE) {
                    LaunchResult.LaunchingUrlError(
                        message = "Handle Share Copy not at here",
                        originalUri = uri
                    )
                }

                // context and subject fall back to an empty string, while flushMsg stays nullable.
                // For example, "?t=cp" alone gives ShareOrCopy(type="cp", context="", subject="",
                // flushMsg=null).
                val context = scheme.uri.getQueryParameter("context") ?: ""
                val subject = scheme.uri.getQueryParameter("subject") ?: ""
                val flushMsg = scheme.uri.getQueryParameter("flushmsg")
                val t = scheme.uri.getQueryParameter("t")

                // Only t equal to "cp" or "sns" passes. A missing t or something like "sms" fails,
                // and the check also guarantees that t!! below cannot throw.
                ensure(
                    t?.let { it == "cp" || it == "sns" } == true
                ) {
                    LaunchResult.LaunchingUrlError(
                        message = "Share or copy type invalid",
                        originalUri = uri
                    )
                }

                UriAction.ShareOrCopy(
                    type = t!!,
                    context = context,
                    subject = subject,
                    flushMsg = flushMsg,
                    uri = uri
                )
            }
        } else {
            result6
        }

        Logger.tag(TAG)
        Logger.d("[handleUri] uri=$uri $result7")

        return result7
    }

    /**
     * Without a LaunchingUrl in the error there is nothing to map, so the same error is returned.
     */
    private suspend fun handleUriHandlerError(
        launchResult: LaunchResult
    ): Result<UriAction, LaunchResult> {
        val url: LaunchingUrl = launchResult.launchingUrl()
            ?: return Err(launchResult)

        val uri: Uri = url.uri
        val scheme: URLScheme = url.urlScheme

        // Any bind failing inside this block ends it with that Err, including a redirect lookup
        // error, which then surfaces as RedirectError.
        return coroutineBinding<UriAction, LaunchResult> {
            var redirectUrl: Uri? = null

            // Only http or https links with an OTHER host are looked up in the repository, keyed
            // by the string form of the uri.
            if (scheme.scheme is URLScheme.Scheme.HttpsScheme || scheme.scheme is URLScheme.Scheme.HttpScheme) {
                // host is other link
                if (scheme.host is URLScheme.Host.OTHER) {
                    val updateMemberContactInfoResult = savedStateHandle
                        .getRedirectUrl(uri.toString())
                        .map { it.toUri() }
                        .mapError { appError ->
                            LaunchResult.RedirectError(appError, null)
                        }

                    Logger.tag(TAG)
                    Logger.d("[getRedirectUrlUseCase] uri=$uri $updateMemberContactInfoResult")

                    // Only follow a redirect that leads somewhere else
                    redirectUrl = updateMemberContactInfoResult.bind().takeIf { it != uri }
                }
            }

            // A redirect restarts the whole chain on the new Uri, and that call's result, Ok or
            // Err, becomes this method's result.
            if (redirectUrl != null) {
                Logger.tag(TAG)
                Logger.d("[getRedirectUrlUseCase] continue...")
                handleUriInternal(redirectUrl).bind()
            } else {
                Logger.tag(TAG)
                Logger.d("[handleUriHandlerError]  $uri")

                // The when is an expression covering every host, so with no redirect this block
                // always produces an action and the method returns Ok. The defined hosts
                // WEB_BROWSER, MOVE_PAGE, CALL_APP and SHARE all open the web view as DEFINED, and
                // only OPEN_BROWSER leaves the app.
                when (val host = scheme.host) {
                    URLScheme.Host.OPEN_BROWSER -> {
                        UriAction.LaunchUriInBrowser(url)
                    }

                    URLScheme.Host.WEB_BROWSER -> {
                        UriAction.NavigateToWebView(
                            launchingUrl = url,
                            schemeType = OnNavigateToWebView.SchemeType.DEFINED
                        )
                    }

                    URLScheme.Host.MOVE_PAGE -> {
                        UriAction.NavigateToWebView(
                            launchingUrl = url,
                            schemeType = OnNavigateToWebView.SchemeType.DEFINED
                        )
                    }

                    URLScheme.Host.CALL_APP -> {
                        UriAction.NavigateToWebView(
                            launchingUrl = url,
                            schemeType = OnNavigateToWebView.SchemeType.DEFINED
                        )
                    }
                    // 공유하기
                    URLScheme.Host.SHARE -> {
                        UriAction.NavigateToWebView(
                            launchingUrl = url,
                            schemeType = OnNavigateToWebView.SchemeType.DEFINED
                        )
                    }

                    is URLScheme.Host.OTHER -> {
                        // An https link to one of the appwebHosts opens as DEFINED. Links with no
                        // host go to the dialer for tel and to the mailer for mailto.
                        if (URLScheme.Host.OTHER.appwebHosts.contains(host.rawValue)
                            && scheme.scheme == URLScheme.Scheme.HttpsScheme
                        ) {
                            UriAction.NavigateToWebView(
                                launchingUrl = url,
                                schemeType = OnNavigateToWebView.SchemeType.DEFINED
                            )
                        } else if (host.rawValue == null && scheme.scheme == URLScheme.Scheme.TelScheme) {
                            UriAction.LaunchUriInDialer(url)
                        } else if (host.rawValue == null && scheme.scheme == URLScheme.Scheme.MailToScheme) {
                            UriAction.LaunchUriMailer(url)
                        } else {
                            // Anything else, such as an http link to an appweb host or an unlisted
                            // host, opens in the web view marked UNKNOWN.
                            UriAction.NavigateToWebView(
                                launchingUrl = url,
                                schemeType = OnNavigateToWebView.SchemeType.UNKNOWN
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Closing the channel ends receiveAsFlow, and viewModelScope is cancelled on clear, which
        // stops the producer behind events.
        eventChannel.close()
    }
}
