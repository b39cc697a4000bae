/*
 * Contract for popup screen and flush message documents, keyed by a string. Each subscribe method
 * returns a flow of results that hold the model or an ApiException. The matching remove method
 * takes a model that has already been received.
 */
package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.FlushMessage;
import com.torronor.majica.domain.model.PopupScreen;

public interface FireStoreRemoteDataSource {
    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<FlushMessage, AppError.ApiException>> subscribeFlushMessage(String str);

    void removeDocumentFlushMessage(FlushMessage flushMessage);

    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<PopupScreen, AppError.ApiException>> subscribePopupScreen(String str);

    void removeDocumentPopupScreen(PopupScreen popupScreen);
}
