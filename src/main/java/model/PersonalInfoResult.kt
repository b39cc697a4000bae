package model

import com.torronor.majica.features.auth.AuthPersonalInformation

/**
 * Outcomes of the personal info screen's actions, sent to the screen like its other events.
 */
sealed interface PersonalInfoResult : PersonalInfoEvent {

    /** The form was complete and valid: the information to register with. */
    data class Submitted(val information: AuthPersonalInformation) : PersonalInfoResult
}
