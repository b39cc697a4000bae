/*
 * Wraps a suspending call that returns a Result into a Flow of Result2 states: Loading first, then
 * exactly one Content or Error.
 */
package com.torronor.majica.core.utils

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Ok
import app.shared.Result2

fun <T>  loadingContentErrorFlow(block: suspend () -> Result<T, AppError>): Flow<Result2<T>> {
  // asFlow runs block once per collection, so every new collector repeats the call.
  return block.asFlow()
      .map { result ->
        when (result) {
          is Ok -> Result2.Content(result.value)
          is Err -> Result2.Error(result.error)
        }
      }
      .onStart {
        // Loading is emitted before block starts running.
        emit(Result2.Loading)
      }
}
