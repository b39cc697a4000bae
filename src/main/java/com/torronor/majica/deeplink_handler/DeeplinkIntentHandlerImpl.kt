/*
 * Turns an incoming deep-link URI into one navigation `Message` and publishes it to listeners.
 * `resolveUri` first parses the URI with `URLScheme` and accepts it only if it is a move-page link
 * that has a name parameter. It then maps the `name` query value to a destination, reading any
 * extra query parameters that destination needs. The whole parse runs inside a `binding` block, so
 * the first failure becomes the returned `UriError`. A successful message is delivered to both a
 * queued channel and a broadcast shared flow, and every outcome is logged.
 */
package com.torronor.majica.deeplink_handler

import android.net.Uri
import androidx.core.net.toUri
import app.message2.CardInfo
import app.message2.CardInfoAuthPasswordAuth
import app.message2.ChargeIndex
import app.message2.ConfApp
import app.message2.ConfAuthenUpdate
import app.message2.ConfFaq
import app.message2.ConfSearch
import app.message2.ConfTermsVersion
import app.message2.ConfUserContact
import app.message2.ConfUserRegist
import app.message2.ConfUserStop
import app.message2.ConfUserStore
import app.message2.ConfVersion
import app.message2.Coupon2
import app.message2.CouponDetail2
import app.message2.DeepLinkSource
import app.message2.EGift2
import app.message2.EcsPassAuthen
import app.message2.ExternalConnect
import app.message2.HomeEvent
import app.message2.InfoLinkage
import app.message2.InteInfo
import app.message2.IntegraLink
import app.message2.IntegraPasswordAuth
import app.message2.LinkInformation
import app.message2.LoginAuthBirth
import app.message2.LoginAuthMobile
import app.message2.MenuInteDonpenInfo
import app.message2.MenuInteUcs
import app.message2.Message
import app.message2.MessageDetail
import app.message2.MessageGet
import app.message2.Navigation
import app.message2.Popup
import app.message2.Registration
import app.message2.StoreItem
import app.message2.Stores
import app.message2.Support
import app.message2.TabMessage
import app.message2.Timeline2
import app.message2.UcsShiftConf
import app.message2.UpdateProfileFlag
import app.message2.UriError
import app.message2.WebReceipts
import result.ensureNotNull
import results.ensure
import logging.Logger2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.binding
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds no state except the two delivery streams, so every call to `resolveUri` is independent of
 * earlier ones.
 */
class DeeplinkIntentHandlerImpl : DeepLinkSource {
    /**
     * With no replay, a subscriber that starts collecting later never sees earlier messages. With
     * no subscribers at all, `emit` returns at once and the value is dropped.
     */
    private val sharedMessages: MutableSharedFlow<Message> = MutableSharedFlow(
        extraBufferCapacity = 1
    )
    /**
     * `send` on an unlimited channel never suspends. Messages stay queued until something collects
     * them, so links resolved before any collector starts are kept.
     */
    private val channel = Channel<Message>(Channel.UNLIMITED)

    /**
     * Read-only broadcast view: every active subscriber receives each emitted message.
     */
    override val messages: SharedFlow<Message> = sharedMessages.asSharedFlow()

    /**
     * Each access builds a new flow, but all of them read the same channel. Each queued message
     * therefore goes to exactly one collector, even when several collect at once.
     */
    override val messageFlow: Flow<Message>
        get() = channel.receiveAsFlow()

    /**
     * Returns `Ok(Unit)` only after the message has been handed to both streams. Otherwise it
     * returns the first `UriError` raised while parsing, and nothing is published.
     */
    override suspend fun resolveUri(uri: Uri): Result<Unit, UriError> {
        // Inside `binding`, any `bind()` or `ensure` on a failure stops the block, and `result`
        // becomes that `Err`.
        val result = binding<Message, UriError> {
            ensureNotNull(uri) { UriError.InvalidUri("uri is null") }

            // Parsing failures from `URLScheme` are wrapped as `InvalidUri`, so callers only ever
            // see `UriError`.
            val scheme = URLScheme(uri)
                .mapError { UriError.InvalidUri(it) }
                .bind()

            // Only move-page links that carry a page name are handled
            val acceptable =
                (scheme.scheme.rawValue.lowercase() == "majicaapp"
                        && scheme.host == URLScheme.Host.MOVE_PAGE
                        && scheme.queryParameters.contains(URLScheme.QueryParameterName.NameParameter))
                        ||
                        (scheme.scheme == URLScheme.Scheme.NativeScheme
                                && scheme.host == URLScheme.Host.MOVE_PAGE
                                && scheme.queryParameters.contains(URLScheme.QueryParameterName.NameParameter))
            // The custom scheme is compared case-insensitively, so a raw scheme written as
            // "MajicaApp" passes the first branch. The second branch needs an exact enum match.
            ensure(acceptable) { UriError.InvalidUri("uri is not a move page link") }

            // `getQueryParameter` can throw, for example on a non-hierarchical URI. `runCatching`
            // turns that into `UriError.Unknown` instead of crashing. A null name still reaches
            // the `when` and ends in the `else` branch.
            val name = runCatching { scheme.uri.getQueryParameter("name") }
                .mapError { UriError.Unknown(it) }
                .bind()

            // Matching is exact and case-sensitive, so "Timeline" counts as an unknown name.
            // Branches that call `ensureNotNull` leave the `binding` block directly with their own
            // error. They never reach the `else` error.
            val destination: Result<Message, UriError> = when (name) {
                "flushmsg" -> Ok(Message.FlushMessage2(scheme.uri.getQueryParameter("msg")))
                "timeline" -> {
                    // A missing or non-numeric value becomes null rather than an error: "12" gives
                    // 12, and "abc" gives null.
                    val serialStoreId = scheme.uri.getQueryParameter("serialStoreId")?.toIntOrNull()
                    Ok(Timeline2(scheme.uri.getQueryParameter("tab"), serialStoreId))
                }
                "support" -> Ok(Support)
                "ucsmdc_integra_link" -> Ok(
                    IntegraLink(
                        scheme.uri.getQueryParameter("label"),
                        scheme.uri.getQueryParameter("pcode")
                    )
                )
                "update_profile_flg" -> Ok(
                    UpdateProfileFlag(
                        scheme.uri.getQueryParameter("pcrAgreementFlg"),
                        scheme.uri.getQueryParameter("antigenAgreementFlg")
                    )
                )
                "ucsmdc_infolinkage_link" -> Ok(
                    InfoLinkage(
                        scheme.uri.getQueryParameter("label"),
                        scheme.uri.getQueryParameter("pcode")
                    )
                )
                "web_receipts" -> {
                    // `url` takes precedence over `linkUrl`. If both are missing, the failure
                    // happens inside `Ok(...)` when `ensureNotNull` runs.
                    val url = (scheme.uri.getQueryParameter("url")
                        ?: scheme.uri.getQueryParameter("linkUrl"))?.toUri()
                    Ok(
                        WebReceipts(
                            ensureNotNull(url) { UriError.InvalidUri("url is null") },
                            scheme.uri.getQueryParameter("title")
                        )
                    )
                }
                "coupon" -> {
                    // Same optional parsing as the timeline branch: a bad `serialStoreId` is
                    // passed on as null.
                    val serialStoreId = scheme.uri.getQueryParameter("serialStoreId")?.toIntOrNull()
                    Ok(Coupon2(serialStoreId, scheme.uri.getQueryParameter("tab")))
                }
                "conf_user_contact" -> Ok(ConfUserContact)
                "ucsmdc_integra_password_auth" -> Ok(IntegraPasswordAuth(scheme.uri.getQueryParameter("pcode")))
                "conf_authen_update" -> Ok(ConfAuthenUpdate(scheme.uri.getQueryParameter("disp_screen")))
                "coupon_detail" -> {
                    // Both values are optional here. A null `couponId` is passed to
                    // `CouponDetail2` as is.
                    val serialStoreId = scheme.uri.getQueryParameter("serialStoreId")?.toIntOrNull()
                    Ok(CouponDetail2(serialStoreId, scheme.uri.getQueryParameter("couponId")))
                }
                "stores" -> Ok(Stores)
                "message_get" -> {
                    // Required value: "x1" and a missing parameter both fail with the same
                    // "messageId is null" error.
                    val messageId = scheme.uri.getQueryParameter("messageId")?.toIntOrNull()
                    Ok(MessageGet(ensureNotNull(messageId) { UriError.InvalidUri("messageId is null") }))
                }
                "login_auth_mobile" -> Ok(LoginAuthMobile)
                "conf_app" -> Ok(ConfApp)
                "conf_faq" -> Ok(ConfFaq)
                "login_auth_birth" -> Ok(LoginAuthBirth)
                "externalconnect" -> Ok(
                    ExternalConnect(
                        scheme.uri.getQueryParameter("label"),
                        scheme.uri.getQueryParameter("rd"),
                        scheme.uri.getQueryParameter("title")
                    )
                )
                "fvtm_reg_auth_card" -> Ok(HomeEvent())
                "conf_user_store" -> Ok(ConfUserStore)
                "cardinfo" -> Ok(CardInfo)
                "lp" -> {
                    // `getQueryParameter` has already decoded the value once, and `Uri.decode`
                    // decodes it again. For example, "https%253A" becomes "https%3A" and then
                    // "https:".
                    val url = Uri.decode(
                        ensureNotNull(
                            scheme.uri.getQueryParameter("url")
                                ?: scheme.uri.getQueryParameter("linkUrl")
                        ) { UriError.InvalidUri("url is null") }
                    ).toUri()
                    Ok(
                        LinkInformation(
                            url,
                            scheme.uri.getQueryParameter("title"),
                            scheme.uri.getQueryParameter("screenName"),
                            scheme.uri.getQueryParameter("screenId")
                        )
                    )
                }
                "home" -> Ok(HomeEvent(scheme.uri.getQueryParameter("eventName")))
                "conf_search" -> Ok(ConfSearch)
                "egift" -> {
                    // Only absence fails here. A bare `cardno=` yields an empty string, which is
                    // accepted.
                    val cardNo = ensureNotNull(scheme.uri.getQueryParameter("cardno")) {
                        UriError.InvalidUri("cardno is null")
                    }
                    Ok(EGift2(cardNo))
                }
                "popup" -> Ok(
                    Popup(
                        scheme.uri.getQueryParameter("title"),
                        scheme.uri.getQueryParameter("message"),
                        scheme.uri.getQueryParameter("screenId")
                    )
                )
                "store", "store_itemlist" -> {
                    // All three ids must parse as integers. They are checked in this order, so the
                    // error names the first one that is missing or non-numeric.
                    val serialStoreId = ensureNotNull(
                        scheme.uri.getQueryParameter("serialStoreId")?.toIntOrNull()
                    ) { UriError.InvalidUri("serialStoreId is null") }
                    val storeId = ensureNotNull(
                        scheme.uri.getQueryParameter("storeId")?.toIntOrNull()
                    ) { UriError.InvalidUri("storeId is null") }
                    val groupId = ensureNotNull(
                        scheme.uri.getQueryParameter("groupId")?.toIntOrNull()
                    ) { UriError.InvalidUri("groupId is null") }
                    // Both names build the same `StoreItem`. Only `store_itemlist` sets the last
                    // argument to 1; plain `store` sets it to null.
                    Ok(
                        StoreItem(
                            groupId,
                            storeId,
                            serialStoreId,
                            if (name == "store_itemlist") 1 else null
                        )
                    )
                }
                "reg_cardtype_select" -> Ok(Registration.REG_CARDTYPE_SELECT)
                "ucsmdc_infolinkage_password_auth" -> Ok(EcsPassAuthen(scheme.uri.getQueryParameter("pcode")))
                "conf_user_regist" -> Ok(ConfUserRegist)
                "inte_info" -> Ok(InteInfo)
                "coupon_store_select" -> Ok(Registration.COUPON_STORE_SELECT)
                "conf_user_stop" -> Ok(ConfUserStop)
                "message_detail" -> {
                    val messageId = scheme.uri.getQueryParameter("messageId")?.toIntOrNull()
                    Ok(MessageDetail(ensureNotNull(messageId) { UriError.InvalidUri("messageId is null") }))
                }
                "cardinfo_auth_password_auth" -> Ok(CardInfoAuthPasswordAuth)
                "menu_inte_donpen_info" -> Ok(MenuInteDonpenInfo)
                "conf_terms_version" -> Ok(ConfTermsVersion)
                "conf_version" -> Ok(ConfVersion)
                "pop_to_root" -> Ok(Navigation.POP_TO_ROOT)
                "message" -> {
                    // `tab` is required only for this destination. Timeline and coupon treat it as
                    // optional.
                    val tab = ensureNotNull(scheme.uri.getQueryParameter("tab")) {
                        UriError.InvalidUri("tab is null")
                    }
                    Ok(TabMessage(tab))
                }
                "account_link" -> Ok(Registration.ACCOUNT_LINK)
                "store_search" -> Ok(Navigation.STORE_SEARCH)
                "ucsshift_conf" -> Ok(UcsShiftConf)
                "invitation_code_popup" -> Ok(Message.InvitationCodePopup.INSTANCE)
                "conf_app_password" -> Ok(Navigation.CONF_APP_PASSWORD)
                "menu_inte_ucs" -> Ok(MenuInteUcs)
                "charge_index" -> Ok(ChargeIndex)
                else -> Err(UriError.InvalidUri("name is unknown"))
            }
            // Turns the chosen branch's `Result` into the block's value, or makes its `Err` the
            // result of the whole block.
            destination.bind()
        }
        // Channel delivery comes first and cannot suspend. `emit` can suspend while a subscriber's
        // single extra buffer slot is full, so this call may wait for slow subscribers.
        return when (result) {
            is Ok -> {
                channel.send(result.value)
                sharedMessages.emit(result.value)
                Ok(Unit)
            }

            is Err -> result
        }.also {
            // Runs for both outcomes and records the original URI with its resulting message or
            // error.
            Logger2.log("handle $uri -> $it")
        }
    }
}
