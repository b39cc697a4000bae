package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.auth.AddressResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

import java.util.List;

/**
 * A suspending call: the Continuation comes last and the Object return carries either the result
 * or a suspension.
 */
public interface AddressRemoteDataSource {
    Object getAddresses(String str, String str2, String str3, Continuation<? super com.github.michaelbull.result.Result<? extends List<AddressResponse>, ? extends AppError.ApiException>> continuation);
}
