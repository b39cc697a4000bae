package appstate

import app.shared.Option
import com.torronor.majica.domain.model.AccessToken

/** The sign-in state the main view model loads: the saved access token, or none. */
typealias LoaderContent = Option<AccessToken>

/** When the app last went to the background; reset to 0 when the main activity is created. */
class BackgroundTimeHolder {
    var backgroundTime: Long = 0L

    companion object {
        /** Created by the first main activity; kept for the process. */
        var instance: BackgroundTimeHolder? = null
    }
}

/** Whether the force-update popup may still be shown in this process. */
class PopupConfig {
    var isEnabled: Boolean = true

    companion object {
        /** Created on the first force-update check; kept for the process. */
        var instance: PopupConfig? = null
    }
}
