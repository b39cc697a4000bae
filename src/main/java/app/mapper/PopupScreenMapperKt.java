/*
 * Copies a popup button response's caption and URL into the domain PopupScreen.Button model.
 */
package app.mapper;

import com.torronor.majica.dataremote.response.PopupButtonResponse;
import com.torronor.majica.domain.model.PopupScreen;

public final class PopupScreenMapperKt {
    public static final PopupScreen.Button toModel(PopupButtonResponse response) {
        return new PopupScreen.Button(response.getCaption(), response.getUrl());
    }
}
