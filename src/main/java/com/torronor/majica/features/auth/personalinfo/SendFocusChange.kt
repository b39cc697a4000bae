package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoAction

/**
 * Any Change action, not only focus changes, goes to actionChannel unchanged.
 */
internal suspend fun PersonalInfoViewModel.sendFocusChange(value: PersonalInfoAction.Change) =
    actionChannel.send(value)
