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
  Object integrateUcs(String token, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<NordeVexResponse, ? extends AppError>> continuation);

  Object getNordeVexInformation(String token, String cardNumber, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<NordeVexInformationResponse, ? extends AppError>> continuation);

  /**
   * This takes the same three arguments as submitIntegrate but returns a different response type.
   */
  Object authenCard(String cardNumber, String ci, String cardName, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MajicaCalveRenConfirmResponse, ? extends AppError>> continuation);

  Object submitIntegrate(String cardNumber, String ci, String cardName, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MajicaIntegrateFinishResponse, ? extends AppError>> continuation);

  /**
   * This takes no arguments, unlike the other methods here.
   */
  Object getDonPenIntegrateInformation(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<DonPenCardIntegrateResponse, ? extends AppError>> continuation);

  Object getIntegrateInformation(String cardNumber, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MajicaIntegrateResponse, ? extends AppError>> continuation);
}
