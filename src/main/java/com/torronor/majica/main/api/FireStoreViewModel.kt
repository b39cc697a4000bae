/*
 * Keeps in-memory lists of flush messages and popup screens that Firestore sends for the member
 * whose hash id the store holds, and publishes the entries meant for the current target screen. UI
 * actions pass through dispatch into one shared flow. Collectors started in init handle screen
 * changes, removals and charge actions, and every one of them mutates the same two lists.
 * startListening must run before flushMessagesFlow or popupScreensFlow return anything; it builds
 * flows that combine the target screen with the Firestore subscriptions and re-read the lists on
 * each emission.
 */
package com.torronor.majica.main.api

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.dataremote.datasource.FireStoreRemoteDataSource
import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.domain.model.PopupScreen
import app.local.store.HashIdStore
import com.github.michaelbull.result.get
import kotlinx.coroutines.flow.Flow
import mainstate.FireStoreEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger2
import app.action.UiAction
import app.action.UiAction.ChangeScreenAction
import app.action.UiAction.ChargeAction
import app.action.UiAction.RemoveFlushMessageAction
import app.action.UiAction.RemovePopupScreenAction

class FireStoreViewModel(
    /** The member's hash id, under which the member's Firestore documents are kept. */
    private val hashIdStore: HashIdStore,
    private val fireStoreRemoteDataSource: FireStoreRemoteDataSource,
) : BaseViewModel() {

    /** Global Actions **/
    private val actionFlow = MutableSharedFlow<UiAction>(extraBufferCapacity = 64)

    /**
     * Parses the received strings in isAfterNow; the pattern must match what Firestore stores, or
     * isAfterNow returns false.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT))
    /**
     * Captured once at construction, so isAfterNow marks as new only entries received after this
     * view model was created.
     */
    val now = Date()
    /**
     * Plain mutable lists shared by the subscription, removal, charge and screen-change
     * collectors; the published flows filter them afresh on each emission rather than holding
     * copies.
     */
    val flushMessages = mutableListOf<FlushMessage>()
    val popupScreens = mutableListOf<PopupScreen>()


    /**
     * Starts as "" eagerly. On each ChangeScreenAction the highlight flags are cleared and both
     * lists are re-sorted before the new screen name is published, so combine filters the already
     * reordered lists.
     */
    val targetScreenFlow: StateFlow<String> = actionFlow.filterIsInstance<ChangeScreenAction>()
        .onEach { _ ->
            // On a screen change, entries lose their highlight and go back to time-limit order
            flushMessages.filter { it.afterNow == true }.forEach { flushMessages[flushMessages.indexOf(it)] = it.copy(afterNow = false) }
            flushMessages.sortBy { it.timeLimit }
            popupScreens.filter { it.afterNow == true }.forEach { popupScreens[popupScreens.indexOf(it)] = it.copy(afterNow = false) }
            popupScreens.sortBy { it.timeLimit }
        }
        .map { it.targetScreen }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Assigned only in initFlushMessageFlow, together with popupScreenState; reading either before
     * startListening throws, which is why the public accessors check isInitialized.
     */
    lateinit var flushMessageState: SharedFlow<List<FlushMessage>>
    lateinit var popupScreenState: SharedFlow<List<PopupScreen>>

    /**
     * Collectors subscribe here, before any dispatch can emit; a MutableSharedFlow without replay
     * drops values emitted while it has no subscriber.
     */
    init {
        initDeleteFlushMessage()
        initDeletePopupScreen()
        initChargeAction()
        actionFlow
            .onEach { action ->
                Logger2.setTag(logTag)
                Logger2.log("-> Action=$action")
            }
            .launchIn(viewModelScope)
    }

    /** Flow Message **/
    fun initFlushMessageFlow() {
        // combine re-emits when either the target screen or the subscription state changes. The
        // subscription value is ignored and the shared list is read instead. For example, with a
        // popup targeting "home" and target screen "home", the flush list comes out empty.
        flushMessageState = combine(targetScreenFlow, initSubscribeFlushMessage()) { targetScreen, _ ->
            Logger2.setTag("POPUP")
            Logger2.log("popupScreens: $popupScreens, targetScreen: $targetScreen")
            Logger2.setTag("POPUP")
            Logger2.log("flushMessages: $flushMessages, targetScreen: $targetScreen")
            // Popup screens for the current screen take priority over flush messages
            if (popupScreens.none { it.targetScreen == targetScreen || it.targetScreen.isNullOrEmpty() }) {
                // Entries with a null or empty targetScreen are shown on every screen.
                flushMessages.filter { it.targetScreen == targetScreen || it.targetScreen.isNullOrEmpty() }
            } else {
                emptyList()
            }
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 0)

        /** Flow Screen **/
        popupScreenState = combine(targetScreenFlow, initSubscribePopupScreen()) { targetScreen, _ ->
            popupScreens.filter { it.targetScreen == targetScreen || it.targetScreen.isNullOrEmpty() }
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 0)
    }

    /**
     * Blank hash ids become null, and distinctUntilChanged stops the same id from resubscribing.
     * flatMapLatest cancels the old subscription when the id changes. The later filter only limits
     * which results reach stateIn; the list has already been updated in onEach. The initial value
     * of null lets combine emit at once.
     */
    private fun initSubscribeFlushMessage() = hashIdStore.observe()
        .map { it.get()?.hashId?.takeIf { id -> id.isNotEmpty() } }
        .distinctUntilChanged()
        .flatMapLatest { userId ->
            userId?.let { fireStoreRemoteDataSource.subscribeFlushMessage(it) } ?: emptyFlow()
        }
        .onEach { result ->
            val message = result?.get() ?: return@onEach
            // Deduplicates by documentId, so a later update to an already stored document is
            // ignored.
            if (!flushMessages.map { it.documentId }.contains(message.documentId)) {
                Logger2.setTag("POPUP")
                Logger2.log("flushMessage.received ${message.received} targetScreen: ${message.targetScreen}, targetScreenFlow: ${targetScreenFlow.value}")
                // New entries for the current screen go to index 0 with afterNow set, after the
                // others are sorted. Otherwise the entry is appended and the whole list is
                // re-sorted. Example: stored entries with received values B and A, where A sorts
                // first. A fresh entry C for this screen gives [A, B], then [C*, A, B].
                if (isAfterNow(message.received) &&
                    (message.targetScreen == targetScreenFlow.value || message.targetScreen.isNullOrEmpty())
                ) {
                    flushMessages.sortBy { it.received }
                    flushMessages.add(0, message.copy(afterNow = true))
                } else {
                    flushMessages.add(message)
                    flushMessages.sortBy { it.received }
                }
            }
        }
        .filter { result ->
            result?.get()?.targetScreen == targetScreenFlow.value ||
                result?.get()?.targetScreen.isNullOrEmpty()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Same pipeline as the flush-message subscription, but without the target-screen filter before
     * stateIn.
     */
    private fun initSubscribePopupScreen() = hashIdStore.observe()
        .map { it.get()?.hashId?.takeIf { id -> id.isNotEmpty() } }
        .distinctUntilChanged()
        .flatMapLatest { userId ->
            userId?.let { fireStoreRemoteDataSource.subscribePopupScreen(it) } ?: emptyFlow()
        }
        .onEach { result ->
            val screen = result?.get() ?: return@onEach
            if (!popupScreens.map { it.documentId }.contains(screen.documentId)) {
                if (isAfterNow(screen.received) &&
                    (screen.targetScreen == targetScreenFlow.value || screen.targetScreen.isNullOrEmpty())
                ) {
                    popupScreens.sortBy { it.received }
                    popupScreens.add(0, screen.copy(afterNow = true))
                } else {
                    popupScreens.add(screen)
                    popupScreens.sortBy { it.received }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Deletes from Firestore only when the message carries a hash id, but always removes the local
     * copy by documentId. It then clears every remaining highlight, so removing one entry restores
     * normal display for all of them.
     */
    private fun initDeleteFlushMessage() {
        actionFlow.filterIsInstance<RemoveFlushMessageAction>()
            .onEach { action ->
                if (action.flushMessage.hashId.isNotEmpty()) {
                    fireStoreRemoteDataSource.removeDocumentFlushMessage(action.flushMessage)
                }
                flushMessages.find { it.documentId == action.flushMessage.documentId }?.let {
                    flushMessages.remove(it)
                }
                flushMessages.filter { it.afterNow == true }.forEach { flushMessages[flushMessages.indexOf(it)] = it.copy(afterNow = false) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike flush messages, it calls the remote delete regardless of hashId.
     */
    private fun initDeletePopupScreen() {
        actionFlow.filterIsInstance<RemovePopupScreenAction>()
            .onEach { action ->
                fireStoreRemoteDataSource.removeDocumentPopupScreen(action.popupScreen)
                popupScreens.find { it.documentId == action.popupScreen.documentId }?.let {
                    popupScreens.remove(it)
                }
                popupScreens.filter { it.afterNow == true }.forEach { popupScreens[popupScreens.indexOf(it)] = it.copy(afterNow = false) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Puts the given message at the top without a documentId duplicate check and without changing
     * its afterNow flag.
     */
    private fun initChargeAction() {
        actionFlow.filterIsInstance<ChargeAction>()
            .onEach { action ->
                flushMessages.sortBy { it.received }
                flushMessages.add(0, action.flushMessage)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emits from a new coroutine, so callers never suspend; the 64-slot buffer absorbs bursts
     * while collectors are busy.
     */
    fun dispatch(action: UiAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    /** Starts following the member's Firestore flush messages and popup screens. */
    fun startListening() {
        // Makes startListening idempotent; one check is enough because both states are assigned in
        // the same call.
        if (!::flushMessageState.isInitialized) {
            initFlushMessageFlow()
        }
    }

    /** The flush messages for the current screen, once listening started. */
    val flushMessagesFlow: Flow<List<FlushMessage>>?
        get() = if (::flushMessageState.isInitialized) flushMessageState else null

    /** The popup screens for the current screen, once listening started. */
    val popupScreensFlow: Flow<List<PopupScreen>>?
        get() = if (::popupScreenState.isInitialized) popupScreenState else null

    /** What the activity did with an entry: shown entries are removed from Firestore and the list. */
    fun onEvent(event: FireStoreEvent) {
        // Reading an entry turns into the matching removal action, so it is deleted both remotely
        // and locally.
        when (event) {
            is FireStoreEvent.MarkFlushMessageRead -> dispatch(RemoveFlushMessageAction(event.flushMessage))
            is FireStoreEvent.MarkPopupScreenRead -> dispatch(RemovePopupScreenAction(event.popupScreen))
        }
    }

    companion object {
        /**
         * Returns true only when s parses with dateFormat to an instant after now. A null, as well
         * as any string that raises ParseException, yields false, so such entries are never
         * highlighted.
         */
        private fun FireStoreViewModel.isAfterNow(s: String?) = try {
            Logger2.setTag("POPUP")
            Logger2.log("afterNow $s $now, ${dateFormat.parse(s ?: "")?.after(now) ?: false}")
            dateFormat.parse(s ?: "")?.after(now) ?: false
        } catch (pe: ParseException) {
            false
        }
    }
}
