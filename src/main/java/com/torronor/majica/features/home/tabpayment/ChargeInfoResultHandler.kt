/*
 * Applies one Result2 of charge information to the view model. It sets or clears the isLoading
 * flag in the UI state and, for a finished result, sends a MoneyChargeResult through the result
 * channel. A Content value is copied field by field from the domain MoneyChargeInformation into
 * the MoneyChargeInformationArgs tree, keeping every absent part absent, and is sent as Success.
 * An Error is sent as Failure with its error. Given the sequence that collectChargeInfo emits, it
 * raises the flag, then lowers it and sends one result.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs
import tabpayment.MoneyChargeResult
import kotlinx.coroutines.flow.update
import app.shared.Result2

/**
 * Handles a single emitted value. It must be called once per value and in emission order, because
 * the Loading call sets isLoading to true and only a later Content or Error call sets it back to
 * false. It is a suspend function and makes the channel sends itself, so the caller is held until
 * each send returns.
 */
internal suspend fun TabPaymentViewModel.handleChargeInfoResult(
    result: Result2<MoneyChargeInformation>
) {
    // Each of the three branches writes isLoading. Only Content and Error also send, so a receiver
    // of the result channel gets nothing for Loading and exactly one value for each Content or
    // Error passed in.
    when (result) {
        is Result2.Content -> {
            // The flag is cleared before the Success is sent, so anything reading the UI state
            // already sees loading finished when the receiver gets the result. update runs the
            // lambda as an atomic read-modify-write on the state flow and retries it if another
            // writer changed the value in the meantime. copy keeps all other fields of the state
            // as they were.
            _uiState.update { state ->
                state.copy(isLoading = false)
            }

            // The args tree mirrors the domain model's nesting. Each optional object goes through
            // ?.let, so a null source gives a null args field rather than an empty object.
            // Optional lists go through ?.map, so null stays null and an empty list stays empty.
            // Elements of the selections list may themselves be null; such an element still
            // becomes a SelectionArgs with every field null, so the list keeps its length: [a,
            // null, b] gives three SelectionArgs. Scalar fields are passed on as they are, except
            // touchId and faceId, which become text through toString(), giving "null" for a null
            // value.
            _resultChannel.send(
                MoneyChargeResult.Success(
                    MoneyChargeInformationArgs(
                        majica = result.content.majica?.let { majica ->
                            MoneyChargeInformationArgs.MajicaArgs(
                                moneyExpireType = majica.moneyExpireType,
                                nextRank = majica.nextRank?.let { nextRank ->
                                    MoneyChargeInformationArgs.NextRankArgs(
                                        rank = nextRank.rank,
                                        need = nextRank.need,
                                        progressRate = nextRank.progressRate,
                                    )
                                },
                                displayChargeFlg = majica.displayChargeFlg,
                                card = majica.card?.let { card ->
                                    MoneyChargeInformationArgs.CardArgs(
                                        currentDateTime = card.currentDateTime,
                                        image2xUrl = card.image2xUrl,
                                        imageUrl = card.imageUrl,
                                        horizontalImageUrl = card.horizontalImageUrl,
                                        homeHorizontalImageUrl = card.homeHorizontalImageUrl,
                                        barcodeImageUrl = card.barcodeImageUrl,
                                        cardnoImageUrl = card.cardnoImageUrl,
                                    )
                                },
                                currentRank = majica.currentRank,
                                currentRankText = majica.currentRankText,
                                money = majica.money,
                                moneyBalance = majica.moneyBalance?.let { moneyBalance ->
                                    MoneyChargeInformationArgs.MoneyArgs(
                                        balance = moneyBalance.balance,
                                    )
                                },
                                point = majica.point,
                                pointBalance = majica.pointBalance?.let { pointBalance ->
                                    MoneyChargeInformationArgs.PointArgs(
                                        balance = pointBalance.balance,
                                    )
                                },
                                pointTotal = majica.pointTotal,
                                next = majica.next?.let { next ->
                                    MoneyChargeInformationArgs.NextArgs(
                                        rank = next.rank,
                                        need = next.need,
                                        progressRate = next.progressRate,
                                        currentRank = next.currentRank,
                                    )
                                },
                            )
                        },
                        moneyCharge = result.content.moneyCharge?.let { moneyCharge ->
                            MoneyChargeInformationArgs.MoneyChargeArgs(
                                simple = moneyCharge.simple?.let { simple ->
                                    MoneyChargeInformationArgs.SimpleArgs(
                                        status = simple.status,
                                        url = simple.url,
                                        tutorialUrl = simple.tutorialUrl,
                                        title = simple.title,
                                        description = simple.description,
                                        amountList = simple.amountList?.let { amountList ->
                                            MoneyChargeInformationArgs.AmountListArgs(
                                                idx1 = amountList.idx1,
                                                idx2 = amountList.idx2,
                                                idx3 = amountList.idx3,
                                                idx4 = amountList.idx4,
                                                other = amountList.other,
                                                othersOverMoney = amountList.othersOverMoney,
                                                overChargeMsg = amountList.overChargeMsg,
                                                overMoney = amountList.overMoney,
                                                url = amountList.url,
                                                chargeText = amountList.chargeText,
                                            )
                                        },
                                        useDescription = simple.useDescription?.let { useDescription ->
                                            MoneyChargeInformationArgs.UseDescriptionArgs(
                                                title = useDescription.title,
                                                description = useDescription.description,
                                                button = useDescription.button?.map { button ->
                                                    MoneyChargeInformationArgs.ButtonArgs(
                                                        description = button.description,
                                                        url = button.url,
                                                    )
                                                },
                                                imageUrl = useDescription.imageUrl,
                                                linkUrl = useDescription.linkUrl,
                                                needSettingExplanationUrl = useDescription.needSettingExplanationUrl,
                                            )
                                        },
                                        tutorialPaths = simple.tutorialPaths,
                                        authentication = simple.authentication?.let { authentication ->
                                            MoneyChargeInformationArgs.AuthenticationArgs(
                                                touchId = authentication.touchId.toString(),
                                                faceId = authentication.faceId.toString(),
                                            )
                                        },
                                        tooltip = simple.tooltip?.let { tooltip ->
                                            MoneyChargeInformationArgs.TooltipArgs(
                                                imagePath = tooltip.imagePath?.let { imagePath ->
                                                    MoneyChargeInformationArgs.ImagePathArgs(
                                                        red = imagePath.red,
                                                        blue = imagePath.blue,
                                                        pink = imagePath.pink,
                                                    )
                                                },
                                                animation = tooltip.animation?.let { animation ->
                                                    MoneyChargeInformationArgs.AnimationArgs(
                                                        delayTime = animation.delayTime,
                                                        showTime = animation.showTime,
                                                    )
                                                },
                                            )
                                        },
                                        banner = simple.banner?.map { banner ->
                                            MoneyChargeInformationArgs.BannerArgs(
                                                index = banner.index,
                                                imageUrl = banner.imageUrl,
                                                pathOrLink = banner.pathOrLink,
                                                analyticsTag = banner.analyticsTag,
                                            )
                                        },
                                        types = simple.types?.let { type ->
                                            MoneyChargeInformationArgs.TypeArgs(
                                                title = type.title,
                                                selections = type.selections?.map { selection ->
                                                    MoneyChargeInformationArgs.SelectionArgs(
                                                        index = selection?.index,
                                                        code = selection?.code,
                                                        label = selection?.label,
                                                        title = selection?.title,
                                                        sImageUrl = selection?.sImageUrl,
                                                        mImageUrl = selection?.mImageUrl,
                                                        pathOrLink = selection?.pathOrLink,
                                                        status = selection?.status,
                                                        button = selection?.button?.let { buttonType ->
                                                            MoneyChargeInformationArgs.ButtonTypeArgs(
                                                                title = buttonType.title,
                                                                pathOrLink = buttonType.pathOrLink,
                                                            )
                                                        },
                                                    )
                                                },
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                )
            )

        }

        is Result2.Error -> {
            // An error ends loading the same way as content, so whichever way the fetch ends, the
            // flag is lowered before the result goes out.
            _uiState.update { state ->
                state.copy(isLoading = false)
            }
            // The error from the Result2 is handed on inside Failure with no mapping, so the
            // receiver gets whatever collectChargeInfo took from the repository's Err.
            _resultChannel.send(MoneyChargeResult.Failure(result.error))
        }

        // Loading is matched by equality rather than by type, and this branch sends nothing on the
        // channel; the receiver hears about the fetch only once it ends.
        Result2.Loading -> {
            // This true value is what the later Content or Error branch clears. If a Loading value
            // arrived with no result after it, the flag would stay true.
            _uiState.update { state ->
                state.copy(isLoading = true)
            }

        }

    }
}
