package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.domain.model.AppError
import result.Result2

interface DirectMailDataSource {
    /**
     * The payload type is Any, so success carries no typed result.
     */
    suspend fun changeDirectMailConfig(enable: Boolean): Result2<Any, AppError.ApiException>
}
