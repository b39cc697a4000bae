/*
 * Implements MemberUpdateService by picking one of two remote update endpoints, on the default
 * dispatcher, according to whether the request carries a password.
 */
package com.torronor.majica.data2.repository

import app.dispatch.DispatcherProvider
import app.domain.repository.MemberUpdateService
import com.torronor.majica.dataremote2.datasource.MemberDataSource
import com.torronor.majica.dataremote2.mapper.toRequestBody
import com.torronor.majica.dataremote2.mapper.toRequestBodyWithAuthToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.MemberUpdateRequest
import kotlinx.coroutines.withContext
import result.Result2

/**
 * Updates the member's profile. A request that carries a password is sent with it; otherwise the
 * auth token authenticates the update.
 */
class MemberRepositoryImpl(
    private val remoteDataSource: MemberDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MemberUpdateService {

    /**
     * withContext moves both the request-body conversion and the remote call onto the default
     * dispatcher; the data source's Result2, success or Failure, is returned unchanged.
     */
    override suspend fun updateMember(request: MemberUpdateRequest): Result2<Any, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // Only null selects the auth-token path; any non-null password takes the first branch.
            if (request.password != null) {
                remoteDataSource.updateMember(request.toRequestBody())
            } else {
                // The auth-token form of the body is built by toRequestBodyWithAuthToken; which
                // token goes into it is decided by that mapper.
                remoteDataSource.updateMemberWithAuthToken(request.toRequestBodyWithAuthToken())
            }
        }
}
