/*
 * Turns a member-information load result into the link-information screen state held in the view
 * model's uiState. An empty result marks the screen as loading. An error clears loading and then
 * sends a Failure on actionChannel. Content is flattened into an SnsDataContentUI that carries the
 * SNS link flags, the note and banner fields, and a sub-category menu list whose known entries get
 * a localized status label from the member profile.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.R
import com.torronor.majica.domain2.model.mypage.MemberInformation
import kotlinx.coroutines.flow.update
import app.home.misc.Failure
import ui.Result2

/**
 * uiState is changed once per call through update, and the Failure send happens outside that
 * lambda.
 */
suspend fun LinkInformationViewModel.getSnsInfoAction(w: Result2<MemberInformation>) {
    uiState.update { previous ->
        when (w) {
            // Only the loading flag changes here; every other field of the previous state is kept
            // as it was.
            Result2.Empty -> {
                previous.copy(isLoading = true)
            }
            is Result2.Content -> {
                val memberInformation = w.content

                val snsList = memberInformation.snsinfo
                val sns = memberInformation.sns
                val menu = memberInformation.linkage
                val profile = memberInformation.profile

                // Only the exact string "1" counts as a registered contact. A null profile or any
                // other value gives false, which also picks the sign_up label for menuid_201
                // below.
                val isConnectedMember = profile?.contactFlg == "1"

                // Twitter and Instagram are found by snsId 0 and 1. A null list, no matching entry
                // or any status other than 1 leaves the flag false.
                val isLinkedTwitter = snsList?.firstOrNull { it.snsId == 0 }?.status == 1
                val isLinkedInstagram = snsList?.firstOrNull { it.snsId == 1 }?.status == 1
                val notificationTitle = sns?.notes?.title
                val notificationContent = sns?.notes?.contents
                val bannerInfoMemberImage = sns?.banner?.thumbnailUrl
                val bannerInfoLink = sns?.banner?.url
                val bannerInfoTag = sns?.banner?.analyticsTag
                val twitterCaption = sns?.twitter?.caption
                val instagramCaption = sns?.instagram?.caption
                // The menuid_202 entry supplies the header title and, through its isVisible, the
                // Instagram/Twitter block flag. If it is missing, the title is null and the flag
                // is false.
                val bannerTitle = menu?.menuList?.firstOrNull { it.menuId == "menuid_202" }?.menuName
                val bannerShow = menu?.menuList?.firstOrNull { it.menuId == "menuid_202" }?.isVisible == true
                // Only an explicit true counts; a null banner or flag gives false.
                val isSetPrivateSetting = sns?.banner?.displayFlg == true
                // The menu list is built in three passes: drop menuid_202, map each entry with its
                // status label, then keep the visible ones. For example, entries 201 (visible),
                // 202 and 205 (hidden) give a one-item list for 201. A null menuList gives a null
                // list, not an empty one.
                val subCategoryItemMenus = menu?.menuList?.filter { category ->
                    category.menuId != "menuid_202"
                }?.map { category ->
                    val subCategoryItemUI = SubCategoryItemUI(
                        menuId = category.menuId,
                        menuName = category.menuName,
                        iconPath = category.iconPath,
                        pathOrLink = category.pathOrLink,
                        isVisible = category.isVisible,
                        menuStatus = null,
                        index = category.index
                    )

                    // menuid_201 depends on the contact flag, while 203 and 204 depend on the PCR
                    // and antigen agreement flags being "1". Every other id gets null.
                    val menuNameCustom = when (subCategoryItemUI.menuId) {
                        "menuid_201" -> {
                            // コンタクト
                            if (isConnectedMember) {
                                context.getString(R.string.registered_changed)
                            } else {
                                context.getString(R.string.sign_up)
                            }
                        }
                        "menuid_203" -> {
                            // PCR検査
                            if (profile?.pcrAgreementFlg == "1") {
                                context.getString(R.string.link_information_registered)
                            } else {
                                context.getString(R.string.link_information_register)
                            }
                        }
                        "menuid_204" -> {
                            // 抗原検査
                            if (profile?.antigenAgreementFlg == "1") {
                                context.getString(R.string.link_information_registered)
                            } else {
                                context.getString(R.string.link_information_register)
                            }
                        }
                        else -> {
                            null
                        }
                    }
                    subCategoryItemUI.copy(menuStatus = menuNameCustom)
                }?.filter { category ->
                    category.isVisible
                }

                previous.copy(
                    isLoading = false,
                    snsDataContentUI = SnsDataContentUI(
                        isTwitterLinked = isLinkedTwitter,
                        isInstagramLinked = isLinkedInstagram,
                        isRegisterMemberContact = isConnectedMember,
                        noteTitle = notificationTitle,
                        noteContent = notificationContent,
                        bannerImage = bannerInfoMemberImage,
                        bannerUrl = bannerInfoLink,
                        headerTitle = bannerTitle,
                        twitterTitle = twitterCaption,
                        instagramTitle = instagramCaption,
                        isVisibleInstagramTwitter = bannerShow,
                        bannerAnalyticsTag = bannerInfoTag,
                        bannerDisplayFlg = isSetPrivateSetting,
                        subCategoryItemMenus = subCategoryItemMenus
                    )
                )
            }
            is Result2.Error -> {
                // The previous snsDataContentUI is kept, so content from an earlier success stays
                // in the state.
                previous.copy(isLoading = false)
            }
        }
    }

    // This runs after update has returned, so the Failure is sent with loading already cleared.
    if (w is Result2.Error) {
        actionChannel.send(Failure(w.error))
    }
}
