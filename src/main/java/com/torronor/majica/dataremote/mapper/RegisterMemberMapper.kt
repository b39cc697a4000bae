/*
 * Converts between registration data shapes. toRequestBody turns the domain registration request
 * into the flat string fields the API body takes, and the remaining extension functions map API
 * response objects into domain models. toMemberRegistration is the entry point for a registration
 * response and fans out to toAppsflyer, toMajicaRegister, toMember, toProfile, toTopBlock and
 * toUnavailable, which in turn call smaller mappers for nested objects. Nullable nested responses
 * stay null instead of being mapped.
 */
package com.torronor.majica.dataremote.mapper

import com.torronor.majica.dataremote.request.auth.MemberRegistrationRequestBody
import com.torronor.majica.dataremote.response.CardResponse
import com.torronor.majica.dataremote.response.MajicaResponse
import com.torronor.majica.dataremote.response.NextResponse
import com.torronor.majica.dataremote.response.ProfileResponse
import com.torronor.majica.dataremote.response.auth.AppsflyerResponse
import com.torronor.majica.dataremote.response.auth.CardAuthResponse
import com.torronor.majica.dataremote.response.auth.EventParamsResponse
import com.torronor.majica.dataremote.response.auth.EventResponse
import com.torronor.majica.dataremote.response.auth.MajicappResponse
import com.torronor.majica.dataremote.response.auth.MemberRegistrationResponse
import com.torronor.majica.dataremote.response.auth.MemberResponse
import com.torronor.majica.dataremote.response.auth.TopBlockResponse
import com.torronor.majica.dataremote.response.auth.UnavailableResponse
import com.torronor.majica.dataremote.response.auth.UseServiceInfoListResponse
import com.torronor.majica.dataremote.response.home.MoneyResponse
import com.torronor.majica.dataremote.response.home.PointResponse
import com.torronor.majica.domain.model.CardAuth
import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain.model.Majica
import com.torronor.majica.domain.model.home.Money
import com.torronor.majica.domain.model.home.Next
import com.torronor.majica.domain.model.home.Point
import com.torronor.majica.domain.model.register.Appsflyer
import com.torronor.majica.domain.model.register.Card
import com.torronor.majica.domain.model.register.Event
import com.torronor.majica.domain.model.register.EventParams
import com.torronor.majica.domain.model.register.Majicapp
import com.torronor.majica.domain.model.register.MemberRegistration
import com.torronor.majica.domain.model.register.Profile
import com.torronor.majica.domain.model.register.TopBlock
import com.torronor.majica.domain.model.register.Unavailable
import com.torronor.majica.domain.model.register.UseServiceInfoList
import com.torronor.majica.domain.model.request.MemberRegistrationRequest
import com.squareup.moshi.JsonAdapter
import app.mapper.AuthMapper
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Needs an adapter that serializes a list of string maps, because stores is sent as one JSON
 * string; objectId and deviceToken come from the caller, and devicetype is always "android".
 */
fun MemberRegistrationRequest.toRequestBody(
    adapter: JsonAdapter<List<Map<String, String>>>,
    objectId: String,
    deviceToken: String
) = MemberRegistrationRequestBody(
    authToken = authToken,
    birthday = birthday.atStartOfDay().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd")),
    cardno = cardno,
    pinno = pinno,
    city = city,
    objectid = objectId,
    devicetoken = deviceToken,
    devicetype = "android",
    directmailflg = directmailflg,
    lastname = lastname,
    lastnamekana = lastnamekana,
    firstname = firstname,
    firstnamekana = firstnamekana,
    logintel = logintel,
    password = password,
    prefname = prefname,
    sex = when (sex) {
        // Each Gender value maps to the API's literal; this when is used as an expression with no
        // else branch, so a new Gender case has to be handled here.
        Gender.MALE -> "Male"
        Gender.FEMALE -> "Female"
        Gender.OTHERS -> "Other"
    },
    stores = adapter.toJson(stores.map {
        // Every store whose storeId equals myStore.storeId gets favoriteflg "1". For example,
        // stores with serial ids 12 (the favorite) and 34 give
        // [{"serialstoreid":"12","favoriteflg":"1"},{"serialstoreid":"34"}]. If none match, no
        // entry is flagged; if several share the favorite id, all of them are flagged.
        when (it.storeId == myStore.storeId) {
            true -> mapOf(
                "serialstoreid" to it.serialStoreId.toString(),
                "favoriteflg" to "1"
            )

            false -> mapOf(
                "serialstoreid" to it.serialStoreId.toString()
            )
        }
    }),
    town = town,
    type = type,
    zipcode1 = zipcode.take(3),
    zipcode2 = zipcode.drop(3)
)

/**
 * member is optional and stays null when absent, while appsflyer, majica, profile and topBlock are
 * always mapped; notes go through AuthMapper.toNote, and each unavailable entry is mapped in
 * order.
 */
fun MemberRegistrationResponse.toMemberRegistration() =
    MemberRegistration(
        appsflyer = appsflyer.toAppsflyer(),
        campaignPoint = campaignPoint,
        majica = majica.toMajicaRegister(),
        member = member?.toMember(),
        notes = AuthMapper.toNote(notes),
        profile = profile.toProfile(),
        uid = uid,
        topBlock = topBlock.toTopBlock(),
        unavailable = unavailable.map { it.toUnavailable() }
    )

/**
 * cuid is kept and every event is mapped in list order.
 */
fun AppsflyerResponse.toAppsflyer() =
    Appsflyer(cuid = cuid, events = events.map { it.toEvent() })

/**
 * eventParams is passed through as received.
 */
fun EventResponse.toEvent() = Event(
    eventName = eventName,
    eventParams = eventParams
)

fun EventParamsResponse.toEventParams() = EventParams(
    afParam1 = afParam1
)

fun MemberResponse.toMember() = MemberRegistration.Member(
    cardno = cardno,
    pinno = pinno,
    serialStoreId = serialStoreId
)

/**
 * useServiceInfoList stays null when absent; the other fields are copied as they are.
 */
fun ProfileResponse.toProfile() = Profile(
    age = age,
    birthday = birthday,
    hashId = hashId,
    prefName = prefName,
    sex = sex,
    useServiceInfoList = useServiceInfoList?.toUseServiceInfoList(),
    zipcode = zipcode,
    sns = sns,
    contactLensMember = contactLensMember,
    usedStore = usedStore
)

fun TopBlockResponse.toTopBlock() = TopBlock(
    caption = caption,
    description = description,
    replaceKey = replaceKey
)

fun UnavailableResponse.toUnavailable() = Unavailable(
    behavior = behavior,
    functionId = functionId
)

fun UseServiceInfoListResponse.toUseServiceInfoList() = UseServiceInfoList(
    majicapp = majicapp.toMajicapp()
)

fun MajicappResponse.toMajicapp() = Majicapp(
    deletedAt = deletedAt,
    registeredAt = registeredAt,
    serviceCode = serviceCode,
    serviceName = serviceName
)

/**
 * Arguments are positional, so they must keep the constructor's order: registered, accessToken,
 * isAppMember, authToken.
 */
fun CardAuthResponse.toCardAuth() = CardAuth(registered, accessToken, isAppMember, authToken)
/**
 * currentRank, currentRankText and pointTotal are carried over under the same names; card and
 * next stay null when absent.
 */
fun MajicaResponse.toMajicaRegister() = Majica(
    card = card?.toCard(),
    currentRank = currentRank,
    currentRankText = currentRankText,
    money = money,
    point = point,
    pointTotal = pointTotal,
    next = next?.toNextModel()
)

/**
 * Used for the next block of Majica; rank, need, progressRate and currentRank are copied over
 * unchanged.
 */
fun NextResponse.toNextModel(): Next = Next(
    rank = rank,
    need = need,
    progressRate = progressRate,
    currentRank = currentRank,
)

/**
 * Copies balance alone into the domain Point.
 */
fun PointResponse.toPointModel(): Point = Point(
    balance = balance,
)

/**
 * Copies currentDateTime and each image URL field by field; nothing is derived or checked.
 */
fun CardResponse.toCard(): Card {
    return Card(
        currentDateTime = currentDateTime,
        image2xUrl = image2xUrl,
        imageUrl = imageUrl,
        horizontalImageUrl = horizontalImageUrl,
        homeHorizontalImageUrl = homeHorizontalImageUrl,
        barcodeImageUrl = barcodeImageUrl,
        cardnoImageUrl = cardnoImageUrl
    )
}

/**
 * Copies balance alone into the domain Money.
 */
fun MoneyResponse.toMoneyModel(): Money = Money(
    balance = balance
)
