package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.domain.model.AppError;

import receipt.ElReceiptInformation;

public interface ElReceiptDataSource {

  /**
   * Failures are narrowed to AppError.ApiException.
   */
  Object getElReceiptInformation(
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<ElReceiptInformation, ? extends AppError.ApiException>> continuation);
}
