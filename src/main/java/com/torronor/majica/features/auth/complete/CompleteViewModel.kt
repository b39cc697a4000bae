/*
 * Drives the screen shown once registration is complete. UI actions pass through a shared flow to
 * three separate collectors: one logs each action, one turns card info into the screen state, and
 * one registers the device token. The state lives in a StateFlow whose every value is copied into
 * the SavedStateHandle, so a recreated view model starts from the last state.
 */
package com.torronor.majica.features.auth.complete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthAction
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.features.auth.MemberRegistrationInfo
import com.torronor.majica.mbaas.DeviceTokenDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import registration.RegistrationRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get

class CompleteViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val registrationRepository: RegistrationRepository,
  private val deviceTokenDataSource: DeviceTokenDataSource
) : BaseViewModel() {

  // Every state change is written back to the SavedStateHandle so it survives process death.
  private val mutableState = run {
    // Restores the last saved state under the same key the collector below writes to, and falls
    // back to EMPTY on first launch.
    val initialState = savedStateHandle.get<CompleteUIState>("com.torronor.majica.features.auth.complete.CompleteViewModel.state") ?: CompleteUIState.EMPTY
    MutableStateFlow<CompleteUIState>(initialState)
      .also { flow ->
        flow.onEach { state ->
          savedStateHandle["com.torronor.majica.features.auth.complete.CompleteViewModel.state"] = state
        }.launchIn(viewModelScope)
      }
  }

  /**
   * The 64-slot buffer lets emit return without waiting for slow collectors; there is no replay.
   */
  private val actions = MutableSharedFlow<AuthAction>(extraBufferCapacity = 64)

  fun dispatch(action: AuthAction) {
    // Launching keeps dispatch non-suspending, so it can be called from UI callbacks.
    viewModelScope.launch { actions.emit(action) }
  }

  val uiState: StateFlow<CompleteUIState> = mutableState.asStateFlow()

  init {
    // Each collector subscribes on its own, so every action reaches all three.
    actions
      .onEach {
        Logger.setTag(logTag)
        Logger.log("Dispatch $it")
      }
      .launchIn(viewModelScope)

    // Card actions without registration info are dropped; the others replace the whole state, not
    // single fields.
    actions
      .filterIsInstance<AuthAction.CardInfo>()
      .mapNotNull { it.memberRegistrationInfo }
      .onEach { registrationInfo: MemberRegistrationInfo
        ->
        mutableState.value = CompleteUIState(
          currentRank = registrationInfo.currentRank,
          currentRankText = registrationInfo.currentRankText,
          currentDateTime = registrationInfo.currentDateTime,
          image2xUrl = registrationInfo.image2xUrl,
          imageUrl = registrationInfo.imageUrl
        )
      }
      .launchIn(viewModelScope)

    // A failed token fetch passes through as Err; a success becomes Ok(token, second value,
    // popinfoId).
    actions
      .filterIsInstance<AuthAction.RegisterDeviceTokenAction>()
      .map { action ->
        deviceTokenDataSource.fetchDeviceToken().let { result ->
          when (result) {
            is Ok -> {
              Ok(
                Triple(
                  result.value.first,
                  result.value.second,
                  action.popinfoId
                )
              )
            }
            is Err -> result
          }
        }
      }
      .flatMapConcat { result ->
        suspend register@{
          // An Err from the token fetch ends here and registers nothing.
          val triple = result.get() ?: return@register null
          val (deviceToken, _, popinfoId) = triple

          // When the member is registered, has an id and has a saved rank, registration is
          // skipped.
          if (registrationRepository.isMemberRegistered() &&
            registrationRepository.hasMemberId() &&
            registrationRepository.isRankSaved()
          ) {
            return@register Unit
          }

          // A failed registration is ignored and nothing is cleared or saved.
          when (registrationRepository.registerDeviceToken(popinfoId)) {
            is Ok -> {
              if (!deviceToken.isBlank()) {
                registrationRepository.clearMember()
                registrationRepository.clearRank()
              }

              // The token is saved only when popinfoId is neither null nor blank.
              if (!popinfoId.isNullOrBlank()) {
                registrationRepository.saveDeviceToken()
              }
            }
            is Err -> Unit
          }
          Unit
        }.asFlow()
      }.launchIn(viewModelScope)
  }

}
