package com.torronor.majica.features.auth.personalinfo


/**
 * Any event, not only field validations, goes to actionChannel unchanged.
 */
internal suspend fun PersonalInfoViewModel.sendFocusChange(value: model.PersonalInfoEvent) =
    actionChannel.send(value)
