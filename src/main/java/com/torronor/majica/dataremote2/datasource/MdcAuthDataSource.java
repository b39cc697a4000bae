package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.auth.MdcAuthResponse;
import com.torronor.majica.domain.model.AppError;

public interface MdcAuthDataSource {

  /**
   * All five inputs, including birthDate, are Strings, and failures are ApiException.
   */
  Object verifyMdcAuth(String mdcId, String contactType, String contact, String birthDate,
      String authCode, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MdcAuthResponse, ? extends AppError.ApiException>> continuation);
}
