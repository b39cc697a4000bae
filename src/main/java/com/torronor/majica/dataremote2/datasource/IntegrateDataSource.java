package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.integrate.card.donpen.DonPenCardIntegrateResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexResponse;
import com.torronor.majica.domain.model.AppError;

public interface IntegrateDataSource {
  /**
   * Failures in every method here may be any AppError.
   */
  Object integrateUcs(String token, fk.c<? super fb.c<NordeVexResponse, ? extends AppError>> continuation);

  Object getNordeVexInformation(String token, String cardNumber, fk.c<? super fb.c<NordeVexInformationResponse, ? extends AppError>> continuation);

  /**
   * This takes the same three arguments as submitIntegrate but returns a different response type.
   */
  Object authenCard(String cardNumber, String ci, String cardName, fk.c<? super fb.c<MajicaCalveRenConfirmResponse, ? extends AppError>> continuation);

  Object submitIntegrate(String cardNumber, String ci, String cardName, fk.c<? super fb.c<MajicaIntegrateFinishResponse, ? extends AppError>> continuation);

  /**
   * This takes no arguments, unlike the other methods here.
   */
  Object getDonPenIntegrateInformation(fk.c<? super fb.c<DonPenCardIntegrateResponse, ? extends AppError>> continuation);

  Object getIntegrateInformation(String cardNumber, fk.c<? super fb.c<MajicaIntegrateResponse, ? extends AppError>> continuation);
}
