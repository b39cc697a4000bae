package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.auth.TokenRequest;
import com.torronor.majica.dataremote.response.auth.TokenResponse;
import com.torronor.majica.domain.model.AppError;

import fb.Result2;
import kotlin.coroutines.Continuation;

public interface AuthRemoteDataSource3 {

    /**
     * Unlike the content calls, failures here are typed as AppError.ApiException, not any
     * AppError.
     */
    public abstract Object getAccessToken(TokenRequest tokenRequest, Continuation<? super Result2<TokenResponse, ? extends AppError.ApiException>> $completion);
}
