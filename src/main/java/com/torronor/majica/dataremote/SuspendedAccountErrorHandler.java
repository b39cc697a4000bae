package com.torronor.majica.dataremote;

import bk.f_2;

import com.torronor.majica.domain.model.AppError;

import zm.o_2;

/**
 * Unlike the offline handlers, this one also exposes notRegistered(), which takes no error
 * argument.
 */
public interface SuspendedAccountErrorHandler {
    o_2<f_2> getErrorEventFlow();

    boolean notRegistered();

    boolean tryHandle(AppError.ApiException apiException);
}
