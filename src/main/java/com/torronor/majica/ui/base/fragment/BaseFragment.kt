package com.torronor.majica.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.AppActivityNavigator
import com.torronor.majica.R
import com.torronor.majica.common.NamedScreen
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.activity.BaseActivity
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.view.BaseToolbar
import com.torronor.majica.util.AnalyticsTracker
import common.ui.mvvm.Navigator as ActivityNavigator
import common.ui.mvvm.viewmodel.CoreViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import logging.Logger
import me.prilarel.core.view.CoreFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base for the app's fragments: tracks each screen on creation, dismisses its popups and dialogs
 * when the view is torn down, and routes toolbar back presses through navigateBack().
 */
abstract class BaseFragment<P : CoreViewModel> : CoreFragment<P>(), NamedScreen {

    companion object {
        private const val TRANSLATION_Z_RAISED: Float = 100f
        private const val TRANSLATION_Z_FLAT: Float = 0f
    }

    /**
     * Reference to the activity navigator.
     */
    public lateinit var activityNavigator: ActivityNavigator

    /**
     * Check if back has been handled.
     */
    private var backHandled: Boolean = false

    /**
     * Check if fragment has been just created.
     */
    private var justCreated: Boolean = false

    /**
     * Reference to the [BaseToolbar].
     */
    @JvmField
    @BindView(R.id.base_toolbar)
    var vToolbar: BaseToolbar? = null

    /**
     * Reference to the [AppActivityNavigator].
     */
    val appActivityNavigator: AppActivityNavigator by lazy {
        // Throws ClassCastException on first access unless activityNavigator has been set to an
        // AppActivityNavigator.
        activityNavigator as AppActivityNavigator
    }

    /**
     * Lazy init is forced on for a bound toolbar without a back button; with no toolbar bound yet,
     * the parent class decides.
     */
    override val isLazyInitEnabled: Boolean get() {
        val toolbar = vToolbar
        return if (toolbar != null && !toolbar.isBackVisible()) true else super.isLazyInitEnabled
    }

    // LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("onCreate ${this.javaClass.simpleName}")
        AnalyticsTracker.trackScreen(this.javaClass.simpleName)

        // onViewCreated reads and clears this, so only the first view after onCreate is raised; a
        // view rebuilt from the back stack without a new onCreate stays flat.
        justCreated = true
    }

    /**
     * Cleanup runs before super.onDestroyView() so child fragments and popups tagged with this
     * class name are dismissed while the view still exists.
     */
    override fun onDestroyView() {
        (activity as? BaseActivity<*>)?.run {
            resumed = false
            forceDismissAllPopup(this@BaseFragment.javaClass.simpleName)
            dismissDialogFragments(childFragmentManager)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A higher translationZ draws above sibling views, so a fresh fragment gets 100 and a
        // returning one gets 0.
        ViewCompat.setTranslationZ(view, if (justCreated) TRANSLATION_Z_RAISED else TRANSLATION_Z_FLAT)
        justCreated = false
        super.onViewCreated(view, savedInstanceState)
        // Toolbar back goes through navigateBack(), so overriding it also intercepts the toolbar
        // button.
        vToolbar?.onBackButtonClicked = { navigateBack() }
    }

    /**
     * Show popup.
     */
    fun showPopup(popup: BasePopup?) {
        (activity as? BaseActivity<*>)?.apply {
            // Null popups are dropped, as are all popups when the host is not a BaseActivity; the
            // class-name tag lets onDestroyView dismiss them.
            popup?.let { addPopupToQueue(it, this@BaseFragment.javaClass.simpleName) }
        }
    }

    /**
     * Go back to the home screen.
     */
    @Suppress("SameParameterValue")
    protected fun backToHome(@StringRes messageId: Int? = null) {
        // Keeps homeFragment and pops everything above it; if it is not on the back stack nothing
        // is popped, yet the message still shows.
        findNavController().popBackStack(R.id.homeFragment, false)

        if (messageId != null) {
            showFlashMsg(messageId)
        }
    }

    /**
     * Whether back has been handled; subclasses may override it.
     */
    protected open fun isBackHandled(): Boolean {
        return backHandled
    }

    /**
     * Navigate back.
     */
    protected open fun navigateBack() {
        hideKeyboard()
        activity?.onBackPressed()
    }

    /**
     * Send a tracking event.
     */
    protected open fun sendTrackingAA(
        event: String = screenName,
        map: Map<String, String>? = null,
        skipParamTracking: Boolean = false
    ) {
        // Copies the caller's map so it is never mutated; paramTracking wins on shared keys, e.g.
        // {"a":"1"} plus {"a":"2"} sends "a"="2".
        val params = map?.toMutableMap() ?: mutableMapOf<String, String>()
        if (skipParamTracking.not()) {
            getParamTracking()?.forEach { (key, value) -> params[key] = value }
        }

        AnalyticsTracker.trackEvent(event, params, skipParamTracking)
    }

    /**
     * Send a Alnovan event.
     */
    protected open fun sendTrackingAlnovan(
        key: String,
        list: List<PopinfoEventItem>? = null
    ) {
        // Throws IllegalStateException if the fragment is not attached to a context.
        AlnovanUtils.trackEvent(requireContext(), key, list)
    }

    /**
     * Show a flash message to the user.
     * @param message the string resource to be shown.
     */
    protected fun showFlashMsg(
        @StringRes message: Int,
        isImmediate: Boolean = true
    ) {
        val activity = activity as? BaseActivity<*>
        activity?.showFlashMsg(message, isImmediate)
    }

    /**
     * Show a flash message to the user.
     * @param message the short-typed string to be shown.
     */
    protected fun showFlashMsg(message: String, isImmediate: Boolean = true) {
        (activity as? BaseActivity<*>)?.showFlashMsg(message, isImmediate)
    }

    /**
     * Subscribe a single using RxJava.
     */
    protected fun <T : Any> subscribeSingle(
        single: Single<T>,
        onError: ((Exception) -> Unit)? = null,
        onSuccess: (T) -> Unit
    ) {
        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SuccessConsumer(onSuccess, onError),
                ErrorConsumer<T>(onError)
            )
        // Kept in disposables alongside the fragment's other subscriptions.
        disposables.add(disposable)
    }

    /**
     * Consumer for success state
     */
    private class SuccessConsumer<T : Any>(
        private val onSuccess: (T) -> Unit,
        private val onError: ((Exception) -> Unit)?
    ) : Consumer<T> {

        /**
         * Exceptions from onSuccess go to onError, not the Rx error path; with no onError they are
         * swallowed. Errors that are not Exceptions still propagate.
         */
        override fun accept(t: T) {
            try {
                onSuccess.invoke(t)
            } catch (e: Exception) {
                onError?.invoke(e)
            }
        }
    }

    /**
     * Consumer for error state
     */
    private class ErrorConsumer<T : Any>(private val onError: ((Exception) -> Unit)?) : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            // Only the message is kept; the original type and stack trace are lost, and a null
            // message gives an Exception with a null message.
            onError?.invoke(Exception(e.message))
        }
    }

    /** A tracking call sent as an event (isEvent) or, otherwise, as a screen view. */
    protected fun sendTrackingAA(event: String, isEvent: Boolean) {
        if (isEvent) sendTrackingAA(event) else com.torronor.majica.util.AnalyticsTracker.trackScreen(event)
    }

    /** Tracks a popup's view as a screen (the popup's tracking name). */
    protected fun trackPopupView(popupName: String) {
        com.torronor.majica.util.AnalyticsTracker.trackScreen(popupName)
    }

    /** A back press reaching this screen: true when the screen used it; the base uses none. */
    open fun onBackPressed(): Boolean = false

    /** Reads the fragment's arguments; runs in onCreate, before the views are built. */
    open fun readArguments(bundle: Bundle?) {}

    override fun onViewModelReady(args: Bundle?) {
        super.onViewModelReady(args)
        readArguments(arguments)
    }

    /**
     * Tracks an event with its parameters ([bundle]); [isHasPopInfo] also sends it to popinfo
     * with the same parameters; [forceSend] sends it without the screen's own parameters.
     */
    fun trackEvent(eventName: String, bundle: Map<String, String>? = null, isHasPopInfo: Boolean = false, forceSend: Boolean = false) {
        sendTrackingAA(eventName, bundle, forceSend)
        if (isHasPopInfo) sendTrackingAlnovan(eventName, bundle?.map { (key, value) -> PopinfoEventItem(key, value) })
    }

    /** [subscribeSingle] in the receiver form the scan screens use. */
    @JvmName("subscribeSingleOf")
    protected fun <T : Any> Single<T>.subscribeSingle(onError: ((Exception) -> Unit)? = null, onSuccess: (T) -> Unit) =
        subscribeSingle(this, onError, onSuccess)
}
