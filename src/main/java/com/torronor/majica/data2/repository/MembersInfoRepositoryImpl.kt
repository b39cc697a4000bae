/*
 * Adapts one remote members data source to MembersInfoRepository: domain requests become request
 * bodies, and responses go through the PDL, mypage, personal-auth and auth mappers. The class
 * holds no state beyond its two collaborators, so its calls need no particular order.
 */
package com.torronor.majica.data2.repository

import app.dispatch.DispatcherProvider
import app.domain.repository.MembersInfoRepository
import app.mapper2.AuthMapper
import app.mapper2.MypageMapperKt
import app.mapper2.PdlMemberMapperKt
import app.mapper2.PersonalAuthMapperKt
import com.github.michaelbull.result.map
import com.torronor.majica.dataremote2.datasource.MembersInfoRemoteDataSource
import com.torronor.majica.dataremote2.request.PDLMemberInformationRequestBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.PDLMemberInfo
import com.torronor.majica.domain2.model.account.MemberUpdatePasswordRequest
import com.torronor.majica.domain2.model.account.PersonalAuthRequest
import com.torronor.majica.domain2.model.auth.PasswordUpdate
import com.torronor.majica.domain2.model.member.PersonalAuth
import com.torronor.majica.dataremote2.mapper.toMajicaRegister
import com.torronor.majica.dataremote2.mapper.toMember
import com.torronor.majica.domain2.model.mypage.CardInfoAuth
import com.torronor.majica.domain2.model.mypage.MemberInformation
import kotlinx.coroutines.withContext
import result.Result2

/**
 * Each call runs on the default dispatcher; a Failure from the remote source passes through and a
 * success is mapped to the domain model.
 */
class MembersInfoRepositoryImpl(
    private val remoteDataSource: MembersInfoRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MembersInfoRepository {

    /**
     * Wraps both strings into one PDLMemberInformationRequestBody without checks, the token going
     * into its authtoken field; a success becomes PDLMemberInfo through PdlMemberMapperKt.
     */
    override suspend fun getPdlMemberInformation(type: String, authToken: String): Result2<PDLMemberInfo, AppError> =
        withContext(appCoroutineDispatchers.default) {
            remoteDataSource
                .getMemberInformation(PDLMemberInformationRequestBody(authtoken = authToken, type = type))
                .map { PdlMemberMapperKt.toPdlMemberInfo(it) }
        }

    /**
     * Takes no arguments, so no member identifier is passed to the remote call from here.
     */
    override suspend fun getMembersInfo(): Result2<MemberInformation, AppError> =
        withContext(appCoroutineDispatchers.default) {
            remoteDataSource.getMembersInfo().map { MypageMapperKt.toMemberInformation(it) }
        }

    /**
     * Request and response both go through PersonalAuthMapperKt.
     */
    override suspend fun personalAuth(request: PersonalAuthRequest): Result2<PersonalAuth, AppError> =
        withContext(appCoroutineDispatchers.default) {
            remoteDataSource
                .personalAuth(PersonalAuthMapperKt.toPersonalAuthRequestBody(request))
                .map { PersonalAuthMapperKt.toPersonalAuth(it) }
        }

    /**
     * The request body comes from PersonalAuthMapperKt, but the response is converted by
     * AuthMapper into PasswordUpdate.
     */
    override suspend fun updateMemberPassword(request: MemberUpdatePasswordRequest): Result2<PasswordUpdate, AppError> =
        withContext(appCoroutineDispatchers.default) {
            remoteDataSource
                .updatePassword(PersonalAuthMapperKt.toMemberUpdatePasswordRequestBody(request))
                .map { AuthMapper.toPasswordUpdate(it) }
        }

    /**
     * Unlike getPdlMemberInformation, the token reaches the data source as a plain argument rather
     * than inside a request body.
     */
    override suspend fun getCardInfoAuth(authToken: String): Result2<CardInfoAuth, AppError> =
        withContext(appCoroutineDispatchers.default) {
            remoteDataSource.getMemberCardInfoAuth(authToken).map {
                // Builds CardInfoAuth by hand from three parts of the response: member and majica
                // through the dataremote2 mapper extensions, note through AuthMapper.
                CardInfoAuth(
                    member = it.member.toMember(),
                    majica = it.majica.toMajicaRegister(),
                    note = AuthMapper.toNote(it.note),
                )
            }
        }
}
