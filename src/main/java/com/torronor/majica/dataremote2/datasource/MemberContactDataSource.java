package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.membercontact.MemberContactInformationResponse;
import com.torronor.majica.domain.model.AppError;

public interface MemberContactDataSource {

  /**
   * This takes no arguments, and failures are ApiException.
   */
  Object getMemberContactInfo(
      fk.c<? super fb.c<MemberContactInformationResponse, ? extends AppError.ApiException>> continuation);
}
