/*
 * Writes the given direct mail flag into the view model's loading state.
 */
package com.torronor.majica.features.auth.personalinfo

internal class SetMailDirectEnabled(
    private val model: PersonalInfoViewModel,
) {
    suspend operator fun invoke(enabled: Boolean) {
        model.isLoading.value = enabled
    }
}
