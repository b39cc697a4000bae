package app.message2

/*
 * The move-page links that carry nothing but their page name. Each is one object, so a screen
 * matches them by identity.
 */

/** name=support: the support (my page) tab. */
object Support : Message

/** name=stores: the stores followed by the member. */
object Stores : Message

/** name=conf_user_contact: the member contact settings. */
object ConfUserContact : Message

/** name=login_auth_mobile: sign-in by mobile number. */
object LoginAuthMobile : Message

/** name=login_auth_birth: sign-in by birth date. */
object LoginAuthBirth : Message

/** name=conf_app: the app settings. */
object ConfApp : Message

/** name=conf_faq: the FAQ. */
object ConfFaq : Message

/** name=conf_user_store: the member's usual store. */
object ConfUserStore : Message

/** name=cardinfo: the card information. */
object CardInfo : Message

/** name=conf_search: the store search settings. */
object ConfSearch : Message

/** name=conf_user_regist: the member registration information. */
object ConfUserRegist : Message

/** name=inte_info: the majica card integration description. */
object InteInfo : Message

/** name=conf_user_stop: suspending the account. */
object ConfUserStop : Message

/** name=cardinfo_auth_password_auth: the card information behind the password check. */
object CardInfoAuthPasswordAuth : Message

/** name=menu_inte_donpen_info: the donpen card integration information. */
object MenuInteDonpenInfo : Message

/** name=conf_terms_version: the terms and their versions. */
object ConfTermsVersion : Message

/** name=conf_version: the app version. */
object ConfVersion : Message

/** name=ucsshift_conf: the UCS card change settings. */
object UcsShiftConf : Message

/** name=menu_inte_ucs: the UCS card integration description. */
object MenuInteUcs : Message

/** name=charge_index: the money top-up. */
object ChargeIndex : Message

/** The registration pages a move-page link can open. */
enum class Registration : Message {
    /** name=reg_cardtype_select */
    REG_CARDTYPE_SELECT,

    /** name=coupon_store_select */
    COUPON_STORE_SELECT,

    /** name=account_link */
    ACCOUNT_LINK,
}

/** The in-app moves a move-page link can ask for. */
enum class Navigation : Message {
    /** name=pop_to_root */
    POP_TO_ROOT,

    /** name=store_search */
    STORE_SEARCH,

    /** name=conf_app_password */
    CONF_APP_PASSWORD,
}
