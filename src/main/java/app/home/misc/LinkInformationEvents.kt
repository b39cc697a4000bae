package app.home.misc

import com.torronor.majica.domain.model.AppError
import misc.LinkInformationEvent

/** Loading the member information failed (LinkInformationViewModel's getSnsInfoAction). */
data class Failure(val error: AppError) : LinkInformationEvent

/** The clinic registration was read: open the member-contact screen with the clinic's name. */
data class NavigateScreen(val hospitalName: String?) : LinkInformationEvent
