/*
 * Two suspending reads over kotlin-result: the timeline, one page of a tab per call, and the
 * notification news with no parameters.
 */
package repository

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.domain.model.timeline.Timeline
import com.torronor.majica.domain.model.timeline.TimelineTab

/** The home timeline and the notification news. */
interface TimelineRepository {
    suspend fun getTimeline(tab: TimelineTab, page: Int): Result<Timeline, AppError>

    suspend fun getNotificationNews(): Result<ContentNotificationNews, AppError>
}
