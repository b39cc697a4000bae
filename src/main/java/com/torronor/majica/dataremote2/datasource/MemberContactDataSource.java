package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.membercontact.MemberContactInformationResponse;
import com.torronor.majica.domain.model.AppError;

public interface MemberContactDataSource {

  /**
   * This takes no arguments, and failures are ApiException.
   */
  Object getMemberContactInfo(
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MemberContactInformationResponse, ? extends AppError.ApiException>> continuation);
}
