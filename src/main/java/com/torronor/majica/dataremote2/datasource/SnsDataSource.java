package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.sns.SnsUpdateBody;
import com.torronor.majica.dataremote2.response.sns.SnsDataContentResponse;
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse;
import com.torronor.majica.domain.model.AppError;

public interface SnsDataSource {

  /**
   * Failures are narrowed to AppError.ApiException.
   */
  Object getSnsInformation(
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<SnsDataContentResponse, ? extends AppError.ApiException>> continuation);

  /**
   * The update returns SnsInformationsResponse, a different type from the read.
   */
  Object updateSnsInformation(SnsUpdateBody snsUpdate,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<SnsInformationsResponse, ? extends AppError.ApiException>> continuation);
}
