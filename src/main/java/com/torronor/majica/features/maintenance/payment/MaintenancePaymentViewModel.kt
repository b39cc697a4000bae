/*
 * Backs the maintenance payment screen. It seeds the loader with pass data built from the
 * navigation args and keeps a money-layout visibility flag and a URL-fetch flag in one StateFlow.
 * Public methods emit events onto a shared flow, and two collectors started in init handle them:
 * Cancel events flip the visibility flag, and Confirm events fetch the web top-up URL and send the
 * outcome as one-shot results on an unbounded channel. Visibility changes are saved to the
 * SavedStateHandle under stateKey and read back on construction, and reloading resets the loader
 * and raises a timed cooldown flag.
 */
package com.torronor.majica.features.maintenance.payment

import android.os.Parcelable
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.utils.loadingContentErrorFlow
import com.torronor.majica.domain.model.Majica1
import com.torronor.majica.domain.model.PassInformation
import com.torronor.majica.domain.model.register.Card
import com.torronor.majica.domain.model.register.Pass
import com.torronor.majica.navigator.args.MaintenancePaymentArgs
import app.shared.Result2 as Result
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.loader.Loadable
import app.loader.LoaderUiState
import app.maintenance.payment.MaintenancePaymentDestinations
import app.maintenance.payment.MaintenancePaymentFragmentArgs
import app.maintenance.payment.MaintenancePaymentResult
import app.maintenance.payment.RankMapper
import timber.log.Timber
import usecase.GetMoneyChargeWebInfoUrlUseCase
import usecase.GetPassInformationUseCase

class MaintenancePaymentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getPassInformationUseCase: GetPassInformationUseCase,
    private val getMoneyChargeWebInfoUrlUseCase: GetMoneyChargeWebInfoUrlUseCase
) : BaseViewModelWithLoader<PassInformation>() {

    // Navigation arguments read from the saved state handle
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        // Missing args fail here on first access rather than later with a null. The lazy uses no
        // synchronization, so that first access must not race across threads.
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // This checks only the declared type, so for a given build it either always passes or
        // always throws.
        if (!Parcelable::class.java.isAssignableFrom(MaintenancePaymentArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(MaintenancePaymentArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                MaintenancePaymentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val value = savedStateHandle.get<MaintenancePaymentArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        MaintenancePaymentFragmentArgs(value).args
    }

    private val events = MutableSharedFlow<MaintenancePaymentDestinations>()

    /**
     * A restored state always starts with the URL flag false, because the Confirm collector is new
     * and no request is running yet. Only a Loading result sets it back to true.
     */
    private val uiState = MutableStateFlow(
        savedStateHandle.get<MaintenancePaymentUiState>(stateKey)?.copy(isGettingMoneyChargeWebInfoUrl = false)
            ?: MaintenancePaymentUiState.INITIAL_STATE
    )
    /**
     * UNLIMITED lets send never suspend, so results wait in the buffer until the screen collects
     * them, and each result goes to one receiver.
     */
    private val effects = Channel<MaintenancePaymentResult>(Channel.UNLIMITED)

    val state: StateFlow<MaintenancePaymentUiState> = uiState.asStateFlow()

    init {

        // runningFold emits this seed first, so the restored value is written back at once. For
        // example, with true restored, the first Cancel gives false and the second gives true.
        val seedToggleFlow =
            uiState.value.isMoneyLayoutVisible
        val toggleFlow = events
            .filterIsInstance<MaintenancePaymentDestinations.Cancel>()
            .runningFold(seedToggleFlow) { acc, _ -> !acc }

        // Hides the money layout once the loaded pass has no majica
        val statusFlow = uiStateFlow
            .mapNotNull { it.content }
            .filter { it.majica1 == null }
            .map { false }

        // Both sources write the same field, so whichever emits last wins. Each change is saved
        // right away so it survives process recreation.
        merge(toggleFlow, statusFlow)
            .onEach {
                uiState.update { state -> state.copy(isMoneyLayoutVisible = it) }
                savedStateHandle[stateKey] = uiState.value
            }
            .launchIn(viewModelScope)

        // Each Confirm event starts a URL request through loadingContentErrorFlow, and every
        // Loading, Content or Error result it yields updates the flag or sends an effect.
        events.filterIsInstance<MaintenancePaymentDestinations.Confirm>()
            .flatMapFirst { loadingContentErrorFlow(getMoneyChargeWebInfoUrlUseCase::invoke) }
            .onEach { result ->

                when (result) {
                    is Result.Content -> {
                        // The flag is cleared before the effect is sent, so the busy state is
                        // already gone when the screen handles the result.
                        uiState.update { it.copy(isGettingMoneyChargeWebInfoUrl = false) }
                        // The content is a string, turned into a Uri here for the screen to open.
                        effects.send(MaintenancePaymentResult.WebInfoUrlSuccess(result.content.toUri()))
                    }
                    is Result.Error -> {
                        // Timber applies this tag only to the next log call on this thread, so it
                        // must come directly before the error log.
                        Timber.tag(logTag)
                        Timber.e(result.error, "getMoneyChargeWebInfoUrlUseCase")
                        uiState.update { it.copy(isGettingMoneyChargeWebInfoUrl = false) }
                        effects.send(MaintenancePaymentResult.Failure(result.error))
                    }
                    Result.Loading -> {
                        uiState.update { it.copy(isGettingMoneyChargeWebInfoUrl = true) }
                    }
                }

            }.launchIn(viewModelScope)


    }

    /**
     * The initial content is built from the navigation args so the screen has pass data before the
     * refresher returns. When args.majica is null, statusFlow hides the money layout. Nothing
     * loads until a reload, so the screen starts not loading.
     */
    override fun createLoaderConfig(): LoaderConfig<PassInformation> {
        return LoaderConfig(
            refresherProvider = Loadable.SuspendedLoadable(getPassInformationUseCase::invoke),
            initialState = LoaderUiState(
                isLoading = false,
                content = PassInformation(
                    args.run {
                        // Only the card images and the current date time come from the args.
                        // cacheExpire stays null because the args carry no value for it.
                        Pass(
                            Card(
                                currentDateTime = card.currentDateTime,
                                image2xUrl = card.image2xUrl,
                                imageUrl = card.imageUrl,
                                horizontalImageUrl = card.horizontalImageUrl,
                                homeHorizontalImageUrl = card.homeHorizontalImageUrl,
                                barcodeImageUrl = card.barcodeImageUrl,
                                cardnoImageUrl = card.cardnoImageUrl
                            ),
                            cacheExpire = null
                        )
                    },
                    args.majica?.run {
                        // Every nested Majica1 object is built even when the matching arg part is
                        // null, in which case its fields are null. Ranks pass through RankMapper
                        // only when present.
                        Majica1(
                            card = Majica1.Card(buttonViewFlg = card?.buttonViewFlg),
                            money = Majica1.Money(
                                balance = money?.balance,
                                expireType = money?.expireType,
                                expireDate = money?.expireDate
                            ),
                            pointTotal = pointTotal,
                            point = Majica1.Point(
                                balance = point?.balance,
                                notice = Majica1.Point.Notice(
                                    title = point?.notice?.title,
                                    pathOrLink = point?.notice?.pathOrLink
                                ),
                                expireDate = point?.expireDate
                            ),
                            currentRank = currentRank?.let(RankMapper::toDomainRank),
                            next = Majica1.Next(
                                currentRank = next?.currentRank?.let(RankMapper::toDomainRank),
                                nextRank = next?.nextRank?.let(RankMapper::toDomainRank),
                                need = next?.need,
                                progressRate = next?.progressRate
                            ),
                            aggregate = Majica1.Aggregate(
                                startDate = aggregate?.startDate,
                                endDate = aggregate?.endDate
                            ),
                            displayChargeFlg = displayChargeFlg,
                            totalProceeds = totalProceeds,
                            expirePoint = expirePoint?.let { data ->
                                Majica1.ExpirePoint(
                                    total = data.total,
                                    latestDate = data.latestDate
                                )
                            },
                            status = status
                        )
                    }
                )
            )
        )
    }

    /**
     * The screen should collect this from one place, since a channel hands each element to a
     * single receiver.
     */
    fun getEffects(): ReceiveChannel<MaintenancePaymentResult> = effects

    private val reloadCooldown = MutableStateFlow(false)

    /** True for a short while after a reload, so the reload button can't be tapped again at once. */
    val isInReloadCooldown: StateFlow<Boolean> = reloadCooldown.asStateFlow()

    /** Shows or hides the money layout. */
    fun onToggleClicked() = dispatch(MaintenancePaymentDestinations.Cancel.INSTANCE)

    /** Opens the web top-up page. */
    fun navigateToCharge() = dispatch(MaintenancePaymentDestinations.Confirm.INSTANCE)

    /** Loads the pass information again, then holds the reload button back for a cooldown. */
    fun onReloadButtonClicked() {
        // The method does not check isInReloadCooldown itself, so holding the button back is up to
        // the caller that reads it.
        getLoader().reset()
        viewModelScope.launch {
            // The flag is true for RELOAD_COOLDOWN_MILLIS, 3 seconds, after each click, then
            // clears even if the reload is still running.
            reloadCooldown.value = true
            delay(RELOAD_COOLDOWN_MILLIS)
            reloadCooldown.value = false
        }
    }
    fun dispatch(event: MaintenancePaymentDestinations) {
        // events has no replay or buffer, so emit waits until the collectors started in init have
        // taken the event. An event emitted before any collector exists is dropped.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    private companion object {
        /**
         * The same key is used to restore state at construction and to save it after each
         * visibility change.
         */
        val stateKey = MaintenancePaymentViewModel::class.java.name + ".state"

        const val RELOAD_COOLDOWN_MILLIS = 3_000L
    }

}
