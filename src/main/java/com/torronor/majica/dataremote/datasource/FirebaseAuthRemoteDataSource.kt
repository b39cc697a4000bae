/*
 * Declares anonymous Firebase sign-in, which yields only Unit on success.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.domain.model.AppError
import result.Result2
import kotlin.Unit

interface FirebaseAuthRemoteDataSource {
    suspend fun signInAnonymous(): Result2<Unit, AppError.ApiException>
}
