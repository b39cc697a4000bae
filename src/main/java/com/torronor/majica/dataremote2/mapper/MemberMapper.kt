/*
 * Converts member-info responses from the remote API into domain models, and turns the domain
 * MemberUpdateRequest into one of two update request bodies. Reading maps the nested response tree
 * from the top down: toMemberInfo calls toNote and toMember, and toMember maps the optional
 * service list to its majicapp entry. Writing turns gender back into a string and birthday into an
 * eight-digit date, and splits the single zip code into two parts.
 */
package com.torronor.majica.dataremote2.mapper

import app.ui.helpers.DateParser
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithAuthTokenRequestBody
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithPasswordRequestBody
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MajicappResponse
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MemberInfoProfileResponse
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MemberInfoResponse
import com.torronor.majica.dataremote2.response.mypage.memberinfo.NoteResponse
import com.torronor.majica.dataremote2.response.mypage.memberinfo.UseServiceInfoListResponse
import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain2.model.Note
import com.torronor.majica.domain2.model.mypage.memberinfo.MemberInfo
import com.torronor.majica.domain2.model.mypage.memberinfo.MemberInfoProfile
import com.torronor.majica.domain2.model.register.Majicapp
import com.torronor.majica.domain2.model.register.UseServiceInfoList
import com.torronor.majica.domain2.model.request.MemberUpdateRequest
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun MajicappResponse.toMajicapp(): Majicapp =
    Majicapp(
        deletedAt = deletedAt,
        registeredAt = registeredAt,
        serviceCode = serviceCode,
        serviceName = serviceName,
    )

fun MemberInfoResponse.toMemberInfo(): MemberInfo =
    MemberInfo(
        notes = notes.toNote(),
        member = member.toMember(),
    )

fun MemberInfoProfileResponse.toMember(): MemberInfoProfile =
    MemberInfoProfile(
        sex = when {
            // Only the exact strings "Male" and "Female" are recognised. Any other value,
            // including a different casing, becomes Gender.OTHERS.
            sex == "Male" -> Gender.MALE
            sex == "Female" -> Gender.FEMALE
            else -> Gender.OTHERS
        },
        birthday = birthday?.let {
            // A missing birthday stays null and never reaches DateParser.
            DateParser.parseDate(it)
        },
        firstName = firstName,
        lastName = lastName,
        firstNameKana = firstNameKana,
        lastNameKana = lastNameKana,
        zipCode1 = zipCode1,
        zipCode2 = zipCode2,
        prefName = prefName,
        city = city,
        town = town,
        tel = tel,
        useServiceInfoList = useServiceInfoList?.toUseServiceInfoList(),
    )

fun UseServiceInfoListResponse.toUseServiceInfoList() =
    UseServiceInfoList(
        majicapp = majicapp.toMajicapp()
    )

fun NoteResponse.toNote() =
    Note(
        description = description,
        title = title
    )

/**
 * Builds the body for an update confirmed by password. The birthday LocalDate is taken at midnight
 * UTC and formatted yyyyMMdd, so 1990-04-05 becomes "19900405" with the date unchanged. zipcode is
 * split after its third character, so "1234567" gives "123" and "4567"; a code of three characters
 * or fewer leaves zipcode2 empty.
 */
fun MemberUpdateRequest.toRequestBody(): MemberUpdateWithPasswordRequestBody =
    MemberUpdateWithPasswordRequestBody(
        password = password,
        sex = when (sex) {
            Gender.MALE -> "Male"
            Gender.FEMALE -> "Female"
            // Writes "Other", which toMember reads back as OTHERS because it matches neither
            // recognised string.
            Gender.OTHERS -> "Other"
        },
        birthday = birthday.atStartOfDay()
            .atZone(ZoneOffset.UTC)
            .format(
                DateTimeFormatter.ofPattern("yyyyMMdd")
            ),
        firstname = firstname,
        firstnamekana = firstnamekana,
        lastname = lastname,
        lastnamekana = lastnamekana,
        zipcode1 = zipcode.take(3),
        zipcode2 = zipcode.drop(3),
        prefname = prefname,
        city = city,
        town = town,
        tel = tel
    )

/**
 * Same mapping as toRequestBody, except that authToken is sent in place of password, so a change
 * to the shared fields must be made in both functions.
 */
fun MemberUpdateRequest.toRequestBodyWithAuthToken(): MemberUpdateWithAuthTokenRequestBody =
    MemberUpdateWithAuthTokenRequestBody(
        authToken = authToken,
        sex = when (sex) {
            Gender.MALE -> "Male"
            Gender.FEMALE -> "Female"
            Gender.OTHERS -> "Other"
        },
        birthday = birthday.atStartOfDay()
            .atZone(ZoneOffset.UTC)
            .format(
                DateTimeFormatter.ofPattern("yyyyMMdd")
            ),
        firstname = firstname,
        firstnamekana = firstnamekana,
        lastname = lastname,
        lastnamekana = lastnamekana,
        zipcode1 = zipcode.take(3),
        zipcode2 = zipcode.drop(3),
        prefname = prefname,
        city = city,
        town = town,
        tel = tel
    )
