/*
 * Records the current local date and time as the thank-you mail tab tap time. It does so through
 * the view model's settingsRepository, whose messageRepository is cast to MessageRepositoryImpl.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.data.repository.MessageRepositoryImpl
import java.time.LocalDateTime

class HandleInitialSaveThankYou(
    private val viewModel: EmailViewModel
) {

    /**
     * LocalDateTime.now() reads the system clock in the default time zone, and a repository that
     * is not MessageRepositoryImpl fails the cast with ClassCastException.
     */
    suspend operator fun invoke() =
        (viewModel.settingsRepository.messageRepository as MessageRepositoryImpl)
            .saveThankYouMailTabTappedAt(
                LocalDateTime.now()
            )
}
