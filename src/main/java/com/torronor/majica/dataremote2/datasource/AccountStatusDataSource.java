package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.account.SuspendStatusResponse;
import com.torronor.majica.domain.model.AppError;

public interface AccountStatusDataSource {

  /**
   * Failures may be any AppError.
   */
  Object getAccountSuspendStatus(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<SuspendStatusResponse, ? extends AppError>> continuation);

  /**
   * newStatus is a free-form String, and the success payload is untyped.
   */
  Object updateAccountStatus(String newStatus, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError>> continuation);
}
