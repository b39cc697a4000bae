package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.domain.model.AppError;

public interface MemberContactUpdateDataSource {

  /**
   * The update request is a raw String, and success is untyped.
   */
  Object updateMemberContactInfo(String request,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
