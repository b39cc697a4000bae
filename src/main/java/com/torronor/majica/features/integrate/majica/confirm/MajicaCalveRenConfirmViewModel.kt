/*
 * Turns submit actions into an integrate request and reports the outcome. The dispatch method
 * feeds actions into uiEvents. The pipeline in init drops submits that lack a card number or pin,
 * calls the repository for each remaining submit, and turns every result into a loading flag and a
 * one-off event on events. uiState is derived from that flag and saved on every change.
 */
package com.torronor.majica.features.integrate.majica.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.data2.repository.CalveRenRepositoryImpl
import app.integrate.confirm.ConfirmAction
import app.integrate.confirm.ConfirmResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateFinish
import ui.Result2
import app.usecase.CardEditUseCase

class MajicaCalveRenConfirmViewModel(
    private val useCase: CardEditUseCase,
    private val savedStateHandle: SavedStateHandle
): BaseViewModel(){

    /**
     * Unlimited capacity means send never suspends, so results queue up until they are read. The
     * channel is also added to the base class's channels list.
     */
    val events = Channel<ConfirmResult>(Channel.UNLIMITED).also {
        channels.add(it)
    }

    /**
     * The 64-slot extra buffer lets emit return without waiting on the init collector until 64
     * actions are pending.
     */
    private val uiEvents = MutableSharedFlow<ConfirmAction>(extraBufferCapacity = 64)
    private val isLoading = MutableStateFlow(false)

    val uiState: StateFlow<MajicaIntegrateSubmitUIState> = isLoading.map {
        MajicaIntegrateSubmitUIState(
            loading = it,
        )
    }.onEach {
        // Every emitted state is stored under this key, so the read below can find it after
        // restoration.
        savedStateHandle["com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmViewModel.state"] = it
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        // a restored state never starts out loading
        savedStateHandle.get<MajicaIntegrateSubmitUIState>("com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmViewModel.state")
            ?.let { MajicaIntegrateSubmitUIState(loading = false) }
            ?: MajicaIntegrateSubmitUIState.Companion.DEFAULT
    )

    init {
        uiEvents
            .filterIsInstance<ConfirmAction.Submit>()
            .mapNotNull {
                // A null or empty value in either field drops the submit, so no loading state and
                // no event follow.
                if(it.cardNo.isNullOrEmpty() || it.cardPin.isNullOrEmpty()) {
                    null
                } else {
                    CardEditUseCase.CardEditParams(it.cardNo, it.cardPin)
                }
            }.flatMapLatest {
                flow<Result2<MajicaIntegrateFinish>> {
                    // Empty is emitted before the repository call so the loading flag turns on
                    // while the call runs.
                    emit(Result2.Empty)
                    // The repository must be an CalveRenRepositoryImpl; any other
                    // implementation makes this cast throw.
                    val result = (useCase.pinRepository as CalveRenRepositoryImpl)
                        .submitIntegrate(it.label, it.cardNo, it.pinNo)
                    when (result) {
                        is Ok -> emit(Result2.Content(result.value))
                        is Err -> {
                            emit(Result2.Error(result.error))
                        }
                    }
                }
            }.onEach {
                when(it) {
                    is Result2.Content -> {
                        events.send(ConfirmResult.Success(it.content))
                    }
                    is Result2.Error -> {
                        events.send( ConfirmResult.Failure(it.error))
                    }
                    Result2.Empty -> {}
                }
                // Empty sets loading to true, while Content or Error sets it to false. For
                // example, one valid submit gives Empty and then Content, so loading goes true and
                // then false.
                isLoading.value = it is Result2.Empty
            }.launchIn(viewModelScope)
    }

    fun dispatch(event: ConfirmAction) {
        // A coroutine is needed because emit is a suspend call.
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }
}
