package com.torronor.majica.dataremote;

import kotlin.Unit;

import com.torronor.majica.domain.model.AppError;

import zm.o_2;

/**
 * Unlike the offline handlers, this one also exposes notRegistered(), which takes no error
 * argument.
 */
public interface SuspendedAccountErrorHandler {
    o_2<Unit> getErrorEventFlow();

    boolean notRegistered();

    boolean tryHandle(AppError.ApiException apiException);
}
