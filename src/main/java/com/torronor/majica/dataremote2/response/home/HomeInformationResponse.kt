/*
 * Models the home screen payload as one immutable Moshi data class. Each property binds to the
 * JSON key given in its name argument through the Json annotation, which is imported as f_2, so
 * the Kotlin name can differ from the key, as "majica" does in becoming majica1. Nested sections
 * decode into their own response classes, while connect, parking and paymentMethod stay untyped as
 * Any.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.BannerResponse
import com.torronor.majica.dataremote2.response.CardResponse
import com.torronor.majica.dataremote2.response.ProfileResponse
import com.squareup.moshi.Json as f_2

/**
 * Every property except elreceipt is nullable and defaults to null, so callers must null-check
 * them. elreceipt alone has a non-null type and no default, so the constructor cannot be called
 * without it. Keep stops code shrinking from removing or renaming the class.
 */
@Keep
data class HomeInformationResponse(
	@f_2(name = "appTitle") val appTitle: String? = null,
	@f_2(name = "appsflyer") val appsflyer: AppsflyerResponse? = null,
	@f_2(name = "banner") val banner: BannerResponse? = null,
	@f_2(name = "card") val card: CardResponse? = null,
	@f_2(name = "cardless") val cardless: CardlessResponse? = null,
	@f_2(name = "connect") val connect: List<Any?>? = null,
	@f_2(name = "cooperationpopup") val cooperationpopup: CooperationpopupResponse? = null,
	@f_2(name = "firstName") val firstName: String? = null,
	@f_2(name = "flyer") val flyer: FlyerResponse? = null,
	@f_2(name = "goodvalue") val goodvalue: GoodvalueResponse? = null,
	@f_2(name = "lastName") val lastName: String? = null,
	@f_2(name = "majica") val majica1: Majica1Response? = null,
	@f_2(name = "majitan") val majitan: MajitanResponse? = null,
	@f_2(name = "menu") val menu: MenuResonse? = null,
	@f_2(name = "moneycharge") val moneycharge: MoneychargeResponse? = null,
	@f_2(name = "nmarks") val nmarks: List<NmarkResponse?>? = null,
	@f_2(name = "notice") val notice: List<NoticeXResponse?>? = null,
	@f_2(name = "parking") val parking: List<Any?>? = null,
	@f_2(name = "pass") val pass: PassResponse? = null,
	@f_2(name = "paymentMethod") val paymentMethod: Any? = null,
	@f_2(name = "pricescan") val pricescan: PricescanResponse? = null,
	@f_2(name = "profile") val profile: ProfileResponse? = null,
	@f_2(name = "status") val status: String? = null,
	@f_2(name = "unavailable") val unavailable: List<UnavailableResponse?>? = null,
	@f_2(name = "paymentBanner") val paymentBannerResponse: PaymentBannerResponse? = null,
	@f_2(name = "elreceipt") val elreceipt: ElReceiptResponse,
)
