/*
 * Holds the home screen payload as Gson parses it from JSON. Each property takes the value of the
 * key named in its @SerializedName, so nested objects and lists map onto their own DTO types.
 * Several keys differ from the property names, such as "cardless", "popup", "visitor2majica" and
 * "information_banner_01".
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin emits a no-argument constructor, and
 * a key absent from the JSON leaves its property null. A list property is then null rather than
 * empty, so callers must check for both. Renaming a property keeps the JSON format, but editing an
 * annotation string changes which key is read.
 */
data class HomeInformationDTO (
    @SerializedName("appTitle")
    val appTitle: String? = null,

    @SerializedName("card")
    val card: CardDTO? = null,

    @SerializedName("cardless")
    val cardLess: CardLessDTO? = null,

    @SerializedName("connect")
    val connect: List<ConnectDTO>? = null,

    @SerializedName("popup")
    val homeResultPopup: HomeResultPopupDTO? = null,

    @SerializedName("cooperationpopup")
    val cooperationPopup: CooperationPopupDTO? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("goodvalue")
    val goodValue: GoodValueHomeResultDTO? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("majica")
    val majica: MajicaHomeResultDTO? = null,

    @SerializedName("majica1")
    val majica1: Majica1DTO? = null,

    @SerializedName("majitan")
    val majitan: MajitanDTO? = null,

    @SerializedName("menu")
    val menu: MenuDTO? = null,

    @SerializedName("moneycharge")
    val moneyCharge: MoneyChargeDTO? = null,

    @SerializedName("nmarks")
    val nMarks: List<NMarkDTO>? = null,

    @SerializedName("parking")
    val parking: List<ParkingInformationDTO>? = null,

    @SerializedName("pass")
    val pass: PassDTO? = null,

    @SerializedName("pricescan")
    val priceScan: PriceScanDTO? = null,

    @SerializedName("profile")
    val profile: ProfileDTO? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("unavailable")
    val unavailable: List<UnavailableHomeResultDTO>? = null,

    @SerializedName("visitorMember")
    val visitorMember: VisitorMemberDTO? = null,

    @SerializedName("visitor2majica")
    val visitor2Member: Visitor2MemberDTO? = null,

    @SerializedName("banner")
    val banner: HomeBannerDTO? = null,

    @SerializedName("notice")
    val notices: List<HomeNoticeDTO>? = null,

    @SerializedName("information_banner_01")
    val bannerInformationList: List<BannerInformationDTO>? = null,

    @SerializedName("appsflyer")
    val appsFlyer: AppsFlyerDTO? = null,

    @SerializedName("flyer")
    val flyer: FlyerDTO? = null,
)
