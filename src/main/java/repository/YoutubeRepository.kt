/*
 * One suspending call that returns a Youtube with no result wrapper; all five inputs are strings.
 */
package repository

import com.torronor.majica.domain2.model.sns.Youtube

/** YouTube video validation. */
interface YoutubeRepository {
    suspend fun validateVideoYoutube(id: String, memberId: String, storeId: String, url: String, type: String): Youtube
}
