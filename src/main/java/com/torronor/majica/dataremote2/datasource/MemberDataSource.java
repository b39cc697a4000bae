package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithAuthTokenRequestBody;
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithPasswordRequestBody;
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MemberInfoResponse;
import com.torronor.majica.domain.model.AppError;

public interface MemberDataSource {

  /**
   * All four lookup values are Strings.
   */
  Object getMember(String name, String email, String phone, String token,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MemberInfoResponse, ? extends AppError.ApiException>> continuation);

  /**
   * This variant takes a password body, while the next takes an auth token. Both return untyped
   * Object.
   */
  Object updateMember(
      MemberUpdateWithPasswordRequestBody memberUpdateWithPasswordRequestBody,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);

  Object updateMemberWithAuthToken(
      MemberUpdateWithAuthTokenRequestBody memberUpdateWithAuthTokenRequestBody,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
