/*
 * A base view model that runs reactive API calls and turns each call's progress into LiveData that
 * screens observe: loading state, API errors, message errors, retryable error dialogs, notices,
 * URLs and success values. The call helpers subscribe through subscribeApi or subscribeRealtime,
 * send start, success and the two error kinds to those streams, and add each subscription to the
 * inherited compositeDisposable. callApi also throttles by request key, comparing per-key limits
 * from cntInteractor with last-call times kept in FcmTokenStore. The four lateinit collaborators
 * must be assigned before any method that uses them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.torronor.majica.ui.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import common.ui.mvvm.viewmodel.CoreViewModel
import core.livedata.event.SingleLiveEvent
import logging.Logger
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.Notice
import me.prilarel.common.api.ResultSet
import me.prilarel.common.rx.subscribeApi
import me.prilarel.common.rx.subscribeRealtime
import me.prilarel.common.util.ResourceUtil
import me.prilarel.domain.interactor.AppViewPathInteractor
import me.prilarel.domain.interactor.CntInteractor
import me.prilarel.domain.interactor.UserInteractor

open class BaseApiViewModel : CoreViewModel() {

    lateinit var resourceUtil: ResourceUtil
    lateinit var cntInteractor: CntInteractor
    lateinit var userInteractor: UserInteractor
    lateinit var appViewPathInteractor: AppViewPathInteractor

    /**
     * Each private mutable source below is paired with a read-only LiveData view, so only this
     * class and its subclasses can post values.
     */
    private val loading = MutableLiveData<Boolean>()
    private val apiErrorSubject = SingleLiveEvent<ApiErrorEvent>()
    private val messageSubject = SingleLiveEvent<ErrorMessageEvent>()
    private val errorDialogSubject = SingleLiveEvent<RetryErrorEvent>()
    private val noticeSubject = SingleLiveEvent<Notice>()
    private val urlSubject = SingleLiveEvent<String>()
    private val successSubject = SingleLiveEvent<Any>()

    val successLiveData: LiveData<Any> = successSubject
    val loadingLiveData: LiveData<Boolean> = loading
    val errorLiveData: LiveData<ApiErrorEvent> = apiErrorSubject
    val messageLiveData: LiveData<ErrorMessageEvent> = messageSubject
    val errorDialogLiveData: LiveData<RetryErrorEvent> = errorDialogSubject
    val noticeLiveData: LiveData<Notice> = noticeSubject
    val urlLiveData: LiveData<String> = urlSubject

    /**
     * The map is built on its first read, which happens in callApi, so cntInteractor must be set
     * by then; keys are the String half of the request Pair, and a missing key gives a limit of 0.
     */
    private val listApiLimited: Map<String, Long> by lazy { cntInteractor.listApiLimit.toMap() }

    // Clear the last card when the user token is invalid
    private fun handleUnauthorizedError(e: ApiException) {
        if (e.isUnauthorizedError()) {
            userInteractor.saveLastCard(null)
        }
    }

    /**
     * Registration goes ahead only when the user is logged in, the device token is not yet marked
     * registered, and the object id is non-blank.
     */
    fun registerDeviceToken(deviceToken: String) {
        Logger.d("should register device token [%s]", deviceToken)
        if (userInteractor.isLogin()) {
            if (!userInteractor.isDeviceTokenRegistered()) {
                if (!userInteractor.getObjectId().isNullOrBlank()) {
                    // If the object id is already registered but there is no popinfo id, there is
                    // nothing more to send, so it stops here.
                    if (userInteractor.isObjectIdRegistered() && userInteractor.getPopinfoId().isNullOrBlank()) return
                    // The registering flag keeps a second call from starting a parallel request
                    // while one is in flight.
                    if (!FcmTokenStore.isRegistering()) {
                        userInteractor.getPopinfoId().let {
                            FcmTokenStore.savePopinfoId(it)
                        }
                        // The flag is set before the request so that a call arriving before the
                        // result sees it and is skipped; every callback below clears it again.
                        FcmTokenStore.setRegistering(true)
                        val requestParams = cntInteractor.registerDeviceToken(deviceToken, "android"
                            , "ac", userInteractor.getObjectId(), FcmTokenStore.getToken())

                        // On success, the object id is marked registered, but the device token
                        // counts as registered only if FcmTokenStore holds a non-blank token. An
                        // API error also clears the registered flag, while a dialog error clears
                        // only the registering flag.
                        callAnotherApi(requestParams, onError = {
                            Logger.d("Register FCM fail: ${it.errorMessage}")
                            userInteractor.saveIsDeviceTokenRegistered(false)
                            FcmTokenStore.setRegistering(false)
                        }, onErrorDialog = {
                            FcmTokenStore.setRegistering(false)
                        }, onValueSuccess = {
                            Logger.d("Register FCM successful")
                            successSubject.value = it
                            userInteractor.saveIsObjectIdRegistered(true)
                            userInteractor.saveIsDeviceTokenRegistered(!FcmTokenStore.getToken().isNullOrBlank())
                            FcmTokenStore.setRegistering(false)
                        })
                    }
                }
            }
        }
    }

    fun requestUrl(url: String) {
        // The resolved path is posted to urlLiveData for the screen to open.
        callAnotherApi(appViewPathInteractor.getAppViewPath(url), onValueSuccess = {
            urlSubject.value = it
        })
    }

    fun saveTimeShowNotice(time: String?) {
        // A null time is ignored, so the saved value stays as it was.
        time?.let {
            userInteractor.saveTimeShowNotice(it)
        }
    }

    protected fun hideLoading() {
        loading.value = false
    }

    protected fun showError(resId: Int, aaScreenName: String = "") {
        val string =  resourceUtil.getString(resId)
        messageSubject.value = ErrorMessageEvent(string, aaScreenName)
    }

    protected fun showError(errorMessage: String, aaScreenName: String = "") {
        messageSubject.value = ErrorMessageEvent(errorMessage, aaScreenName)
    }

    /**
     * The message, when given, travels with the exception in the event; null leaves the event
     * without one.
     */
    protected fun showError(errorRespond: ApiException, aaScreenName: String = "", message: String? = null) {
        apiErrorSubject.value = ApiErrorEvent(errorRespond, aaScreenName, message)
    }

    protected fun showLoading() {
        loading.value = true
    }

    fun showNoticeIfNeeded(notice: Notice?) {
        // A notice is posted only while notices are enabled for the user and no notice is held
        // yet, so later notices are dropped once one is set; a null notice leaves the slot empty.
        if (userInteractor.getIsShowNotice() && noticeSubject.value == null) {
            noticeSubject.value = notice
        }
    }

    /**
     * The function is the retry action that the dialog can run; the call helpers pass their own
     * retry lambda here.
     */
    protected fun showErrorDialog(errorRespond: ApiException, aaScreenName: String, function: () -> Unit) {
        errorDialogSubject.value = RetryErrorEvent(errorRespond, aaScreenName, function)
    }

    // The error dialog gets the call itself as its retry action
    protected fun <T : Any> callAnotherApi(singleApi: Single<T>, aaScreenName: String? = null,
                                     errorMessage: String? = null, dialogScreenName: String? = null,
                                     onError: ((apiException: ApiException) -> Unit)? = null,
                                     onErrorDialog: ((apiException: ApiException) -> Unit)? = null,
                                     loadingEnabled: Boolean = true, errorMessageEnabled: Boolean = true,
                                     onValueSuccess: (T) -> Unit) {
        // Declared before it is assigned so that the lambda can refer to itself and hand itself to
        // the error dialog.
        lateinit var retry: () -> Unit
        retry = {
            val disposable = singleApi.subscribeApi {
                onStart {
                    if (loadingEnabled) showLoading()
                }
                onSuccess {
                    // Loading is hidden even when loadingEnabled was false, which simply sets it
                    // to false again.
                    hideLoading()
                    onValueSuccess(it)
                }
                onApiError {
                    hideLoading()
                    onError?.invoke(it)
                    if (errorMessageEnabled) showError(it, aaScreenName ?: "", errorMessage)
                }
                onDialogError {
                    hideLoading()
                    onErrorDialog?.invoke(it)
                    // The dialog receives retry, so confirming it subscribes again and adds a new
                    // disposable for the new attempt.
                    if (errorMessageEnabled) showErrorDialog(it, dialogScreenName ?: "", retry)
                }
            }
            compositeDisposable.add(disposable)
        }

        // This runs the first attempt; later attempts happen only through the dialog.
        retry()
    }

    /**
     * Only the Observable half of the Pair is subscribed; the String key is not used here, so no
     * throttle applies.
     */
    protected fun <T : Any> callAnotherApi(singleApi: Pair<Observable<T>, String>, aaScreenName: String? = null,
                                     errorMessage: String? = null, dialogScreenName: String? = null,
                                     onError: ((apiException: ApiException) -> Unit)? = null,
                                     onErrorDialog: ((apiException: ApiException) -> Unit)? = null,
                                     loadingEnabled: Boolean = true, errorMessageEnabled: Boolean = true,
                                     onValueSuccess: (T) -> Unit) {
        lateinit var retry: () -> Unit
        retry = {
            val disposable = singleApi.first.subscribeApi {
                onStart {
                    if (loadingEnabled) showLoading()
                }
                onSuccess {
                    hideLoading()
                    onValueSuccess(it)
                }
                onApiError {
                    hideLoading()
                    onError?.invoke(it)
                    // After the caller's handler runs, an unauthorized error also clears the saved
                    // last card.
                    handleUnauthorizedError(it)
                    if (errorMessageEnabled) showError(it, aaScreenName ?: "", errorMessage)
                }
                onDialogError {
                    hideLoading()
                    onErrorDialog?.invoke(it)
                    if (errorMessageEnabled) showErrorDialog(it, dialogScreenName ?: "", retry)
                }
            }
            compositeDisposable.add(disposable)
        }

        retry()
    }

    // Skipped while the last call with the same key is still within its limit time
    protected fun <T> callApi(singleApi: Pair<Observable<ResultSet<T>>, String>, aaScreenName: String? = null,
                              errorMessage: String? = null, dialogScreenName: String? = null,
                              onError: ((apiException: ApiException) -> Unit)? = null,
                              onErrorDialog: ((apiException: ApiException) -> Unit)? = null,
                              noticeEnabled: Boolean = true, loadingEnabled: Boolean = true,
                              errorMessageEnabled: Boolean = true, onValueSuccess: (ResultSet<T>) -> Unit): Boolean {
        // For example, with a limit of 5000 ms for the key, a last call at 1,000,000 and now at
        // 1,003,000, 1,003,000 is below 1,005,000, so the call is skipped; at 1,005,000 or later
        // it runs.
        val timeLimitApi = listApiLimited[singleApi.second] ?: 0L
        val lastCallTime = FcmTokenStore.getLastCallTimes()[singleApi.second] ?: 0L
        val now = System.currentTimeMillis()

        // Prevent api is called when it is still in limit time
        if (lastCallTime != 0L && (now < (lastCallTime + timeLimitApi))) {
            // A skipped call returns false without calling onStart or any other callback, so the
            // caller must check the result to know nothing happened.
            return false
        }

        lateinit var retry: () -> Unit
        retry = {
            val disposable = singleApi.first.subscribeApi {
                onStart {
                    if (loadingEnabled) showLoading()
                }
                onSuccess {
                    hideLoading()
                    onValueSuccess(it)
                    // A notice in the ResultSet is offered only after the caller's success handler
                    // has run.
                    if (noticeEnabled) showNoticeIfNeeded(it.notice)
                }
                onApiError {
                    hideLoading()
                    onError?.invoke(it)
                    handleUnauthorizedError(it)
                    if (errorMessageEnabled) showError(it, aaScreenName ?: "", errorMessage)
                }
                onDialogError {
                    hideLoading()
                    onErrorDialog?.invoke(it)
                    if (errorMessageEnabled) showErrorDialog(it, dialogScreenName ?: "", retry)
                }
            }
            compositeDisposable.add(disposable)
        }

        // The time is recorded before subscribing, so a failed or retried call also starts a new
        // limit window. A dialog retry reuses the lambda, so it neither checks nor updates this
        // time.
        FcmTokenStore.getLastCallTimes()[singleApi.second] = now
        retry()
        // True means the request was subscribed, not that it succeeded.
        return true
    }

    /**
     * Same flow as the helpers above, but onNext receives each result from subscribeRealtime and
     * hides loading every time. Unauthorized errors are not checked here.
     */
    protected fun <T : Any> callFirestoreRealtime(observable: Observable<T>, aaScreenName: String? = null,
                                            errorMessage: String? = null, dialogScreenName: String? = null,
                                            onError: ((apiException: ApiException) -> Unit)? = null,
                                            onErrorDialog: ((apiException: ApiException) -> Unit)? = null,
                                            loadingEnabled: Boolean = true, errorMessageEnabled: Boolean = true,
                                            onNext: (T) -> Unit) {
        lateinit var retry: () -> Unit
        retry = {
            val disposable = observable.subscribeRealtime {
                onStart {
                    if (loadingEnabled) showLoading()
                }
                onResult {
                    hideLoading()
                    onNext(it)
                }
                onApiError {
                    hideLoading()
                    onError?.invoke(it)
                    if (errorMessageEnabled) showError(it, aaScreenName ?: "", errorMessage)
                }
                onDialogError {
                    hideLoading()
                    onErrorDialog?.invoke(it)
                    // Retrying subscribes to the same observable again, which adds another
                    // disposable to compositeDisposable.
                    if (errorMessageEnabled) showErrorDialog(it, dialogScreenName ?: "", retry)
                }
            }
            compositeDisposable.add(disposable)
        }
        retry()
    }

}
