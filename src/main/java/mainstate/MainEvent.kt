package mainstate

import android.net.Uri
import app.action.Event2
import app.navigation.AppNavigator
import com.torronor.majica.navigator.args.GiftArgs

/**
 * What the main view model tells the main activity and its screens, one event to one collector.
 * Each type has one key (its companion, or the object itself) under which it is sent and
 * observed, like the app's other events (Event2); MainViewModel registers every key in [KEYS].
 */
sealed class MainEvent : Event2 {

    protected abstract val eventKey: Key<out MainEvent>

    @Suppress("UNCHECKED_CAST")
    override fun getKey(): Event2.Key<Event2> = eventKey as Event2.Key<Event2>

    /** The key of one event type: observeEvent(MainEvent.OpenDeepLink) observes that type. */
    interface Key<E : MainEvent> : Event2.Key<E>

    /** The splash screen may bind its view model: local data has been migrated. */
    object BindViewModel : MainEvent(), Key<BindViewModel> {
        override val eventKey get() = this
    }

    data class OpenDeepLink(val uri: Uri) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenDeepLink>
    }

    data class OpenWebView(val url: String) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenWebView>
    }

    data class OpenBrowser(val url: String) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenBrowser>
    }

    data class OpenCouponDetail(val url: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenCouponDetail>
    }

    /** A tapped notification; a null url opens nothing. */
    data class OpenNotification(val url: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenNotification>
    }

    data class OpenCampaign(val url: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenCampaign>
    }

    /** Opens the e-gift screen for the card. */
    data class OpenEGift(val args: GiftArgs) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<OpenEGift>
    }

    /** An e-gift code was received for the card. */
    data class ReceiveEGift(val args: GiftArgs) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ReceiveEGift>
    }

    data class ShowEGiftError(val message: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowEGiftError>
    }

    object RefreshEGift : MainEvent(), Key<RefreshEGift> {
        override val eventKey get() = this
    }

    /** Navigates as soon as the activity's navigation is set up. */
    data class NavigateWhenReady(val direction: AppNavigator.NavDirection) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<NavigateWhenReady>
    }

    data class ShowFlushMessage(val title: String?, val body: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowFlushMessage>
    }

    data class ShowError(val message: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowError>
    }

    data class ShowNetworkError(val message: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowNetworkError>
    }

    /** A maintenance answer; [error] carries the screen to open (or the failure to report). */
    data class ShowMaintenance(val message: String?, val error: app.action.Event2.MaintenanceError? = null) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowMaintenance>
    }

    data class ShowServerError(val message: String?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowServerError>
    }

    /** Network errors left the app without data: the offline screen. */
    data class ShowOffline(val error: app.action.Event2.CommonOfflineError? = null) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ShowOffline>
    }

    /** The member's account is suspended: the suspended screen. */
    object ShowSuspendedAccount : MainEvent(), Key<ShowSuspendedAccount> {
        override val eventKey get() = this
    }

    object StartBiometricAuth : MainEvent(), Key<StartBiometricAuth> {
        override val eventKey get() = this
    }

    object CancelBiometricAuth : MainEvent(), Key<CancelBiometricAuth> {
        override val eventKey get() = this
    }

    /** Whether biometric sign-in is switched on, as stored. */
    data class BiometricState(val enabled: Boolean) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<BiometricState>
    }

    object BiometricAuthenticationSucceeded : MainEvent(), Key<BiometricAuthenticationSucceeded> {
        override val eventKey get() = this
    }

    /** The biometric prompt of the MDC flows; popupType is "mdc_entry" or "mdc_integrate". */
    sealed class Biometric : MainEvent() {
        data class MdcEntry(val popupType: String, val isEnabled: Boolean) : Biometric() {
            override val eventKey get() = Companion
            companion object : Key<MdcEntry>
        }

        data class MdcIntegrate(val popupType: String, val isEnabled: Boolean) : Biometric() {
            override val eventKey get() = Companion
            companion object : Key<MdcIntegrate>
        }

        data class Failed(val popupType: String) : Biometric() {
            override val eventKey get() = Companion
            companion object : Key<Failed>
        }
    }

    object ShowLoginRequired : MainEvent(), Key<ShowLoginRequired> {
        override val eventKey get() = this
    }

    object ShowWebViewError : MainEvent(), Key<ShowWebViewError> {
        override val eventKey get() = this
    }

    object ShowAuthError : MainEvent(), Key<ShowAuthError> {
        override val eventKey get() = this
    }

    /** The content shown depends on the sign-in state; reload it. */
    /** A phone number or email change was confirmed with its security code. */
    object SecurityConfirmed : MainEvent(), Key<SecurityConfirmed> {
        override val eventKey get() = this
    }

    object ReloadContent : MainEvent(), Key<ReloadContent> {
        override val eventKey get() = this
    }

    data class HandlePopupAction(val actionUrl: String, val name: String, val caption: String) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<HandlePopupAction>
    }

    object CouponExpired : MainEvent(), Key<CouponExpired> {
        override val eventKey get() = this
    }

    object CautionStatementUpdated : MainEvent(), Key<CautionStatementUpdated> {
        override val eventKey get() = this
    }

    // The coupon tab's events: what the home screen asks of the tab, and what the tab tells it.

    /** A back press on the coupon tab, for the home screen to handle. */
    object BackPressed : MainEvent(), Key<BackPressed> {
        override val eventKey get() = this
    }

    /** Another store was picked; the coupon tab reloads for it. */
    object StoreSelected : MainEvent(), Key<StoreSelected> {
        override val eventKey get() = this
    }

    /** The selected store changed while the coupon tab was away. */
    object StoreChanged : MainEvent(), Key<StoreChanged> {
        override val eventKey get() = this
    }

    /** Open the coupon tab on its first page. */
    object OpenCouponTab : MainEvent(), Key<OpenCouponTab> {
        override val eventKey get() = this
    }

    /** Reload every genre page of the coupon tab. */
    object ReloadCouponTab : MainEvent(), Key<ReloadCouponTab> {
        override val eventKey get() = this
    }

    /** A timeline tab reloaded; the home screen reloads with it. */
    object ReloadTimeline : MainEvent(), Key<ReloadTimeline> {
        override val eventKey get() = this
    }

    /** The timeline's slide banner went back to its first page. */
    object ResetSlideBanner : MainEvent(), Key<ResetSlideBanner> {
        override val eventKey get() = this
    }

    object ExpandAppBar : MainEvent(), Key<ExpandAppBar> {
        override val eventKey get() = this
    }

    object CollapseAppBar : MainEvent(), Key<CollapseAppBar> {
        override val eventKey get() = this
    }

    /** The coupon list was scrolled from outside; the tab passes its scroll state on. */
    object ScrollCouponList : MainEvent(), Key<ScrollCouponList> {
        override val eventKey get() = this
    }

    /** Scroll every coupon page back to its top. */
    object ForceScrollCoupon : MainEvent(), Key<ForceScrollCoupon> {
        override val eventKey get() = this
    }

    /** The store's coupon popup may now be shown. */
    object ShowPopupCoupon : MainEvent(), Key<ShowPopupCoupon> {
        override val eventKey get() = this
    }

    /** The coupon tab came to the front. */
    object CouponTabResumed : MainEvent(), Key<CouponTabResumed> {
        override val eventKey get() = this
    }

    /** Switch the timeline to [tab], for the store [serialStoreId] (null: the selected one). */
    data class ChangeTimelineTab(val tab: com.torronor.majica.domain.model.timeline.TimelineTab, val serialStoreId: Int?) : MainEvent() {
        override val eventKey get() = Companion
        companion object : Key<ChangeTimelineTab>
    }

    companion object {
        /** Every key above; MainViewModel opens one channel per key. */
        val KEYS: List<Key<*>> by lazy {
            listOf(
                BindViewModel, OpenDeepLink, OpenWebView, OpenBrowser, OpenCouponDetail,
                OpenNotification, OpenCampaign, OpenEGift, ReceiveEGift, ShowEGiftError,
                RefreshEGift, NavigateWhenReady, ShowFlushMessage, ShowError, ShowNetworkError,
                ShowMaintenance, ShowServerError, ShowOffline, ShowSuspendedAccount, StartBiometricAuth,
                CancelBiometricAuth, BiometricState, BiometricAuthenticationSucceeded,
                Biometric.MdcEntry, Biometric.MdcIntegrate, Biometric.Failed, ShowLoginRequired,
                ShowWebViewError, ShowAuthError, ReloadContent, HandlePopupAction, CouponExpired,
                CautionStatementUpdated, SecurityConfirmed,
                BackPressed, StoreSelected, StoreChanged, OpenCouponTab, ReloadCouponTab, ExpandAppBar,
                CollapseAppBar, ScrollCouponList, ForceScrollCoupon, ShowPopupCoupon, CouponTabResumed,
                ChangeTimelineTab, ReloadTimeline, ResetSlideBanner,
            )
        }
    }
}
