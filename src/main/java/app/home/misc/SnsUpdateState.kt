package app.home.misc

import com.torronor.majica.domain2.model.sns.MsgParams

/**
 * Actions of the SNS link screen (LinkInformationViewModel.dispatch).
 */
sealed interface SnsUpdateState {

    /**
     * Links (status "1") or unlinks (status "0") one SNS account (snsId "0" Twitter, "1"
     * Instagram) on the server; the fields are those of the pdl/sns/management request, and
     * msgParams carries the SDK or web view message of a failed link.
     */
    data class UpdateSnsInfo(
        val snsId: String,
        val status: String,
        val actionNumber: String,
        val accessToken: String? = null,
        val tokenSecret: String? = null,
        val userName: String? = null,
        val userId: String? = null,
        val msgParams: MsgParams? = null,
    ) : SnsUpdateState

    /** Loads the SNS link information (pdl/sns/information). */
    object GetSnsInfo : SnsUpdateState

    /** Loads the contact-lens clinic registration. */
    object GetMemberContactInfo : SnsUpdateState

    /** Starts the screen from the navigation arguments. */
    object UpdateSnsStarted : SnsUpdateState

    /** Clears the link state (after an unauthorized answer or a menu tap). */
    object UpdateSnsCleared : SnsUpdateState

    /** The arguments held no SNS content: the information is loaded instead. */
    object UpdateSnsIdle : SnsUpdateState

    /** Whether the member registered with social media. */
    data class UpdateRegister(val registered: Boolean) : SnsUpdateState

    /** The contact-lens clinic was registered. */
    object UpdateContactLen : SnsUpdateState

    /** The PCR and antigen registration flags ("1" registered) changed. */
    data class UpdateStateRegister(
        val registeredWithPCR: String?,
        val registeredWithAntigen: String?,
    ) : SnsUpdateState
}
