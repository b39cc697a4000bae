package helpers

import android.app.Activity
import app.shared.PlayerFallbackState

/**
 * Whether this device can show the app's web pages: false once creating a web view has failed in
 * this process (the wrappers' shared fallback flag), true otherwise.
 */
fun Activity.isThereUpdate(): Boolean? = PlayerFallbackState.instance?.failed != true
