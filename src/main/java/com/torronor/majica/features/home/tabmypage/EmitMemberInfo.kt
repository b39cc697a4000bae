/*
 * Builds the my-page state from the repository's member info and emits it into a flow, emitting
 * Result2.Empty first. On success it assembles a card/rank item and a flat list of group headers,
 * each followed by its visible sub-menus. It copies the remaining menu sections into model.args
 * and stores the state, an initialed flag and the args in savedStateHandle. A repository error is
 * wrapped as Result2.Error.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector
import mapper.toProfileArgs
import mapper.toSnsArgs
import mapper.toSnsInfoArgs
import mapper.toSubCategoryArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

internal suspend fun FlowCollector<Result2<TabMyPageUiState>>.emitMemberInfo(model: TabMyPageViewModel) {
    // Emitted before the suspending fetch so that applyMemberInfoState sets isLoading while the
    // request runs.
    emit(Result2.Empty)

    val memberInfoResult = model.memberRepository.getMembersInfo()

    val result: Result2<TabMyPageUiState> = when (memberInfoResult) {
        is Ok -> {
            val memberInformation = memberInfoResult.value
            var majicaNumberUiItem: String? = null
            val listMyPageUiItem = arrayListOf<MyPageUiItem>()
            // A pending key, when set, overrides the card number already held in stateView. With
            // no pendingKey and no earlier cardNRank, the number stays null.
            val pendingKeyTmp = model.pendingKey
            if (pendingKeyTmp == null) {
                val majicaNumberUiItemTmp = model.stateView.value.cardNRank
                majicaNumberUiItem = majicaNumberUiItemTmp?.majicaNumber
            } else {
                majicaNumberUiItem = pendingKeyTmp
            }

            var pendingValueUiItem: String? = null
            // The PIN uses the same precedence: pendingValue wins over stateView's pinNumber.
            val pendingValueTmp = model.pendingValue
            if (pendingValueTmp == null) {
                val majicaNumberUiItemTmp = model.stateView.value.cardNRank
                pendingValueUiItem = majicaNumberUiItemTmp?.pinNumber
            } else {
                pendingValueUiItem = pendingValueTmp
            }

            // Rank fields come from the majica section, and any missing link in that chain makes
            // the field null. Period bounds are stored as epoch-day counts through toEpochDay.
            val cardNRank = MyPageUiItem.CardNRank(
                majicaNumber = majicaNumberUiItem,
                pinNumber = pendingValueUiItem,
                currentRank = memberInformation.majica?.currentRank,
                nextCurrentYearRank = memberInformation.majica?.next?.currentRank,
                nextNextYearRank = memberInformation.majica?.next?.nextRank,
                purchaseToUnlockNextLevel = memberInformation.majica?.next?.need,
                targetPeriodStartDate = memberInformation.majica?.aggregate?.startDate?.toEpochDay(),
                targetPeriodEndDate = memberInformation.majica?.aggregate?.endDate?.toEpochDay()
            )

            // Each category adds one GroupMenu whose name serves as both id and title, even when
            // none of its children are visible. For example, sub-items marked visible, hidden and
            // null add the header plus one Menu.
            memberInformation.menu?.menuList?.forEach {
                listMyPageUiItem.add(
                    MyPageUiItem.GroupMenu(
                        id = it.catergoryName,
                        title = it.catergoryName
                    )
                )
                // Only sub-categories whose isVisible is exactly true are listed, and false and
                // null are dropped. The isVisible passed to Menu is therefore always true.
                it.subCatergory?.forEach { subCate ->
                    if (subCate.isVisible == true) {
                        listMyPageUiItem.add(
                            MyPageUiItem.Menu(
                                id = subCate.menuId,
                                title = subCate.menuName,
                                icon = null,
                                iconPath = subCate.iconPath,
                                pathOrLink = subCate.pathOrLink,
                                isVisible = subCate.isVisible == true
                            )
                        )
                    }
                }
            }

            // set data for menu
            model.args = model.args.copy(
                integration = memberInformation.integration?.menuList?.map { it.toSubCategoryArgs() },
                application = memberInformation.application?.menuList?.map { it.toSubCategoryArgs() },
                linkage = memberInformation.linkage?.menuList?.map { it.toSubCategoryArgs() },
                security = memberInformation.security?.menuList?.map { it.toSubCategoryArgs() },
                terms = memberInformation.terms?.menuList?.map { it.toSubCategoryArgs() },
                profile = memberInformation.profile?.toProfileArgs(),
                sns = memberInformation.sns?.toSnsArgs(),
                snsInfo = memberInformation.snsinfo?.map { it.toSnsInfoArgs() }
            )
            // set current state
            model.uiState.value.copy(
                listMyPageUiItem = listMyPageUiItem,
                cardNRank = cardNRank
            ).also { current ->
                model.savedStateHandle["com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state"] = current
                // fetchSpecialMemberInfo reads this flag and skips its refresh until a load here
                // has succeeded.
                model.savedStateHandle["com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state.initialed"] = true
                // The args are saved beside the state so the menu sections copied above are stored
                // with it.
                model.savedStateHandle["com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.arguments"] = model.args
            }.let { Result2.Content(it) }
        }
        is Err -> when (memberInfoResult.error) {
            else -> Result2.Error(memberInfoResult.error)
        }
    }
    // Exactly one emission follows the initial Empty, so each collection yields Empty and then
    // either Content or Error.
    emit(result)
}
