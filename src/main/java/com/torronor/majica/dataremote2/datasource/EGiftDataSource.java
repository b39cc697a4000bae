package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.gift.EGiftIntegrationResponse;
import com.torronor.majica.dataremote2.response.gift.EGiftResponse;
import com.torronor.majica.domain.model.AppError;

public interface EGiftDataSource {
  /**
   * Both methods take a token String, and failures may be any AppError.
   */
  Object integrateEGift(String token, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<EGiftIntegrationResponse, ? extends AppError>> continuation);

  Object getEGiftConfirm(String token, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<EGiftResponse, ? extends AppError>> continuation);
}
