package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.FlushMessage;
import com.torronor.majica.domain.model.PopupScreen;

/**
 * The remove methods take the model object itself rather than the string passed to subscribe.
 */
public interface FireStoreRemoteDataSource {
    zm.d_2<fb.c<FlushMessage, AppError.ApiException>> subscribeFlushMessage(String str);

    void removeDocumentFlushMessage(FlushMessage flushMessage);

    zm.d_2<fb.c<PopupScreen, AppError.ApiException>> subscribePopupScreen(String str);

    void removeDocumentPopupScreen(PopupScreen popupScreen);
}
