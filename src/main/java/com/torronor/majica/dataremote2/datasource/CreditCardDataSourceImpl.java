/*
 * Forwards a deep-link request string to ApiService2.getCreditCard as a suspending call and
 * returns its result unchanged.
 */
package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.CreditCardResponse;
import com.torronor.majica.dataremote2.service.ApiService2;

import app.mapper2.MapperFunction;

public final class CreditCardDataSourceImpl implements CreditCardDataSource {

  private final ApiService2 apiService;

  private final MapperFunction errorMapper;

  public CreditCardDataSourceImpl(ApiService2 apiService, MapperFunction errorMapper) {
    this.apiService = apiService;
    this.errorMapper = errorMapper;
  }

  @Override
  public Object getDeepLinkCreditCard(String request, kotlin.coroutines.Continuation<? super CreditCardResponse> continuation) {
    // May return the coroutine suspension marker rather than a CreditCardResponse; in that case
    // the continuation later receives the response.
    return apiService.getCreditCard(request, continuation);
  }
}
