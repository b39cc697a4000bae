/*
 * Sends a member update request; success carries an untyped value (Any), failure an AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.MemberUpdateRequest
import result.Result2

interface MemberUpdateService {
    suspend fun updateMember(request: MemberUpdateRequest): Result2<Any, AppError>
}
