package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote.response.auth.AuthTelResponse;
import com.torronor.majica.dataremote2.request.auth.PasswordAuthForLoginTelEmailRequestBody;
import com.torronor.majica.dataremote2.request.auth.UserAuthRequestBody;
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse;
import com.torronor.majica.dataremote2.response.auth.UserAuthResponse;
import com.torronor.majica.dataremote2.response.mypage.account.info.AuthUserExistResponse;
import com.torronor.majica.domain.model.AppError;

public interface AuthDataSource {

  /**
   * The code check returns the same AuthTelResponse type as authEmail and authTel.
   */
  Object authCodeCheck(String authenKey, String email,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthTelResponse, ? extends AppError>> continuation);

  /**
   * authMode is a plain int and is passed through as given.
   */
  Object authEmail(String authenKey, int authMode, String email,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthTelResponse, ? extends AppError>> continuation);

  Object authTel(String authenKey, int authMode, String tel,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthTelResponse, ? extends AppError>> continuation);

  Object authUserExist(String name, String birthday, String email, String tel,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthUserExistResponse, ? extends AppError>> continuation);

  Object authUserExistPhone(String name, String phone,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthUserExistResponse, ? extends AppError>> continuation);

  Object getLoginTelEmail(PasswordAuthForLoginTelEmailRequestBody request,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<PasswordAuthResponse, ? extends AppError>> continuation);

  /**
   * sendYn is a String rather than a boolean, and the success payload is untyped Object.
   */
  Object registerDeviceToken(String clientId, String deviceCode, String fcmToken, String sendYn,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError>> continuation);

  /**
   * Failures here and above may be any AppError, not only ApiException.
   */
  Object userAuth(UserAuthRequestBody request,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<UserAuthResponse, ? extends AppError>> continuation);
}
