package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.CreditCardResponse;

public interface CreditCardDataSource {

  /**
   * The result is CreditCardResponse directly, with no AppError-typed wrapper.
   */
  Object getDeepLinkCreditCard(String request, kotlin.coroutines.Continuation<? super CreditCardResponse> continuation);

}
