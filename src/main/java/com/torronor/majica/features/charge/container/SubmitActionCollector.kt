package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the actions of type AuthResult.Idle.
internal class SubmitActionCollector(private val downstream: FlowCollector<Any>) :
  FlowCollector<AuthResult?> {
  override suspend fun emit(value: AuthResult?) {
    // Null and every other AuthResult are dropped without emitting anything.
    if (value is AuthResult.Idle) {
      downstream.emit(value)
    }
  }
}
