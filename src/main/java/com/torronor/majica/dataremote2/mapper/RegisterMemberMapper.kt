/*
 * Maps the member-registration response tree into register domain models, and turns a
 * MemberRegistrationRequest into the registration request body. toMemberRegistration is the entry
 * point for reading. It calls the smaller mappers for the appsflyer data, the majica card block,
 * member, profile, top block and unavailable entries; notes go through the imported toNote.
 * Several function names repeat those in MemberMapper, or repeat within this file as toMember
 * does, but each takes a different receiver type, so Kotlin picks the overload by receiver.
 */
package com.torronor.majica.dataremote2.mapper

import app.mapper2.toNote
import com.torronor.majica.dataremote2.request.auth.MemberRegistrationRequestBody
import com.torronor.majica.dataremote2.response.CardResponse
import com.torronor.majica.dataremote2.response.MajicaResponse
import com.torronor.majica.dataremote2.response.NextResponse
import com.torronor.majica.dataremote2.response.ProfileResponse
import com.torronor.majica.dataremote2.response.auth.AppsflyerResponse
import com.torronor.majica.dataremote2.response.auth.EventParamsResponse
import com.torronor.majica.dataremote2.response.auth.EventResponse
import com.torronor.majica.dataremote2.response.auth.MajicappResponse
import com.torronor.majica.dataremote2.response.auth.MemberRegistrationResponse
import com.torronor.majica.dataremote2.response.auth.MemberResponse
import com.torronor.majica.dataremote2.response.auth.TopBlockResponse
import com.torronor.majica.dataremote2.response.auth.UnavailableResponse
import com.torronor.majica.dataremote2.response.auth.UseServiceInfoListResponse
import com.torronor.majica.dataremote2.response.home.MoneyResponse
import com.torronor.majica.dataremote2.response.home.PointResponse
import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain2.model.Majica
import com.torronor.majica.domain2.model.home.Money
import com.torronor.majica.domain2.model.home.Next
import com.torronor.majica.domain2.model.home.Point
import com.torronor.majica.domain2.model.register.Appsflyer
import com.torronor.majica.domain2.model.register.Card
import com.torronor.majica.domain2.model.register.Event
import com.torronor.majica.domain2.model.register.EventParams
import com.torronor.majica.domain2.model.register.Majicapp
import com.torronor.majica.domain2.model.register.Member
import com.torronor.majica.domain2.model.register.MemberRegistration
import com.torronor.majica.domain2.model.register.Profile
import com.torronor.majica.domain2.model.register.TopBlock
import com.torronor.majica.domain2.model.register.Unavailable
import com.torronor.majica.domain2.model.register.UseServiceInfoList
import com.torronor.majica.domain2.model.request.MemberRegistrationRequest
import com.squareup.moshi.JsonAdapter
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Each event response is converted in list order, and an empty events list gives an empty list.
 */
fun AppsflyerResponse.toAppsflyer(): Appsflyer =
    Appsflyer(
        cuid = cuid,
        events = events.map { it.toEvent() },
    )

fun CardResponse.toCard(): Card =
    Card(
        currentDateTime = currentDateTime,
        image2xUrl = image2xUrl,
        imageUrl = imageUrl,
        horizontalImageUrl = horizontalImageUrl,
        homeHorizontalImageUrl = homeHorizontalImageUrl,
    )

fun EventParamsResponse.toEventParams(): EventParams =
    EventParams(
        afParam1 = afParam1,
    )

fun EventResponse.toEvent(): Event =
    Event(
        eventName = eventName,
        eventParams = eventParams,
    )

/**
 * Has the same fields as the member-info toMajicapp in MemberMapper, but its receiver is the
 * auth-package MajicappResponse, so the two do not clash.
 */
fun MajicappResponse.toMajicapp(): Majicapp =
    Majicapp(
        deletedAt = deletedAt,
        registeredAt = registeredAt,
        serviceCode = serviceCode,
        serviceName = serviceName,
    )

/**
 * card and next are optional in the response and stay null when absent. money and point are copied
 * as they are.
 */
fun MajicaResponse.toMajicaRegister(): Majica =
    Majica(
        card = card?.toCard(),
        currentRank = currentRank,
        currentRankText = currentRankText,
        money = money,
        point = point,
        pointTotal = pointTotal,
        next = next?.toNextModel(),
    )

/**
 * The adapter serialises the store list into a JSON string field, and the caller supplies
 * deviceToken; devicetype and type are fixed values. Birthday and zip code are formatted as in
 * MemberMapper: midnight UTC rendered as yyyyMMdd, and the zip code split after three characters.
 */
fun MemberRegistrationRequest.toRequestBody(
    adapter: JsonAdapter<List<Map<String, String?>>>,
    deviceToken: String,
): MemberRegistrationRequestBody =
    MemberRegistrationRequestBody(
        birthday = birthday.atStartOfDay()
            .atZone(ZoneOffset.UTC)
            .format(
                DateTimeFormatter.ofPattern("yyyyMMdd")
            ),
        cardno = cardno,
        city = city,
        devicetoken = deviceToken,
        devicetype = "android",
        directmailflg = directmailflg,
        firstname = firstname,
        firstnamekana = firstnamekana,
        lastname = lastname,
        lastnamekana = lastnamekana,
        logintel = logintel,
        password = password,
        prefname = prefname,
        sex = when (sex) {
            Gender.MALE -> "Male"
            Gender.FEMALE -> "Female"
            Gender.OTHERS -> "Other"
        },
        stores = adapter.toJson(
            stores.map { store ->
                val map = mapOf(
                    "serialstoreid" to store.serialStoreId.toString(),
                )
                // Each store becomes a map holding its serial store id as a string. Only stores
                // whose storeId equals myStore.storeId also get favoriteflg "1". Take two stores
                // with serial ids 10 and 20 and storeIds 1 and 2, with myStore.storeId 2. The JSON
                // then holds {serialstoreid: "10"} and {serialstoreid: "20", favoriteflg: "1"}.
                if (store.storeId == myStore.storeId) {
                    // plus returns a new map and leaves the read-only mapOf result unchanged.
                    map.plus("favoriteflg" to "1")
                } else {
                    map
                }
            }
        ),
        town = town,
        type = "4",
        zipcode1 = zipcode.take(3),
        zipcode2 = zipcode.drop(3)
    )

/**
 * appsflyer, majica, member, notes, profile and topBlock are mapped without null checks, and
 * unavailable is converted element by element. Optional parts such as card, next and the profile's
 * service list are handled in the nested mappers.
 */
fun MemberRegistrationResponse.toMemberRegistration(): MemberRegistration =
    MemberRegistration(
        appsflyer = appsflyer.toAppsflyer(),
        campaignPoint = campaignPoint,
        majica = majica.toMajicaRegister(),
        member = member.toMember(),
        notes = notes.toNote(),
        profile = profile.toMember(),
        uid = uid,
        topBlock = topBlock.toTopBlock(),
        unavailable = unavailable.map { it.toUnavailable() },
    )

fun MemberResponse.toMember(): Member =
    Member(
        cardno = cardno,
        pinno = pinno,
        serialStoreId = serialStoreId,
    )

fun MoneyResponse.toMoneyModel(): Money =
    Money(
        balance = balance,
    )

fun NextResponse.toNextModel(): Next =
    Next(
        need = need,
        progressRate = progressRate,
        rank = rank,
        currentRank = currentRank,
    )

fun PointResponse.toPointModel(): Point =
    Point(
        balance = balance,
    )

/**
 * Keeps sex as the raw response value, whereas MemberMapper turns it into a Gender. The service
 * list stays null when absent.
 */
fun ProfileResponse.toMember(): Profile =
    Profile(
        age = age,
        birthday = birthday,
        hashId = hashId,
        prefName = prefName,
        sex = sex,
        useServiceInfoList = useServiceInfoList?.toUseServiceInfoList(),
        zipcode = zipcode,
    )

fun TopBlockResponse.toTopBlock(): TopBlock =
    TopBlock(
        caption = caption,
        description = description,
        replaceKey = replaceKey,
    )

fun UnavailableResponse.toUnavailable(): Unavailable =
    Unavailable(
        behavior = behavior,
        functionId = functionId,
    )

/**
 * majicapp is mapped without a null check, so this mapper needs it present whenever the list
 * itself is.
 */
fun UseServiceInfoListResponse.toUseServiceInfoList(): UseServiceInfoList =
    UseServiceInfoList(
        majicapp = majicapp.toMajicapp(),
    )
