package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.mypage.AuthPinResponse;
import com.torronor.majica.domain.model.AppError;

public interface AuthPinDataSource {

  /**
   * The PIN is a String, and failures are ApiException.
   */
  Object authPin(String pin, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthPinResponse, ? extends AppError.ApiException>> continuation);
}
