/*
 * Sends a single Result2.Loading value to the receiving flow collector.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

internal tailrec suspend fun FlowCollector<Result2<*>>.emitLoading() =
    emit(Result2.Loading)
