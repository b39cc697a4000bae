package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.AgreementUpdateBody;
import com.torronor.majica.domain.model.AppError;

public interface AgreementDataSource {

  /**
   * Success is untyped Object, and failures are ApiException.
   */
  Object agreementUpdate(AgreementUpdateBody body,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
