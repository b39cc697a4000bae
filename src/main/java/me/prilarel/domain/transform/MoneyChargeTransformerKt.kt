/*
 * Converts the remote money-charge response beans into domain objects, with one extension function
 * per bean type. The entry point toMoneyCharge goes down through MoneyChargeData to
 * MoneyChargeDataSimple. That type then branches out to the amount list, usage description,
 * authentication, landing page, charge types and banners. Each nested bean is converted only when
 * present, through a safe call, so a missing object or list stays null instead of failing, while
 * scalar fields are copied in constructor order. The functions keep no state and may be called in
 * any order.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.AuthenticationDataDTO
import me.prilarel.data.remote.bean.AuthenticationDescriptionDTO
import me.prilarel.data.remote.bean.BannerSimpleDTO
import me.prilarel.data.remote.bean.ButtonChargeMethodDTO
import me.prilarel.data.remote.bean.ChargeTypeDTO
import me.prilarel.data.remote.bean.ChargeTypeSelectionDTO
import me.prilarel.data.remote.bean.DescriptionButtonDataDTO
import me.prilarel.data.remote.bean.LandingPageChargeDTO
import me.prilarel.data.remote.bean.MoneyAmountListDTO
import me.prilarel.data.remote.bean.MoneyChargeDataDTO
import me.prilarel.data.remote.bean.MoneyChargeDataSimpleDTO
import me.prilarel.data.remote.bean.MoneyChargeResponseDTO
import me.prilarel.data.remote.bean.UseDescriptionDataDTO
import me.prilarel.domain.pojo.AuthenticationData
import me.prilarel.domain.pojo.AuthenticationDescription
import me.prilarel.domain.pojo.BannerSimple
import me.prilarel.domain.pojo.ButtonChargeMethod
import me.prilarel.domain.pojo.ChargeType
import me.prilarel.domain.pojo.ChargeTypeSelection
import me.prilarel.domain.pojo.DescriptionButtonData
import me.prilarel.domain.pojo.LandingPageCharge
import me.prilarel.domain.pojo.MoneyAmountList
import me.prilarel.domain.pojo.MoneyChargeData
import me.prilarel.domain.pojo.MoneyChargeDataSimple
import me.prilarel.domain.pojo.MoneyChargeResponse
import me.prilarel.domain.pojo.UseDescriptionData

/**
 * A null chargeData or majica gives a null field in the result, not an empty object; the majica
 * part is handed to toMajicaHomeResult.
 */
fun MoneyChargeResponseDTO.toMoneyCharge() =
    MoneyChargeResponse(
        chargeData?.toMoneyChargeData(),
        majica?.toMajicaHomeResult()
    )

fun MoneyChargeDataDTO.toMoneyChargeData() =
    MoneyChargeData(
        simpleData?.toMoneyChargeDataSimple()
    )

/**
 * Arguments are positional, so their order must match the MoneyChargeDataSimple constructor;
 * swapping two fields of the same type, such as url and tutorialUrl, would still compile but mix
 * them up. tutorialPaths passes through unconverted, banners are converted one element at a time
 * in order, and an empty banner list yields an empty list.
 */
fun MoneyChargeDataSimpleDTO.toMoneyChargeDataSimple() =
    MoneyChargeDataSimple(
        status,
        statusMessage,
        url,
        tutorialUrl,
        title,
        description,
        amountList?.toMoneyAmountList(),
        useDescriptionData?.toUserDescriptionData(),
        authentication?.toAuthenticationData(),
        tutorialPaths,
        tooltip?.toTooltip(),
        landingPage?.toLandingPage(),
        types?.map(),
        banner?.map { it.toBannerSimple() }
    )

/**
 * The four preset amounts and the other-amount fields are copied one for one; no value is parsed
 * or checked here.
 */
fun MoneyAmountListDTO.toMoneyAmountList() =
    MoneyAmountList(
        idx1,
        idx2,
        idx3,
        idx4,
        other,
        otherOverMoney,
        overChargeMsg,
        url,
        chargeText
    )

/**
 * The button list is mapped element by element, keeping its order; a null list stays null.
 */
fun UseDescriptionDataDTO.toUserDescriptionData(): UseDescriptionData =
    UseDescriptionData(
        title,
        description,
        imageUrl,
        linkUrl,
        listButtonDataDTO?.map { it.toDescriptionButtonData() }
    )

fun DescriptionButtonDataDTO.toDescriptionButtonData() =
    DescriptionButtonData(
        description,
        linkUrl
    )

fun BannerSimpleDTO.toBannerSimple() =
    BannerSimple(
        index,
        imageUrl,
        pathOrLink,
        analyticsTag
    )

/**
 * The Touch ID and Face ID texts share one converter, and either may be absent without affecting
 * the other.
 */
fun AuthenticationDataDTO.toAuthenticationData(): AuthenticationData =
    AuthenticationData(
        touchId?.toAuthenthicationDescription(),
        faceId?.toAuthenthicationDescription()
    )

fun AuthenticationDescriptionDTO.toAuthenthicationDescription(): AuthenticationDescription =
    AuthenticationDescription(
        title,
        description
    )

fun LandingPageChargeDTO.toLandingPage(): LandingPageCharge =
    LandingPageCharge(
        pathOrLink
    )

/**
 * This function and the two overloads below share the name map, and Kotlin picks among them by
 * receiver type alone.
 */
fun ChargeTypeDTO.map() =
    ChargeType(
        title,
        selections?.map {
            // The outer map is the standard collection map over selections, while it.map() here
            // resolves to the ChargeTypeSelectionDTO extension below, so renaming that extension
            // changes what this call binds to.
            it.map()
        }
    )

/**
 * The optional button is converted by the ButtonChargeMethodDTO overload; all other fields pass
 * through in constructor order.
 */
fun ChargeTypeSelectionDTO.map() =
    ChargeTypeSelection(
        index,
        label,
        title,
        imageUrl,
        pathOrLink,
        status,
        mImageUrl,
        code,
        button?.map(),
        subTitle
    )

fun ButtonChargeMethodDTO.map() =
    ButtonChargeMethod(
        title,
        pathOrLink
    )
