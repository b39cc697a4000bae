package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote2.request.ChangePasswordBody;
import com.torronor.majica.dataremote2.request.CheckPasswordBody;
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse;
import com.torronor.majica.domain.model.AppError;

public interface PasswordDataSource {

  /**
   * Failures are narrowed to AppError.ApiException.
   */
  Object changePassword(ChangePasswordBody body, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<PasswordUpdateResponse, ? extends AppError.ApiException>> continuation);

  /**
   * The check yields AuthTokenResponse from the dataremote package, not a dataremote2 type.
   */
  Object checkPassword(CheckPasswordBody body, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);
}
