package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.domain.model.AppError;

public interface DirectMailDataSource {

  /**
   * The payload type is Object, so success carries no typed result.
   */
  Object changeDirectMailConfig(boolean activated, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError>> continuation);
}
