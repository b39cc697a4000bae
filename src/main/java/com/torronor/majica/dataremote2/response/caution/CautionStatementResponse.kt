/*
 * Describes a caution statement payload as nested, immutable data classes that Moshi fills by
 * matching each @Json key (imported here as f_2) to a constructor parameter. The root splits into
 * groups: screen notes, agreements, camera prompts, tutorials, banners, form fields, dialogs and
 * an API list. Each group holds one entry per JSON key, and each entry wraps leaf text, links or
 * images. No class has behavior, so renaming a Kotlin property changes nothing on the wire, while
 * editing an f_2 name changes which key is read. Every class carries @Keep so minification does
 * not strip or rename it.
 */
package com.torronor.majica.dataremote2.response.caution

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

/**
 * Most properties are non-null with no default, so a Kotlin-aware Moshi adapter fails the whole
 * parse when any top-level key is missing or null. guide and shooting are List<Any>, which Moshi
 * fills with its generic Map, List, String, Double and Boolean values, so a JSON number 3 arrives
 * as 3.0 and callers must cast.
 */
@Keep
data class CautionStatementResponse(
    @f_2(name = "notes")
    val notes: Notes,

    @f_2(name = "agreements")
    val agreements: Agreements,

    @f_2(name = "cameras")
    val cameras: Cameras,

    @f_2(name = "tutorials")
    val tutorials: Tutorials,

    @f_2(name = "banners")
    val banners: Banners,

    @f_2(name = "fields")
    val fields: Fields,

    @f_2(name = "guide")
    val guide: List<Any>,

    @f_2(name = "shooting")
    val shooting: List<Any>,

    @f_2(name = "dialog")
    val dialog: Dialog,

    @f_2(name = "api")
    val api: List<Api>
) {
    /**
     * One NoteDetailResponse per screen key, all required. contactLensRegister is the exception:
     * its type is Notes.NoteIntroDetailResponse from the com.torronor.majica.dataremote package, not
     * this one, so changes to NoteDetailResponse here do not reach that field.
     */
    @Keep
    data class Notes(
        @f_2(name = "login_auth_card")
        val loginAuthCard: NoteDetailResponse,

        @f_2(name = "login_auth_uidpass")
        val loginAuthUidpass: NoteDetailResponse,

        @f_2(name = "loginforgot_uidconf_method_select")
        val loginforgotUidconfMethodSelect: NoteDetailResponse,

        @f_2(name = "loginforgot_uidconf_mobile_input")
        val loginforgotUidconfMobileInput: NoteDetailResponse,

        @f_2(name = "loginforgot_uidconf_email_input")
        val loginforgotUidconfEmailInput: NoteDetailResponse,

        @f_2(name = "ucscl_reg_shift_confirm")
        val ucsclRegShiftConfirm: NoteDetailResponse,

        @f_2(name = "vist_ucscl_reg_shift_confirm")
        val vistUcsclRegShiftConfirm: NoteDetailResponse,

        @f_2(name = "mcl_reg_identifi_mobile_input")
        val mclRegIdentifiMobileInput: NoteDetailResponse,

        @f_2(name = "login_auth_mobile")
        val loginAuthMobile: NoteDetailResponse,

        @f_2(name = "mcl_reg_identifi_email_input")
        val mclRegIdentifiEmailInput: NoteDetailResponse,

        @f_2(name = "login_auth_mail")
        val loginAuthMail: NoteDetailResponse,

        @f_2(name = "reg_identifi_mobile_input")
        val regIdentifiMobileInput: NoteDetailResponse,

        @f_2(name = "reg_identifi_email_input")
        val regIdentifiEmailInput: NoteDetailResponse,

        @f_2(name = "conf_user")
        val confUser: NoteDetailResponse,

        @f_2(name = "reg_auth_card")
        val regAuthCard: NoteDetailResponse,

        @f_2(name = "reg_auth_card_mdc")
        val regAuthCardMdc: NoteDetailResponse,

        @f_2(name = "login_auth_card_mdc")
        val loginAuthCardMdc: NoteDetailResponse,

        @f_2(name = "ucsclcardinfo_display")
        val ucsclcardinfoDisplay: NoteDetailResponse,

        @f_2(name = "passforgot_email_auth")
        val passforgotEmailAuth: NoteDetailResponse,

        @f_2(name = "passforgot_mobile_auth")
        val passforgotMobileAuth: NoteDetailResponse,

        @f_2(name = "login_tel_exists")
        val loginTelExists: NoteDetailResponse,

        @f_2(name = "device_cannot_auth")
        val deviceCannotAuth: NoteDetailResponse,

        @f_2(name = "contactlens_regist")
        val contactLensRegister: com.torronor.majica.dataremote.response.caution.CautionStatementResponse.Notes.NoteIntroDetailResponse,

    ) {
        // Every Notes entry except contactLensRegister uses this type. title and description are
        // required. links defaults to null, so a note whose JSON omits "links" decodes with links
        // == null rather than an empty list, and callers must handle both null and empty.
        @Keep
        data class NoteDetailResponse(
            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "links")
            val links: List<LinkResponse>? = null,
        ){
            /**
             * All three fields are required, so one link without a replace_key, caption or url
             * fails the parse of the enclosing document, not just that link.
             */
            @Keep
            data class LinkResponse(
                @f_2(name = "replace_key")
                val replaceKey: String,

                @f_2(name = "caption")
                val caption: String,

                @f_2(name = "url")
                val url: String

            )
        }

    }

    /**
     * Moshi matches by key, so declaring reg_agreement2 before reg_agreement1 has no effect on
     * parsing.
     */
    @Keep
    data class Agreements(
        @f_2(name = "reg_agreement2")
        val regAgreement2: RegAgreement2,

        @f_2(name = "reg_agreement1")
        val regAgreement1: RegAgreement1
    ) {

        /**
         * Holds two terms blocks, each with its own agreement_code. Only RegAppTerms also carries
         * a links list.
         */
        @Keep
        data class RegAgreement2(
            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "reg_majica_terms")
            val regMajicaTerms: RegMajicaTerms,

            @f_2(name = "reg_app_terms")
            val regAppTerms: RegAppTerms
        ) {
            /**
             * Same fields as RegAppTerms minus links. The two are separate types, so a field added
             * to one does not appear in the other.
             */
            @Keep
            data class RegMajicaTerms(
                @f_2(name = "description")
                val description: String,

                @f_2(name = "caption")
                val caption: String,

                @f_2(name = "agreement_code")
                val agreementCode: String
            )

            /**
             * links is a required list: an absent key fails the parse, while "links": [] decodes
             * to an empty list.
             */
            @Keep
            data class RegAppTerms(
                @f_2(name = "description")
                val description: String,

                @f_2(name = "caption")
                val caption: String,

                @f_2(name = "agreement_code")
                val agreementCode: String,

                @f_2(name = "links")
                val links: List<Link>
            ) {
                /**
                 * Reads title and url, unlike Banners.Link, which reads caption and url.
                 * Same-named nested types are distinct, so RegAgreement1.RegPrivacyTerms.Link is
                 * not assignable to this one.
                 */
                @Keep
                data class Link(
                    @f_2(name = "title")
                    val title: String,

                    @f_2(name = "url")
                    val url: String
                )
            }
        }

        /**
         * Has one terms block, RegPrivacyTerms, where RegAgreement2 has two.
         */
        @Keep
        data class RegAgreement1(
            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "reg_privacy_terms")
            val regPrivacyTerms: RegPrivacyTerms
        ) {
            /**
             * Matches RegAppTerms field for field, including agreement_code and a required links
             * list, but is a separate type.
             */
            @Keep
            data class RegPrivacyTerms(
                @f_2(name = "description")
                val description: String,

                @f_2(name = "caption")
                val caption: String,

                @f_2(name = "agreement_code")
                val agreementCode: String,

                @f_2(name = "links")
                val links: List<Link>
            ) {
                /**
                 * Same shape as RegAppTerms.Link. Changing one does not change the other.
                 */
                @Keep
                data class Link(
                    @f_2(name = "title")
                    val title: String,

                    @f_2(name = "url")
                    val url: String
                )
            }
        }
    }

    /**
     * All three scan screens read into the same CameraDetailResponse shape, so a field added there
     * must be present under every key.
     */
    @Keep
    data class Cameras(
        @f_2(name = "reg_auth_card_scan")
        val regAuthCardScan: CameraDetailResponse,

        @f_2(name = "reg_auth_card_mdc_scan")
        val regAuthCardMdcScan: CameraDetailResponse,

        @f_2(name = "integrat_card_scan")
        val integratCardScan: CameraDetailResponse
    ) {
        /**
         * description and description2 are separate required strings. button is an ordered list,
         * so buttons come in JSON array order.
         */
        @Keep
        data class CameraDetailResponse(
            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "description2")
            val description2: String,

            @f_2(name = "button")
            val button: List<Button>
        ) {
            /**
             * Wrapping the single string in an object means the JSON must be [{"description":
             * "..."}], not a plain string array.
             */
            @Keep
            data class Button(
                @f_2(name = "description")
                val description: String
            )
        }
    }

    /**
     * All three tutorial keys share TutorialDetailResponse.
     */
    @Keep
    data class Tutorials(
        @f_2(name = "tutorial")
        val tutorial: TutorialDetailResponse,

        @f_2(name = "coupon_tutorial")
        val couponTutorial: TutorialDetailResponse,

        @f_2(name = "simplecharge_tutorial")
        val simplechargeTutorial: TutorialDetailResponse
    ) {
        /**
         * image is required, but an empty JSON array is accepted and yields an empty list.
         */
        @Keep
        data class TutorialDetailResponse(
            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "image")
            val image: List<Image>
        ) {
            /**
             * Keys are "path" and the camelCase "linkUrl", unlike the snake_case keys elsewhere.
             * Both are required.
             */
            @Keep
            data class Image(
                @f_2(name = "path")
                val path: String,

                @f_2(name = "linkUrl")
                val linkUrl: String
            )
        }
    }

    /**
     * Three keys share BannerDetailResponse, while mcl_reg_complete maps to
     * MCLRegCompleteResponse, which holds only links.
     */
    @Keep
    data class Banners(
        @f_2(name = "home")
        val home: BannerDetailResponse,

        @f_2(name = "cardinfo_invitation")
        val cardinfoInvitation: BannerDetailResponse,

        @f_2(name = "reg_complete_invitation")
        val regCompleteInvitation: BannerDetailResponse,

        @f_2(name = "mcl_reg_complete")
        val mclRegComplete: MCLRegCompleteResponse
    ) {
        /**
         * Same outer shape as TutorialDetailResponse, but its Image type adds optional fields, so
         * the two are not interchangeable.
         */
        @Keep
        data class BannerDetailResponse(
            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "image")
            val image: List<Image>
        ) {
            /**
             * description and campaignCode default to null and may be omitted, while path and
             * linkUrl are required. {"path": "a", "linkUrl": "b"} decodes with description == null
             * and campaignCode == null.
             */
            @Keep
            data class Image(
                @f_2(name = "description")
                val description: String? = null,

                @f_2(name = "path")
                val path: String,

                @f_2(name = "linkUrl")
                val linkUrl: String,

                @f_2(name = "campaign_code")
                val campaignCode: String? = null
            )
        }

        /**
         * links is nullable with no default, so Kotlin-aware Moshi adapters set it to null when
         * the key is absent or null.
         */
        @Keep
        data class MCLRegCompleteResponse(
            @f_2(name = "links")
            val links: List<Link>?
        )

        /**
         * Declared on Banners rather than inside MCLRegCompleteResponse, which is its only user in
         * this file. It has no replace_key, unlike NoteDetailResponse.LinkResponse.
         */
        @Keep
        data class Link(
            @f_2(name = "caption")
            val caption: String,
            @f_2(name = "url")
            val url: String
        )
    }

    /**
     * Both form-field keys decode into FieldDetailResponse.
     */
    @Keep
    data class Fields(
        @f_2(name = "mcl_reg_perinfo")
        val mclRegPerinfo: FieldDetailResponse,

        @f_2(name = "reg_gender")
        val regGender: FieldDetailResponse
    ) {
        /**
         * invitationInfo uses a camelCase key and is a required list, so an empty array is
         * accepted but absence fails.
         */
        @Keep
        data class FieldDetailResponse(
            @f_2(name = "id")
            val id: String,

            @f_2(name = "invitationInfo")
            val invitationInfo: List<InvitationInfo>
        ) {
            /**
             * All three strings are required, including placeholder. An empty string is accepted,
             * but null or absence fails.
             */
            @Keep
            data class InvitationInfo(
                @f_2(name = "title")
                val title: String,

                @f_2(name = "description")
                val description: String,

                @f_2(name = "placeholder")
                val placeholder: String
            )
        }
    }

    /**
     * Each popup wraps its content in a "code" object and then a named entry. For example, the
     * first popup's title is read from
     * dialog.reg_store_search_gps_guide_popup.code.gps_approve.title.
     */
    @Keep
    data class Dialog(
        @f_2(name = "reg_store_search_gps_guide_popup")
        val regStoreSearchGpsGuidePopup: RegStoreSearchGpsGuidePopup,

        @f_2(name = "nonmember_search_gps_guide_popup")
        val nonmemberSearchGpsGuidePopup: NonmemberSearchGpsGuidePopup,

        @f_2(name = "home_push_promo_popup")
        val homePushPromoPopup: HomePushPromoPopup
    ) {
        /**
         * Same nesting as NonmemberSearchGpsGuidePopup but a separate type at every level.
         */
        @Keep
        data class RegStoreSearchGpsGuidePopup(
            @f_2(name = "code")
            val code: Code
        ) {
            /**
             * Maps only gps_approve. Other keys inside "code" have no property here, and Moshi
             * skips unknown keys by default.
             */
            @Keep
            data class Code(
                @f_2(name = "gps_approve")
                val gpsApprove: GpsApprove
            ) {
                /**
                 * buttonType is kept as a raw string, and nothing in this file restricts its
                 * values.
                 */
                @Keep
                data class GpsApprove(
                    @f_2(name = "title")
                    val title: String,

                    @f_2(name = "description")
                    val description: String,

                    @f_2(name = "button_type")
                    val buttonType: String,

                    @f_2(name = "image")
                    val image: List<Image>
                ) {
                    /**
                     * Same path/linkUrl pair as the tutorial Image, declared again as its own
                     * type.
                     */
                    @Keep
                    data class Image(
                        @f_2(name = "path")
                        val path: String,

                        @f_2(name = "linkUrl")
                        val linkUrl: String
                    )
                }
            }
        }

        /**
         * Mirrors RegStoreSearchGpsGuidePopup. Code that handles both must treat their GpsApprove
         * types separately or map one onto the other.
         */
        @Keep
        data class NonmemberSearchGpsGuidePopup(
            @f_2(name = "code")
            val code: Code
        ) {
            /**
             * As in the store search popup, only gps_approve is read from "code".
             */
            @Keep
            data class Code(
                @f_2(name = "gps_approve")
                val gpsApprove: GpsApprove
            ) {
                /**
                 * Fields and requirements match the store search GpsApprove exactly.
                 */
                @Keep
                data class GpsApprove(
                    @f_2(name = "title")
                    val title: String,

                    @f_2(name = "description")
                    val description: String,

                    @f_2(name = "button_type")
                    val buttonType: String,

                    @f_2(name = "image")
                    val image: List<Image>
                ) {
                    /**
                     * Both path and linkUrl are required for each image in the popup.
                     */
                    @Keep
                    data class Image(
                        @f_2(name = "path")
                        val path: String,

                        @f_2(name = "linkUrl")
                        val linkUrl: String
                    )
                }
            }
        }

        /**
         * Differs from the GPS popups only in the push_approve key and its PushApprove type.
         */
        @Keep
        data class HomePushPromoPopup(
            @f_2(name = "code")
            val code: Code
        ) {
            /**
             * push_approve is required, so a "code" object without it fails the parse.
             */
            @Keep
            data class Code(
                @f_2(name = "push_approve")
                val pushApprove: PushApprove
            ) {
                /**
                 * Same four fields as GpsApprove, with buttonType again held as an unchecked
                 * string.
                 */
                @Keep
                data class PushApprove(
                    @f_2(name = "title")
                    val title: String,

                    @f_2(name = "description")
                    val description: String,

                    @f_2(name = "button_type")
                    val buttonType: String,

                    @f_2(name = "image")
                    val image: List<Image>
                ) {
                    /**
                     * Duplicates the other popup Image shapes as a separate type.
                     */
                    @Keep
                    data class Image(
                        @f_2(name = "path")
                        val path: String,

                        @f_2(name = "linkUrl")
                        val linkUrl: String
                    )
                }
            }
        }
    }

    /**
     * "min-interval" contains a hyphen, so the f_2 name is what ties it to minInterval. Moshi
     * reads it as Int and rejects a fractional value such as 1.5 or one outside Int range, failing
     * the whole parse.
     */
    @Keep
    data class Api(
        @f_2(name = "path")
        val path: String,

        @f_2(name = "min-interval")
        val minInterval: Int
    )
}
