package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.domain.model.AppError;

import receipt.ElReceiptInformation;

public interface ElReceiptDataSource {

  /**
   * Failures are narrowed to AppError.ApiException.
   */
  Object getElReceiptInformation(
      fk.c<? super fb.c<ElReceiptInformation, ? extends AppError.ApiException>> continuation);
}
