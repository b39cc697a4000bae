package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.AgreementUpdateBody;
import com.torronor.majica.domain.model.AppError;

public interface AgreementDataSource {

  /**
   * Success is untyped Object, and failures are ApiException.
   */
  Object agreementUpdate(AgreementUpdateBody body,
      fk.c<? super fb.c<? extends Object, ? extends AppError.ApiException>> continuation);
}
