package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.auth.PasswordAuthRequestBody;
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse;
import com.torronor.majica.domain.model.AppError;

public interface PasswordAuthDataSource {

  /**
   * Failures are narrowed to AppError.ApiException.
   */
  Object getAuthToken(PasswordAuthRequestBody request, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<PasswordAuthResponse, ? extends AppError.ApiException>> continuation);
}
