package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.domain.model.AppError;

public interface DirectMailDataSource {

  /**
   * The payload type is Object, so success carries no typed result.
   */
  Object changeDirectMailConfig(boolean activated, fk.c<? super fb.c<? extends Object, ? extends AppError>> continuation);
}
