/*
 * Describes, as a tree of immutable data classes, the JSON body of a caution-statement response:
 * screen notes, agreement terms, camera, tutorial and banner texts, form field hints, popup
 * dialogs and a list of API paths with intervals. Every property carries Moshi's Json annotation,
 * imported as f_2, whose name is the exact wire key, so a Kotlin name may differ from its key
 * without changing parsing, while editing the annotation changes what is read. Every class is
 * marked Keep, so code shrinking does not strip or rename the classes and their members. The guide
 * and shooting lists are typed as Any, so Moshi fills them with generic maps, lists, strings,
 * numbers or booleans and callers must cast. The types hold no behaviour and no shared state;
 * nesting only scopes names, so same-named inner classes such as Code or Image are distinct types.
 */
package com.torronor.majica.dataremote.response.caution

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * 注意事項レスポンス.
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
     * Holds one optional note per screen key; every property is nullable, so callers must handle a
     * note being null before reading its text. All entries but contactLensRegister use
     * NoteDetailResponse; that one uses NoteIntroDetailResponse, which adds intro and note texts.
     * Some names differ from their keys, for example loginAuthEmail reads login_auth_email_newapp
     * and contactLensRegister reads contactlens_regist, so search by key when matching server
     * data.
     */
    @Keep
    data class Notes(

        @f_2(name = "login_auth_card")
        val loginAuthCard: NoteDetailResponse?,

        @f_2(name = "login_auth_uidpass")
        val loginAuthUidpass: NoteDetailResponse?,

        @f_2(name = "loginforgot_uidconf_method_select")
        val loginforgotUidconfMethodSelect: NoteDetailResponse?,

        @f_2(name = "loginforgot_uidconf_mobile_input")
        val loginforgotUidconfMobileInput: NoteDetailResponse?,

        @f_2(name = "loginforgot_uidconf_email_input")
        val loginforgotUidconfEmailInput: NoteDetailResponse?,

        @f_2(name = "ucscl_reg_shift_confirm")
        val ucsclRegShiftConfirm: NoteDetailResponse?,

        @f_2(name = "vist_ucscl_reg_shift_confirm")
        val vistUcsclRegShiftConfirm: NoteDetailResponse?,

        @f_2(name = "mcl_reg_identifi_mobile_input")
        val mclRegIdentifiMobileInput: NoteDetailResponse?,

        @f_2(name = "login_auth_mobile")
        val loginAuthMobile: NoteDetailResponse?,

        @f_2(name = "login_auth_email_newapp")
        val loginAuthEmail: NoteDetailResponse?,

        @f_2(name = "login_email_authcode_input")
        val loginEmailAuthcodeInput: NoteDetailResponse?,

        @f_2(name = "mcl_reg_identifi_email_input")
        val mclRegIdentifiEmailInput: NoteDetailResponse?,

        @f_2(name = "login_auth_mail")
        val loginAuthMail: NoteDetailResponse?,

        @f_2(name = "reg_identifi_mobile_input")
        val regIdentifiMobileInput: NoteDetailResponse?,

        @f_2(name = "reg_identifi_email_input")
        val regIdentifiEmailInput: NoteDetailResponse?,

        @f_2(name = "conf_user")
        val confUser: NoteDetailResponse?,

        @f_2(name = "reg_auth_card")
        val regAuthCard: NoteDetailResponse?,

        @f_2(name = "reg_auth_card_mdc")
        val regAuthCardMdc: NoteDetailResponse?,

        @f_2(name = "login_auth_card_mdc")
        val loginAuthCardMdc: NoteDetailResponse?,

        @f_2(name = "ucsclcardinfo_display")
        val ucsclcardinfoDisplay: NoteDetailResponse?,

        @f_2(name = "passforgot_email_auth")
        val passforgotEmailAuth: NoteDetailResponse?,

        @f_2(name = "passforgot_email_auth_authcode_input")
        val passforgotEmailAuthAuthcodeInput: NoteDetailResponse?,

        @f_2(name = "passforgot_email_passrest_input")
        val passforgotEmailPassrestInput: NoteDetailResponse?,

        @f_2(name = "passforgot_mobile_auth")
        val passforgotMobileAuth: NoteDetailResponse?,

        @f_2(name = "login_tel_exists")
        val loginTelExists: NoteDetailResponse?,

        @f_2(name = "device_cannot_auth")
        val deviceCannotAuth: NoteDetailResponse?,

        @f_2(name = "contactlens_regist")
        val contactLensRegister: NoteIntroDetailResponse?,

        @f_2(name = "ivric_email_reg_authcode_input")
        val ivricEmailRegAuthcodeInput: NoteDetailResponse?,

        @f_2(name = "ivric_mobile_reg_auth_comp")
        val ivricMobileRegAuthComplete: NoteDetailResponse?,

        @f_2(name = "rereg_conf_user_store_comp")
        val reregConfUserStoreComp: NoteDetailResponse?
    ) {

        // Title and description are required strings, while links defaults to null, so a note with
        // no links yields null rather than an empty list and callers must treat both as having no
        // links.
        @Keep
        data class NoteDetailResponse(

            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "links")
            val links: List<LinkResponse>? = null
        ) {

            /**
             * Pairs a replaceKey with the caption and url of one link; all three are non-null, and
             * nothing in these classes interprets replaceKey.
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

        // Repeats the title, description and links of NoteDetailResponse, reusing its LinkResponse
        // type, and adds required intro and note strings; it is a separate class, not a subtype,
        // so code written for NoteDetailResponse cannot accept it.
        @Keep
        data class NoteIntroDetailResponse(

            @f_2(name = "title")
            val title: String,

            @f_2(name = "description")
            val description: String,

            @f_2(name = "links")
            val links: List<NoteDetailResponse.LinkResponse>? = null,

            @f_2(name = "intro")
            val intro: String,

            @f_2(name = "note")
            val note: String
        )
    }

    /**
     * Both agreement blocks are required; reg_agreement2 being declared first has no effect,
     * because JSON keys are matched by name, not by position.
     */
    @Keep
    data class Agreements(

        @f_2(name = "reg_agreement2")
        val regAgreement2: RegAgreement2,

        @f_2(name = "reg_agreement1")
        val regAgreement1: RegAgreement1
    ) {

        /**
         * Combines a title and description with two term entries; of the two, only regAppTerms
         * carries a links list.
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
             * Holds the terms text, the caption and an agreementCode kept as the received string,
             * with no format check here.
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
             * Unlike note links, links here is non-null with no default, so the list must be
             * present in the JSON, though it may be empty.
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
                 * Title and url of one app-terms link; it has the same fields as
                 * RegPrivacyTerms.Link but is a different type, so values cannot be passed between
                 * them without copying.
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
         * Carries only the privacy terms alongside its own title and description.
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
             * Same shape as RegAppTerms: description, caption, agreementCode and a required links
             * list.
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
                 * Title and url of one privacy-terms link, scoped to this class and distinct from
                 * the app-terms Link.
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
     * Three required scan screens, each described by the shared CameraDetailResponse.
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
         * Carries two separate description strings plus a list of buttons; the list holds button
         * texts only, with no action or identifier attached.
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
             * Wraps a single description string, so a button's text is read as
             * button[i].description.
             */
            @Keep
            data class Button(

                @f_2(name = "description")
                val description: String
            )
        }
    }

    /**
     * Three required tutorials that share TutorialDetailResponse, so any one of them can be shown
     * by the same code.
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
         * image keeps the entries in the order the JSON array gives them; an empty array yields an
         * empty list.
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
             * Reads the camelCase key linkUrl, unlike the snake_case keys used for most fields;
             * path and linkUrl are both required.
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
     * The three invitation banners share BannerDetailResponse, while mclRegComplete uses its own
     * type, which holds only links.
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
         * Same fields as TutorialDetailResponse but with a banner-specific Image that carries
         * extra optional data.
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
             * Adds optional description and campaignCode to the tutorial image fields; both
             * default to null, while path and linkUrl stay required.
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
         * links is nullable with no default, so a null in the JSON gives a null list, not an empty
         * one.
         */
        @Keep
        data class MCLRegCompleteResponse(

            @f_2(name = "links")
            val links: List<Link>?
        )

        /**
         * Caption and url of one banner link; it has no title field, unlike the agreement Link
         * types.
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
     * Two required input-field descriptions, each read into FieldDetailResponse.
     */
    @Keep
    data class Fields(

        @f_2(name = "mcl_reg_perinfo")
        val mclRegPerinfo: FieldDetailResponse,

        @f_2(name = "reg_gender")
        val regGender: FieldDetailResponse
    ) {

        /**
         * id is kept as a string, and invitationInfo reads the camelCase key of the same name into
         * a required list.
         */
        @Keep
        data class FieldDetailResponse(

            @f_2(name = "id")
            val id: String,

            @f_2(name = "invitationInfo")
            val invitationInfo: List<InvitationInfo>
        ) {

            /**
             * Title, description and placeholder for one input hint; all three are required
             * strings.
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
     * The three popups share the nesting popup, then code, then approve entry, but each level is
     * declared again, so the two GPS popups have distinct types despite having identical fields.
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
         * Wraps the code object, whose only member is the gps_approve entry.
         */
        @Keep
        data class RegStoreSearchGpsGuidePopup(

            @f_2(name = "code")
            val code: Code
        ) {

            /**
             * Holds the required gps_approve entry of the store-search popup.
             */
            @Keep
            data class Code(

                @f_2(name = "gps_approve")
                val gpsApprove: GpsApprove
            ) {

                /**
                 * Title, description, a buttonType kept as a free string with no enumerated
                 * values, and a list of images.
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
                     * Image path and linkUrl for the store-search GPS popup; both required.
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
         * Mirrors RegStoreSearchGpsGuidePopup field for field but is read from the
         * nonmember_search_gps_guide_popup key.
         */
        @Keep
        data class NonmemberSearchGpsGuidePopup(

            @f_2(name = "code")
            val code: Code
        ) {

            /**
             * Holds the required gps_approve entry of the nonmember popup.
             */
            @Keep
            data class Code(

                @f_2(name = "gps_approve")
                val gpsApprove: GpsApprove
            ) {

                /**
                 * Same fields as the store-search GpsApprove; buttonType is again an unchecked
                 * string.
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
                     * Image path and linkUrl for the nonmember GPS popup.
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
         * Follows the same nesting as the GPS popups, but its code object holds push_approve
         * instead of gps_approve.
         */
        @Keep
        data class HomePushPromoPopup(

            @f_2(name = "code")
            val code: Code
        ) {

            /**
             * Holds the required push_approve entry.
             */
            @Keep
            data class Code(

                @f_2(name = "push_approve")
                val pushApprove: PushApprove
            ) {

                /**
                 * Title, description, a free-string buttonType and a list of images for the push
                 * promotion popup.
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
                     * Image path and linkUrl for the push promotion popup; both required.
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
     * Each entry pairs an API path with a required integer from the min-interval key; the hyphen
     * cannot appear in a Kotlin name, so the annotation supplies the key. No unit for minInterval
     * is stated here.
     */
    @Keep
    data class Api(

        @f_2(name = "path")
        val path: String,

        @f_2(name = "min-interval")
        val minInterval: Int
    )
}
