package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * Returns the downloaded content as raw bytes, with no decoding.
 */
public interface FileRemoteDataSource {
    Object downloadFileAsBytes(String str, Continuation<? super com.github.michaelbull.result.Result<byte[], ? extends AppError.ApiException>> continuation);
}
