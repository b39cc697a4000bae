package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.PDLMemberInfo
import com.torronor.majica.domain2.model.account.MemberUpdatePasswordRequest
import com.torronor.majica.domain2.model.account.PersonalAuthRequest
import com.torronor.majica.domain2.model.auth.PasswordUpdate
import com.torronor.majica.domain2.model.member.PersonalAuth
import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import com.torronor.majica.domain2.model.mypage.MemberInformation
import result.Result2

/** The member's information: the PDL member record, my page information, personal authentication and the password. */
interface MembersInfoRepository {
    suspend fun getPdlMemberInformation(type: String, authToken: String): Result2<PDLMemberInfo, AppError>

    suspend fun getMembersInfo(): Result2<MemberInformation, AppError>

    suspend fun personalAuth(request: PersonalAuthRequest): Result2<PersonalAuth, AppError>

    suspend fun updateMemberPassword(request: MemberUpdatePasswordRequest): Result2<PasswordUpdate, AppError>

    /** The card number and PIN of the member of this auth token (pdl/members/cardinfoauth). */
    suspend fun getCardInfoAuth(authToken: String): Result2<CardInfoAuth, AppError>
}
