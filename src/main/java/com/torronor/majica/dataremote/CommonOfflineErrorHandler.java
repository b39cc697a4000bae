package com.torronor.majica.dataremote;

import com.torronor.majica.domain.model.AppError;

import zm.o_2;

/**
 * Has the same two members as BarcodeOfflineErrorHandler, so only the type keeps the two apart.
 */
public interface CommonOfflineErrorHandler {
    o_2<AppError.ApiException> getErrorEventFlow();

    boolean tryHandle(AppError.ApiException apiException);
}
