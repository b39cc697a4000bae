package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.external.ExternalRequestBody;
import com.torronor.majica.dataremote.response.external.ExternalConnectorResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * The error side is the wider AppError, not just ApiException.
 */
public interface ExternalConnectorDataSource {
    Object getExternalConnector(ExternalRequestBody externalRequestBody, Continuation<? super com.github.michaelbull.result.Result<ExternalConnectorResponse, ? extends AppError>> continuation);
}
