/*
 * Holds the decoded home-screen payload, one property per top-level JSON key, with nested sections
 * delegated to their own response classes. Moshi matches keys through the aliased Json annotation,
 * so a Kotlin property can be renamed freely, while changing a name string changes which key is
 * read.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep

import com.torronor.majica.dataremote.response.BannerResponse
import com.torronor.majica.dataremote.response.CardResponse
import com.torronor.majica.dataremote.response.ProfileResponse

import com.squareup.moshi.Json as JsonFieldName

/**
 * Every property is nullable and defaults to null, so an absent key or an explicit JSON null both
 * leave the value null, and callers must handle null for each section. Several properties differ
 * from their keys: popup becomes homeResultPopup, majica becomes majica1, ec becomes ecResponse
 * and notificationBanner becomes notificationBannerResponse. The connect, parking and
 * paymentMethod properties are untyped, so Moshi fills them with generic maps, lists, strings,
 * numbers or booleans. Keep stops code shrinking from removing or renaming the class.
 */
@Keep
data class HomeInformationResponse(
    @JsonFieldName(name = "appTitle")
    val appTitle: String? = null,
    @JsonFieldName(name = "appsflyer")
    val appsflyer: AppsflyerResponse? = null,
    @JsonFieldName(name = "banner")
    val banner: BannerResponse? = null,
    @JsonFieldName(name = "card")
    val card: CardResponse? = null,
    @JsonFieldName(name = "cardless")
    val cardless: CardlessResponse? = null,
    @JsonFieldName(name = "connect")
    val connect: List<Any?>? = null,
    @JsonFieldName(name = "popup")
    val homeResultPopup: HomeResultPopupResponse? = null,
    @JsonFieldName(name = "cooperationpopup")
    val cooperationpopup: CooperationpopupResponse? = null,
    @JsonFieldName(name = "firstName")
    val firstName: String? = null,
    @JsonFieldName(name = "flyer")
    val flyer: FlyerResponse? = null,
    @JsonFieldName(name = "goodvalue")
    val goodvalue: GoodvalueResponse? = null,
    @JsonFieldName(name = "lastName")
    val lastName: String? = null,
    @JsonFieldName(name = "majica")
    val majica1: Majica1Response? = null,
    @JsonFieldName(name = "majitan")
    val majitan: MajitanResponse? = null,
    @JsonFieldName(name = "menu")
    val menu: MenuResonse? = null,
    @JsonFieldName(name = "moneycharge")
    val moneycharge: MoneychargeResponse? = null,
    @JsonFieldName(name = "nmarks")
    val nmarks: List<NmarkResponse>? = null,
    @JsonFieldName(name = "notice")
    val notice: List<NoticeXResponse>? = null,
    @JsonFieldName(name = "parking")
    val parking: List<Any?>? = null,
    @JsonFieldName(name = "pass")
    val pass: PassResponse? = null,
    @JsonFieldName(name = "paymentMethod")
    val paymentMethod: Any? = null,
    @JsonFieldName(name = "pricescan")
    val pricescan: PricescanResponse? = null,
    @JsonFieldName(name = "profile")
    val profile: ProfileResponse? = null,
    @JsonFieldName(name = "status")
    val status: String? = null,
    @JsonFieldName(name = "unavailable")
    val unavailable: List<UnavailableResponse>? = null,
    @JsonFieldName(name = "elreceipt")
    val elreceipt: ElReceiptResponse? = null,
    @JsonFieldName(name = "notificationBanner")
    val notificationBannerResponse: NotificationBannerResponse? = null,
    @JsonFieldName(name = "ec")
    val ecResponse: ECResponse? = null,
    @JsonFieldName(name = "specialcaseBanner")
    val specialcaseBanner: PaymentBannerResponse? = null,
    @JsonFieldName(name = "notes")
    val notes: NotesResponse? = null
)
