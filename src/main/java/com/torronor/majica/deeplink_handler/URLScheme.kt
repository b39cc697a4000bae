/*
 * Turns an Android Uri into a URLScheme value that carries the Uri's scheme, host and query
 * parameter names as typed cases. Scheme, Host and QueryParameterName each have singleton objects
 * for known strings, a data class that keeps any other string, and a lazy byRawValue map from
 * string to singleton. The companion invoke looks up each part of the Uri in these maps and falls
 * back to the data class when there is no match. It then wraps the parts in DefaultUrlScheme
 * inside a kotlin-result binding, so callers get a Result instead of an exception.
 */
package com.torronor.majica.deeplink_handler

import android.net.Uri
import android.os.Parcelable
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.binding
import app.message2.DefaultUrlScheme
import kotlinx.parcelize.Parcelize
import result.ensureNotNull
import java.util.LinkedHashSet

/**
 * URL スキーマの共通インターフェース。
 */
interface URLScheme {

    /**
     * Always set, either to a known singleton or to OtherScheme holding the raw scheme string.
     */
    val scheme: Scheme
    /**
     * Set to OTHER(null) when the Uri has no host, as with opaque Uris such as "tel:0123".
     */
    val host:Host
    /**
     * Names only, not values, in the order given by Uri#getQueryParameterNames. It is empty when
     * that call throws.
     */
    val queryParameters:Set<QueryParameterName>
    val uri: Uri

    /**
     * スキーマ。既知のもの以外は OtherScheme になる。
     */
    sealed interface Scheme {

        /**
         * Lookups in byRawValue compare this exact string. A Uri whose scheme string is "HTTPS"
         * therefore maps to OtherScheme("HTTPS"), not HttpsScheme.
         */
        val rawValue:String

        object HttpScheme:Scheme {

            override val rawValue: String
                get() {
                    return "http"
                }

            override fun toString(): String = "Scheme.HTTP(${this.rawValue})"
        }

        object HttpsScheme:Scheme {

            override val rawValue: String
                get() {
                    return "https"
                }

            override fun toString(): String = "Scheme.HTTPS(${this.rawValue})"
        }

        /**
         * Each rawValue getter returns a fixed literal on every call, so these singletons hold no
         * state.
         */
        object NativeScheme:Scheme {

            override val rawValue: String
                get() {
                    return "native"
                }

            override fun toString(): String = "Scheme.NATIVE(${this.rawValue})"
        }

        object MajicaAppScheme:Scheme {
            override val rawValue: String
                get() {
                    return "majicaapp"
                }

            override fun toString(): String = "Scheme.MAJICA_APP(${this.rawValue})"
        }

        object TelScheme:Scheme {
            override val rawValue: String
                get() {
                    return "tel"
                }

            override fun toString(): String = "Scheme.TEL(${this.rawValue})"
        }

        object  MailToScheme:Scheme {
            override val rawValue: String
                get() {
                    return "mailto"
                }

            override fun toString(): String = "Scheme.MAIL_TO(${this.rawValue})"
        }

        /**
         * A data class, so two OtherScheme values with the same rawValue are equal. The known
         * schemes are singletons and compare by identity.
         */
        data class OtherScheme(override val rawValue: String):Scheme {

            override fun toString(): String {
                return "OTHER(rawValue=${rawValue})"
            }

        }

        companion object {

            /**
             * The map is built on first access. Kotlin's default lazy mode synchronizes that
             * build, so concurrent first reads get one map. A known case added above also has to
             * be added to this list, or invoke will resolve its string to OtherScheme.
             */
            val byRawValue: Map<String, Scheme> by lazy {
                listOf(
                    HttpScheme,
                    HttpsScheme,
                    NativeScheme,
                    MajicaAppScheme,
                    TelScheme,
                    MailToScheme
                ).associateBy {
                    // The keys are the literal rawValue strings. associateBy keeps the last entry
                    // if two keys clash, and the six values here are distinct.
                    it.rawValue
                }
            }

        }

    }

    sealed interface Host : Parcelable {

        /**
         * Null only for OTHER(null). Each singleton returns a non-null literal.
         */
        val rawValue:String?

        @Parcelize
        object MOVE_PAGE:Host {

            override val rawValue: String
                get() {
                    return "movepage"
                }

            override fun toString(): String = "Host.MOVE_PAGE(${this.rawValue})"

        }

        @Parcelize
        object WEB_BROWSER:Host {
            override val rawValue: String
                get() {
                    return "webbrowser"
                }

            override fun toString(): String = "Host.WEB_BROWSER(${this.rawValue})"

        }

        @Parcelize
        object OPEN_BROWSER:Host {
            override val rawValue: String
                get() {
                    return "openbrowser"
                }

            override fun toString(): String = "Host.OPEN_BROWSER(${this.rawValue})"
        }

        @Parcelize
        object CALL_APP: Host {
            override val rawValue: String
                get() {
                    return "callapp"
                }

            override fun toString(): String = "Host.CALL_APP(${this.rawValue})"
        }

        @Parcelize
        object SHARE:Host {
            override val rawValue: String
                get() {
                    return "share"
                }

            override fun toString(): String = "Host.SHARE(${this.rawValue})"
        }

        @Parcelize
        data class OTHER(override val rawValue: String?):Host {

            override fun toString(): String {
                return "OTHER(rawValue=${rawValue})"
            }

            companion object {

                /**
                 * Host names grouped here so that code holding an OTHER can test its rawValue by
                 * membership. invoke does not read this set.
                 */
                val appwebHosts:HashSet<String> = hashSetOf(
                    "web.store.example",
                    "staging-web.store.example"
                )

                /**
                 * A second host-name set, separate from appwebHosts. The parsing in invoke does
                 * not consult it either.
                 */
                val redirectHosts:HashSet<String> = hashSetOf(
                    "redirect.staging.example", "redirect2.staging.example",
                    "staging-redirect-app.store.example",
                    "redirect.example",
                    "redirect.store.example",
                    "redirect-app.store.example"
                )
            }
        }

        companion object {

            /**
             * The key type is String? so that invoke can pass uri.host directly. A null key finds
             * no entry, which routes a missing host to OTHER(null).
             */
            val byRawValue:Map<String?, Host> by lazy {
                listOf(
                    MOVE_PAGE,
                    WEB_BROWSER,
                    OPEN_BROWSER,
                    CALL_APP,
                    SHARE
                ).associateBy { it.rawValue }
            }

        }

    }

    /**
     * Names the query keys known to the handler. Lookups are exact and case-sensitive, so "MSG"
     * would become OtherQueryParameterName("MSG").
     */
    sealed interface QueryParameterName {

        val rawValue:String

        object NameParameter:QueryParameterName {

            override val rawValue: String
                get() {
                    return "name"
                }

            override fun toString(): String {
                return "QueryParameterName.NAME(${this.rawValue})"
            }

        }

        object UrlParameter:QueryParameterName {

            override val rawValue: String
                get() {
                    return "url"
                }

            override fun toString(): String {
                return "QueryParameterName.URL(${this.rawValue})"
            }
        }

        object LinkUrlParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "linkUrl"
                }

            override fun toString(): String {
                return "QueryParameterName.LINK_URL(${this.rawValue})"
            }

        }

        object ScreenIdParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "screenId"
                }

            override fun toString(): String {
                return "QueryParameterName.SCREEN_ID(${this.rawValue})"
            }

        }

        object TitleParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "title"
                }

            override fun toString(): String {
                return "QueryParameterName.TITLE(${this.rawValue})"
            }
        }

        object MsgParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "msg"
                }

            override fun toString(): String {
                return "QueryParameterName.MSG(${this.rawValue})"
            }

        }

        object MessageParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    // This is distinct from MsgParameter ("msg"). Each string has its own entry,
                    // so a Uri using both names yields both cases.
                    return "message"
                }

            override fun toString(): String {
                return "QueryParameterName.MESSAGE(${this.rawValue})"
            }

        }

        object MessageIdParameter: QueryParameterName {
            override val rawValue: String
                get() {
                    return "messageId"
                }

            override fun toString(): String {
                return "QueryParameterName.MESSAGE_ID(${this.rawValue})"
            }

        }

        object PackageNameParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "packageName"
                }

            override fun toString(): String {
                return "QueryParameterName.PACKAGE_NAME(${this.rawValue})"
            }

        }

        object ClassNameParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "className"
                }

            override fun toString(): String {
                return "QueryParameterName.CLASS_NAME(${this.rawValue})"
            }
        }

        object Key1Parameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "key1"
                }

            override fun toString(): String {
                return "QueryParameterName.KEY1(${this.rawValue})"
            }

        }

        object Value1Parameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "value1"
                }

            override fun toString(): String {
                return "QueryParameterName.VALUE1(${this.rawValue})"
            }

        }

        object CardNoParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "cardno"
                }

            override fun toString(): String {
                return "QueryParameterName.CARD_NO(${this.rawValue})"
            }
        }

        object LabelParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "label"
                }

            override fun toString(): String {
                return "QueryParameterName.LABEL(${this.rawValue})"
            }

        }

        object RdParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "rd"
                }

            override fun toString(): String {
                return "QueryParameterName.RD(${this.rawValue})"
            }

        }

        object TParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "t"
                }

            override fun toString(): String {
                return "QueryParameterName.T(${this.rawValue})"
            }
        }

        object FlushMsgParameter : QueryParameterName {
            override val rawValue: String
                get() {
                    return "flushmsg"
                }

            override fun toString(): String {
                return "QueryParameterName.FLUSH_MSG(${this.rawValue})"
            }

        }

        object ContextParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "context"
                }

            override fun toString(): String {
                return "QueryParameterName.CONTEXT(${this.rawValue})"
            }
        }

        object ShareSubjectParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "subject"
                }

            override fun toString(): String {
                return "QueryParameterName.SHARE_SUBJECT(${this.rawValue})"
            }


        }

        object SerialStoreIdParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "serialStoreId"
                }

            override fun toString(): String {
                return "QueryParameterName.SERIAL_STORE_ID(${this.rawValue})"
            }
        }

        object StoreIdParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "storeId"
                }

            override fun toString(): String {
                return "QueryParameterName.STORE_ID(${this.rawValue})"
            }

        }

        object GroupIdParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "groupId"
                }

            override fun toString(): String {
                return "QueryParameterName.GROUP_ID(${this.rawValue})"
            }

        }

        object TabParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "tab"
                }

            override fun toString(): String {
                return "QueryParameterName.TAB(${this.rawValue})"
            }
        }

        object EventNameParameter:QueryParameterName {
            override val rawValue: String
                get() {
                    return "eventName"
                }

            override fun toString(): String {
                return "QueryParameterName.EVENT_NAME(${this.rawValue})"
            }
        }

        /**
         * Keeps unknown query names so that none is dropped. Equality is by rawValue, so in a Set
         * it deduplicates like the singletons do.
         */
        data class OtherQueryParameterName(override val rawValue: String):QueryParameterName {

            override fun toString(): String {
                return "OTHER(rawValue=${this.rawValue})"
            }

        }

        companion object {

            /**
             * All 24 singleton cases are listed. Their order in the list does not change the
             * lookup result, because every rawValue differs.
             */
            val byRawValue:Map<String, QueryParameterName> by lazy {
                listOf(
                    NameParameter,
                    UrlParameter,
                    LinkUrlParameter,
                    ScreenIdParameter,
                    TitleParameter,
                    MsgParameter,
                    MessageIdParameter,
                    MessageParameter,
                    PackageNameParameter,
                    ClassNameParameter,
                    Key1Parameter,
                    Value1Parameter,
                    LabelParameter,
                    RdParameter,
                    CardNoParameter,
                    TParameter,
                    FlushMsgParameter,
                    ContextParameter,
                    ShareSubjectParameter,
                    SerialStoreIdParameter,
                    StoreIdParameter,
                    GroupIdParameter,
                    TabParameter,
                    EventNameParameter
                ).associateBy { it.rawValue }
            }

        }

    }

    companion object {

        /**
         * The binding block returns its last expression as Ok and stops at the first failing step.
         * In this block, only the scheme check can fail.
         */
        operator fun invoke(uri:Uri):Result<URLScheme, String> = binding {
            // The lambda gives the error text for the case where uri.scheme is null, as for a
            // relative Uri like "path/only". The resulting value is then used as a non-null String
            // key.
            val scheme = ensureNotNull(uri.scheme) { "Scheme is null" }
            val s = Scheme.byRawValue[scheme] ?: Scheme.OtherScheme(scheme)
            // The host can be null for Uris without an authority, such as "mailto:a@b" or
            // "tel:0123". This is not treated as an error.
            val host = uri.host
            // Continuing the first example, "movepage" resolves to MOVE_PAGE. For "tel:0123" the
            // host is null, so h becomes OTHER(null).
            val h = Host.byRawValue[host] ?: Host.OTHER(host)
            // Android's getQueryParameterNames throws UnsupportedOperationException for opaque
            // Uris such as "mailto:a@b?subject=x". runCatching turns this into an empty set rather
            // than a failed Result, so such Uris still parse.
            val query: Set<QueryParameterName> = runCatching {
                // mapTo a LinkedHashSet keeps the order in which the names arrive. A name that is
                // seen twice yields one element.
                uri.queryParameterNames.mapTo(LinkedHashSet<QueryParameterName>()) {   // Uri#getQueryParameterNames で例外が出たら空の Set にする。
                    // Example: "?screenId=1&foo=2" gives [ScreenIdParameter,
                    // OtherQueryParameterName("foo")], in that order.
                    QueryParameterName.byRawValue[it] ?: QueryParameterName.OtherQueryParameterName(it)
                }
            }.getOrElse {
                // Any throwable from the mapping lands here as well, not only the opaque-Uri case,
                // and the cause is discarded.
                emptySet()
            }
            // The original Uri is passed unchanged together with the resolved parts. Query values
            // are not stored, so callers read them from uri when needed.
            DefaultUrlScheme(
                uri,
                s,
                h,
                query
            )
        }

    }

}
