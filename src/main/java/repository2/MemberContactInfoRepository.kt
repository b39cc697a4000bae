package repository2

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import result.Result2

/** The member's contact (hospital) information: read and update. */
interface MemberContactInfoRepository {
    suspend fun getMemberContactInfo(): Result2<MemberContactInformation, AppError>

    suspend fun updateMemberContactInfo(contact: String): Result2<Any, AppError>
}
