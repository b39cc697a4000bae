package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.MdcInformationRequestBody;
import com.torronor.majica.dataremote2.response.MdcInformationResponse;
import com.torronor.majica.domain.model.AppError;

public interface MdcInformationDataSource {

  /**
   * The request body is typed, and failures are narrowed to ApiException.
   */
  Object mdcInformation(MdcInformationRequestBody body,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MdcInformationResponse, ? extends AppError.ApiException>> continuation);
}
