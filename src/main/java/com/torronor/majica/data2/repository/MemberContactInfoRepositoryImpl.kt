/*
 * Backs MemberContactInfoRepository with two remote data sources: the read is mapped into the
 * domain MemberContactInformation, while the update hands the raw contact string straight through
 * and returns the source's result untouched.
 */
package com.torronor.majica.data2.repository

import app.mapper2.MemberContactMappersKt
import com.github.michaelbull.result.map
import com.torronor.majica.dataremote2.datasource.MemberContactDataSource
import com.torronor.majica.dataremote2.datasource.MemberContactUpdateDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import repository2.MemberContactInfoRepository
import result.Result2

/**
 * Reads the contact information through the first data source and updates it through the second.
 */
class MemberContactInfoRepositoryImpl(
    private val dataSource: MemberContactDataSource,
    val secondaryDataSource: MemberContactUpdateDataSource,
) : MemberContactInfoRepository {

    /**
     * toMemberContactInfo runs only on a success; a Failure passes through map unchanged, and the
     * call runs in the caller's coroutine context.
     */
    override suspend fun getMemberContactInfo(): Result2<MemberContactInformation, AppError> =
        dataSource.getMemberContactInfo().map { MemberContactMappersKt.toMemberContactInfo(it) }

    /**
     * No validation or mapping: the contact string reaches the update data source as given, and
     * its Result2 is returned as is.
     */
    override suspend fun updateMemberContactInfo(contact: String): Result2<Any, AppError> =
        secondaryDataSource.updateMemberContactInfo(contact)
}
