/*
 * Sends a new Submitted result with the same information to actionChannel.
 */
package com.torronor.majica.features.auth.personalinfo

import model.PersonalInfoResult

internal suspend fun PersonalInfoViewModel.handleSubmitResult(
    result: PersonalInfoResult.Submitted
) { actionChannel.send(PersonalInfoResult.Submitted(information = result.information)) }
