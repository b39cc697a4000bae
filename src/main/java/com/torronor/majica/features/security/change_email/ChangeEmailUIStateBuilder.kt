package com.torronor.majica.features.security.change_email

import app.changeemail.EmailValidationResult
import com.torronor.majica.domain2.model.auth.PasswordAuth
import com.torronor.majica.features.security.sms.toNoteDetailUI

/**
 * The screen state from the latest email check, the member and notes read so far, and the
 * loading flag.
 */
internal fun buildChangeEmailUIState(
    email: EmailValidationResult,
    passwordAuth: PasswordAuth,
    isLoading: Boolean,
): ChangeEmailUIState =
    ChangeEmailUIState(
        isLoading = isLoading,
        validationErrors = setOfNotNull(email.error),
        email = email.value,
        loginEmail = passwordAuth.member?.email,
        notes = passwordAuth.noteDetail?.toNoteDetailUI(),
        notesSms = passwordAuth.noteSms?.toNoteDetailUI()
    )
