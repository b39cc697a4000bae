/*
 * Turns a successful direct-mail switch result into two events on actionChannel, back navigation
 * first and then the new setting value; Loading and Error results send nothing.
 */
package com.torronor.majica.features.home.talbelia

import app.shared.Result2
import talbelia.TalbeLiaEvent
import talbelia.TalbeLiaEvent.UpdateDirectMailSettingEvent

internal suspend fun TalbeLiaViewModel.notifyDirectMailResult(result: Result2<Boolean>) {
    if (result is Result2.Content) {
        actionChannel.send(TalbeLiaEvent.NavigateBackEvent.INSTANCE)
        actionChannel.send(UpdateDirectMailSettingEvent(result.content))
    }
}
