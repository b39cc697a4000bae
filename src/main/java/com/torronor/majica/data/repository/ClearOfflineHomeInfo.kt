/*
 * Gives an update step that ignores the value it receives and returns null.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal

internal class ClearOfflineHomeInfo {
    suspend operator fun invoke(offlineHomeInfo: OfflineHomeInfoLocal?) = null
}
