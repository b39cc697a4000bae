/*
 * Wraps each ApiClient call of an interactor in one pipeline: a network check made at
 * subscription, the call on the IO scheduler, every failure turned into an ApiException, and the
 * server's ResultSet checked and mapped to domain values. respond is that pipeline and
 * respondFirst narrows it to one value. The many protected helpers only choose between those two,
 * decide whether a default is given, and pair the stream with the path cut from its URL. The only
 * state read is localRepo, whose access token and device id shape the headers at each call of
 * headers(). Nothing runs until the returned stream is subscribed.
 */
package me.prilarel.domain.interactor.internal

import android.os.Build
import com.google.gson.reflect.TypeToken
import com.torronor.majica.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.ApiRespond
import me.prilarel.common.api.DataNotice
import me.prilarel.common.api.DialogLink
import me.prilarel.common.api.ErrorNotice
import me.prilarel.common.api.ErrorRespondDTO
import me.prilarel.common.api.Notice
import me.prilarel.common.api.NoticeDTO
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.GsonHelper
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.params.UpdateRegisterInfoParams
import me.prilarel.data.repo.LocalRepo
import retrofit2.HttpException

/**
 * Base of the interactors: the headers every request carries, and the helpers that turn an
 * ApiClient call into the pair the view models subscribe to. The first element emits the response
 * as a ResultSet of domain values (or fails with an ApiException); the second is the endpoint's
 * path under /v1/ ("pdl/members/auth"), the key of the per-endpoint call limits.
 *
 * A response whose "return" is false fails with the first error the server sent. Without a network
 * the call is not made and fails with ERROR_CODE_NETWORK.
 */
abstract class BaseInteractor(
    protected val networkUtil: NetworkUtil,
    protected val resourceUtil: ResourceUtil,
    protected val localRepo: LocalRepo
) {

    /**
     * APP_VERSION is sent as X-App-Version, and APP_BUILD_VERSION is sent inside the User-Agent.
     */
    companion object {
        private const val APP_VERSION = "2.0.7"
        private const val APP_BUILD_VERSION = "2.0.7.2007040704"
        private const val VERSION_PATH = "/v1/"
    }

    /**
     * The app version, OS version and User-Agent, and the access token once one is stored. The
     * User-Agent ends with the access token, or with "nomember_" and the device id before sign-up.
     */
    protected fun headers(): Map<String, String> {
        // Read at every call, so a token stored after sign-up is sent from the next request on; a
        // null token counts as none.
        val accessToken = localRepo.accessToken.orEmpty()
        // A linked map keeps the headers in the order they are put.
        val headers = linkedMapOf(
            "X-OS-Version" to "Android ${Build.VERSION.RELEASE}",
            "X-App-Version" to APP_VERSION
        )
        // Example: token "abc" gives X-App-AccessToken "abc" and User-Agent
        // "majica/2.0.7.2007040704/abc".
        if (accessToken.isNotEmpty()) {
            headers["X-App-AccessToken"] = accessToken
            headers["User-Agent"] = "majica/$APP_BUILD_VERSION/$accessToken"
        } else {
            // Without a token the device id takes its place: id "d1" gives
            // "majica/2.0.7.2007040704/nomember_d1", and a null id leaves the text ending in
            // "nomember_".
            headers["User-Agent"] = "majica/$APP_BUILD_VERSION/nomember_${localRepo.deviceId.orEmpty()}"
        }
        return headers
    }

    /**
     * The form fields of a member update: each field of params that is set, under its JSON name.
     */
    protected fun buildRegisterInfoBody(params: UpdateRegisterInfoParams): Map<String, String> =
        GsonHelper.fromJson<Map<String, String>>(
            GsonHelper.toJson(params),
            object : TypeToken<Map<String, String>>() {}.type
        ) ?: emptyMap()

    // ---- the core -------------------------------------------------------------------------

    private fun tag(url: String): String =
        if (url.contains(VERSION_PATH)) url.substringAfter(VERSION_PATH) else url

    /**
     * The response checked and turned into a ResultSet: each result through transform; with a
     * default, an answer without results gives the default as its one result.
     */
    private fun <D, R> respond(
        request: Observable<ApiRespond<D>>,
        default: R?,
        hasDefault: Boolean,
        transform: (D) -> R
    ): Observable<ResultSet<R>> =
        Observable.defer {
            // Inside defer the check runs at each subscription, not when the stream is built, so a
            // resubscribed stream sees the network as it is then.
            if (!networkUtil.isNetworkAvailable()) {
                Observable.error(networkError())
            } else {
                request
            }
        }
            .onErrorResumeNext { t: Throwable -> Observable.error(toApiException(t)) }
            .map { respond ->
                val resultSet = respond.resultSet
                // The server answered but reported failure, and only its first error is used. The
                // onErrorResumeNext above sits before this map, so the ApiException thrown here
                // reaches the subscriber as it is.
                if (!resultSet.success) throw toApiException(resultSet.errors)
                @Suppress("UNCHECKED_CAST")
                val results = resultSet.results.orEmpty().map(transform).ifEmpty {
                    // With no results, the default becomes the one result without going through
                    // transform; for example, an empty list with default Unit gives [Unit].
                    // Without a default the ResultSet is empty.
                    if (hasDefault) listOf(default as R) else emptyList()
                }
                // The notice and uid of the server's ResultSet are passed on with the mapped
                // results.
                ResultSet(results, resultSet.notice?.toNotice(), resultSet.uid)
            }
            .subscribeOn(Schedulers.io())

    /**
     * R is non-null so that a missing first result can be told apart and failed with
     * ERROR_CODE_EMPTY_RESULT.
     */
    private fun <D, R : Any> respondFirst(request: Observable<ApiRespond<D>>, transform: (D) -> R): Observable<R> =
        respond(request, null, false, transform).map { resultSet ->
            resultSet.results.firstOrNull()
                ?: throw ApiException(code = ApiException.ERROR_CODE_EMPTY_RESULT)
        }

    /**
     * The same error serves both for no network at subscription and for any IOException during the
     * call.
     */
    private fun networkError() = ApiException(
        code = ApiException.ERROR_CODE_NETWORK,
        errorMessage = resourceUtil.getString(R.string.network_error)
    )

    /**
     * An ApiException passes through unchanged, so the network error from the check is not wrapped
     * again; any other unknown Throwable becomes a plain ApiException.
     */
    private fun toApiException(t: Throwable): ApiException = when (t) {
        is ApiException -> t
        is IOException -> networkError()
        is HttpException -> {
            // The error body of an HTTP failure is read as an ApiRespond to reach the server's
            // errors. An empty or unreadable body gives null, and so a plain ApiException.
            val errors = try {
                GsonHelper.fromJson<ApiRespond<Any>>(
                    t.response()?.errorBody()?.string(),
                    object : TypeToken<ApiRespond<Any>>() {}.type
                )?.resultSet?.errors
            } catch (e: Exception) {
                null
            }
            toApiException(errors)
        }
        else -> ApiException()
    }

    /**
     * With a null or empty error list the result is a plain ApiException.
     */
    private fun toApiException(errors: List<ErrorRespondDTO>?): ApiException {
        val error = errors?.firstOrNull() ?: return ApiException()
        // The message is messages.description if it is not empty, then message if that is not
        // empty, and otherwise the text a plain ApiException carries.
        val message = error.messages?.description?.takeIf { it.isNotEmpty() }
            ?: error.message.takeIf { it.isNotEmpty() }
        // Only the first button is passed on.
        val button = error.buttons?.firstOrNull()
        // A code that is not a number, such as "E12", becomes ERROR_CODE_GENERAL. isPopup is false
        // only when messages is present with popup 0, and empty title and button texts become
        // null.
        return ApiException(
            code = error.code.toIntOrNull() ?: ApiException.ERROR_CODE_GENERAL,
            errorMessage = message ?: ApiException().errorMessage,
            errorTitle = error.messages?.title?.takeIf { it.isNotEmpty() },
            errorButton = button?.caption?.takeIf { it.isNotEmpty() },
            errorButtonUrl = button?.url?.takeIf { it.isNotEmpty() },
            isPopup = error.messages == null || error.messages.popup != 0,
            errorLink = error.link?.let { DialogLink(task = it.title, link = it.url) },
            errorNotice = error.notice?.let { ErrorNotice(it.title, it.description) },
            pathOrLink = error.pathOrLink,
            noneCacheLink = error.noneCacheLink
        )
    }

    /**
     * Copies the server's notice into the domain Notice, field by field, keeping onceInHours and
     * the notice data.
     */
    private fun NoticeDTO.toNotice() = Notice(
        onceInHours = onceInHours,
        data = data?.let {
            DataNotice(it.index, it.id, it.title, it.message, it.buttonText, it.analyticsTag)
        }
    )

    // ---- the helpers the interactors call ---------------------------------------------------

    protected fun <D, R> handleResponse(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = respond(request, null, false, transform) to tag(url)

    /**
     * Behaves as handleResponse; only the order of the parameters differs, with the URL last.
     */
    protected fun <D, R> handleResponseWithoutDefault(
        request: Observable<ApiRespond<D>>,
        transform: (D) -> R,
        url: String
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(request, url, transform)

    /**
     * Like handleResponse, except that an answer with no results yields default as its one result.
     */
    protected fun <D, R> handleResponseWithDefault(
        request: Observable<ApiRespond<D>>,
        url: String,
        default: R,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = respond(request, default, true, transform) to tag(url)

    /**
     * Another name for handleResponseWithDefault, as are executeWithDefault, observeAction and
     * observeUnit.
     */
    protected fun <D, R> handleResponseWithData(
        request: Observable<ApiRespond<D>>,
        url: String,
        default: R,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponseWithDefault(request, url, default, transform)

    /**
     * The first result itself rather than a ResultSet; an answer without results fails with
     * ERROR_CODE_EMPTY_RESULT.
     */
    protected fun <D, R : Any> handleRawResponse(
        request: Observable<ApiRespond<D>>,
        transform: (D) -> R,
        url: String
    ): Pair<Observable<R>, String> = respondFirst(request, transform) to tag(url)

    /**
     * Another name for handleResponse. mapResult, execute, observeResultSet, observeSimple,
     * withResultSet, request, toResult and observeList delegate to it the same way.
     */
    protected fun <D, R> createResult(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(request, url, transform)

    protected fun <D, R> mapResult(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(request, url, transform)

    /**
     * For calls whose answer carries nothing to show: onSuccess and onError see the outcome, and
     * the stream emits the checked ResultSet.
     */
    protected fun <D> mapResultAndConsume(
        request: Observable<ApiRespond<D>>,
        url: String,
        onSuccess: (ResultSet<D>) -> Unit,
        onError: (Throwable) -> Unit
    ): Pair<Observable<Any>, String> =
        respond(request, null, false) { it }
            .doOnNext { onSuccess(it) }
            .doOnError { onError(it) }
            .map { it as Any } to tag(url)

    protected fun <D, R> execute(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(request, url, transform)

    protected fun <D, R> executeWithDefault(
        request: Observable<ApiRespond<D>>,
        url: String,
        default: R,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponseWithDefault(request, url, default, transform)

    protected fun <D, R> observeResultSet(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(request, url, transform)

    protected fun <D, R> observeSimple(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(request, url, transform)

    protected fun <D, R> observeAction(
        request: Observable<ApiRespond<D>>,
        url: String,
        default: R,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponseWithDefault(request, url, default, transform)

    /**
     * Behaves as handleRawResponse, with the URL given before the transform.
     */
    protected fun <D, R : Any> observeSingle(
        request: Observable<ApiRespond<D>>,
        url: String,
        transform: (D) -> R
    ): Pair<Observable<R>, String> = handleRawResponse(request, transform, url)

    protected fun <D, R> withResultSet(
        apiCall: Observable<ApiRespond<D>>,
        path: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(apiCall, path, transform)

    protected fun <D, R> request(
        single: Observable<ApiRespond<D>>,
        tag: String,
        toPojo: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(single, tag, toPojo)

    /**
     * Extension form of handleResponse: the call is the receiver, so it can be chained straight
     * after the ApiClient method.
     */
    protected fun <D, R> Observable<ApiRespond<D>>.toResult(
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(this, url, transform)

    protected fun <D, R> Observable<ApiRespond<D>>.observeList(
        url: String,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponse(this, url, transform)

    protected fun <D, R> Observable<ApiRespond<D>>.observeUnit(
        url: String,
        default: R,
        transform: (D) -> R
    ): Pair<Observable<ResultSet<R>>, String> = handleResponseWithDefault(this, url, default, transform)

    /**
     * As handleResponse, for callers that chain Singles: the stream ends with its first ResultSet.
     */
    protected fun <D, R> Observable<ApiRespond<D>>.handleRequest(
        url: String,
        transform: (D) -> R
    ): Pair<Single<ResultSet<R>>, String> = respond(this, null, false, transform).firstOrError() to tag(url)
}
