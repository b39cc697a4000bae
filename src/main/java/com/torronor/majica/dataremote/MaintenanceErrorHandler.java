package com.torronor.majica.dataremote;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.MaintenanceErrorEvent;

import zm.o_2;

/**
 * handle returns nothing and accepts only ServerException.Error, unlike the boolean tryHandle of
 * the other handlers.
 */
public interface MaintenanceErrorHandler {
    o_2<com.github.michaelbull.result.Result<MaintenanceErrorEvent, AppError>> getErrorEventFlow();

    void handle(AppError.ApiException.ServerException.Error error);
}
