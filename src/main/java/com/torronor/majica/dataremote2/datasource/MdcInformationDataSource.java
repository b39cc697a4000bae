package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.MdcInformationRequestBody;
import com.torronor.majica.dataremote2.response.MdcInformationResponse;
import com.torronor.majica.domain.model.AppError;

public interface MdcInformationDataSource {

  /**
   * The request body is typed, and failures are narrowed to ApiException.
   */
  Object mdcInformation(MdcInformationRequestBody body,
      fk.c<? super fb.c<MdcInformationResponse, ? extends AppError.ApiException>> continuation);
}
