package misc

import com.torronor.majica.domain.model.AppError

/** What LinkInformationViewModel tells its screen through actionChannel. */
interface LinkInformationEvent

/** A request failed; the screen shows the error. */
data class ShowError(val error: AppError) : LinkInformationEvent

/** An SNS account was linked (not sent for an unlink). */
object LinkUpdated : LinkInformationEvent
