package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.auth.AddressResponse;
import com.torronor.majica.domain.model.AppError;

import java.util.List;

public interface AddressDataSource {

  /**
   * Success yields a list of AddressResponse, and failures are ApiException.
   */
  Object getAddresses(String zipCode, String address, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends List<AddressResponse>, ? extends AppError.ApiException>> continuation);
}
