package com.torronor.majica.data2.repository

import repository.MdcAuthRepository
import com.torronor.majica.dataremote2.datasource.MdcAuthRemoteDataSource

class MdcAuthRepositoryImpl(
    private val remoteDataSource: MdcAuthRemoteDataSource
) : MdcAuthRepository {
    /**
     * Returns Unit, so any failure can only reach the caller as an exception thrown by the data
     * source.
     */
    override suspend fun verifyMdcAuth(userId: String, password: String, otp: String) {
        remoteDataSource.verifyMdcAuth(userId, password, otp)
    }
}
