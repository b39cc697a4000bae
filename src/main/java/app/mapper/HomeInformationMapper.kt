/*
 * Maps the home-screen response types into domain models, with toHomeInformation as the top-level
 * entry. It fans out to the banner, notification, EC menu, Appsflyer, receipt and notes converters
 * here, and to the card, profile, event and toMajica1 converters defined elsewhere. Each function
 * builds a new object from a field copy, and no state is kept between calls, so they can run in
 * any order. The rules that differ are how absence is handled: optional sections become null, a
 * few lists become empty, and the result popup fills in defaults.
 */
package app.mapper;

import com.torronor.majica.dataremote.mapper.toCard;
import com.torronor.majica.dataremote.mapper.toEvent;
import com.torronor.majica.dataremote.mapper.toProfile;
import com.torronor.majica.dataremote.response.home.AppsflyerResponse;
import com.torronor.majica.dataremote.response.home.DataResponse;
import com.torronor.majica.dataremote.response.home.ECResponse;
import com.torronor.majica.dataremote.response.home.ElReceiptResponse;
import com.torronor.majica.dataremote.response.home.HomeInformationResponse;
import com.torronor.majica.dataremote.response.home.HomeResultPopupResponse;
import com.torronor.majica.dataremote.response.home.NotesResponse;
import com.torronor.majica.dataremote.response.home.NotificationBannerResponse;
import com.torronor.majica.dataremote.response.home.PaymentBannerDataResponse;
import com.torronor.majica.dataremote.response.home.PaymentBannerResponse;
import com.torronor.majica.dataremote.response.home.SlideBannerDataResponse;
import com.torronor.majica.dataremote.response.home.SlideBannerResponse;
import com.torronor.majica.domain.model.Banner;
import com.torronor.majica.domain.model.BannerData;
import com.torronor.majica.domain.model.Data;
import com.torronor.majica.domain.model.HomeInformation;
import com.torronor.majica.domain2.model.Note;
import com.torronor.majica.domain.model.NotificationBanner;
import com.torronor.majica.domain.model.SlideBanner;
import com.torronor.majica.domain.model.SlideBannerData;
import com.torronor.majica.domain.model.home.EC;
import com.torronor.majica.domain.model.register.Pass;

/**
 * A null slide list turns into an empty list, whereas the payment and notification banners below
 * map their data directly and so need it present.
 */
fun SlideBannerResponse.toSlideBanner(): SlideBanner {
    return SlideBanner(
        data = data?.map { it.toSlideBannerData() } ?: emptyList(),
        onceInHours = onceInHours,
        slideTimeInMSeconds = slideTimeInMSeconds,
        title = title
    )
}

fun SlideBannerDataResponse.toSlideBannerData(): SlideBannerData {
    return SlideBannerData(
        analyticsTag = analyticsTag,
        id = id,
        index = index,
        invisibleCondition = invisibleCondition,
        isMovie = isMovie,
        message = message,
        movielUrl = movielUrl,
        movieThumbnailUrl = movieThumbnailUrl,
        thumbnailUrl = thumbnailUrl,
        title = title,
        url = url
    )
}

/**
 * Each data entry goes through toPaymentBannerData in response order. The special-case banner on
 * the home screen is converted by this function.
 */
fun PaymentBannerResponse.toBanner(): Banner {
    return Banner(
        data = data.map { it.toPaymentBannerData() },
        onceInHours = onceInHours,
        slideTimeInMSeconds = slideTimeInMSeconds,
        title = title
    )
}

/**
 * Pass is built even when the response has no pass; in that case both its card and cacheExpire are
 * null, so the model never holds a null Pass. cacheExpire is parsed from its string form only when
 * present. Every other section is converted only if present and is otherwise null.
 */
fun HomeInformationResponse.toHomeInformation(): HomeInformation {
    return HomeInformation(
        appTitle = appTitle,
        status = status,
        majica1 = majica1?.toMajica1(),
        profile = profile?.toProfile(),
        card = card?.toCard(),
        pass = Pass(
            card = pass?.card?.toCard(),
            cacheExpire = pass?.cacheExpire?.yyyyMMddHHmm_toLocalDateTime()
        ),
        specialcaseBanner = specialcaseBanner?.toBanner(),
        elReceipt = elreceipt?.toElReceipt(),
        notificationBanner = notificationBannerResponse?.toNotificationBanner(),
        ec = ecResponse?.toEC(),
        appsflyer = appsflyer?.toAppsflyer(),
        notes = notes?.toNote()
    )
}

/**
 * A missing event list stays null instead of becoming empty, unlike the slide banner data.
 */
fun AppsflyerResponse.toAppsflyer() : HomeInformation.Appsflyer {
    return HomeInformation.Appsflyer(
        cuid = cuid,
        events = events?.map { it.toEvent() }
    )
}

fun ElReceiptResponse.toElReceipt(): HomeInformation.ElReceipt {
    return HomeInformation.ElReceipt(
        url = url,
        screenName = screenName
    )
}

/**
 * Missing fields get defaults: a null code becomes -1, and a null message or title becomes an
 * empty string, so these three values are never null in the result.
 */
fun HomeResultPopupResponse.toHomeResultPopup() : HomeInformation.HomeResultPopup {
    return HomeInformation.HomeResultPopup(
        code = code ?: -1,
        message = message ?: "",
        title = title ?: ""
    )
}

fun NotificationBannerResponse.toNotificationBanner(): NotificationBanner {
    return NotificationBanner(
        title = title,
        onceInHours = onceInHours,
        slideTimeInMSeconds = slideTimeInMSeconds,
        data = data.map { it.toData() }
    )
}

fun DataResponse.toData(): Data {
    return Data(
        id = id,
        title = title,
        notificationMethod = notificationMethod,
        notificationText1 = notificationText1,
        notificationText2 = notificationText2,
        notificationPath = notificationPath,
        url = url,
        analyticsTag = analyticsTag,
        index = index
    )
}

/**
 * menuList fills menuList. Each list stays null when absent.
 */
private fun ECResponse.toEC(): EC {
    return EC(
        globalMenu = globalMenu?.map { it.toDomainData() },
        menuList = menuList?.map { it.toDomainData() }
    )
}

private fun ECResponse.Menu.toDomainData(): EC.Menu {
    return EC.Menu(
        menuId = menuId,
        menuName = menuName,
        pathOrLink = pathOrLink
    )
}

/**
 * Unlike Menu, a global menu entry also carries cameraConsentOffLink.
 */
private fun ECResponse.GlobalMenu.toDomainData(): EC.GlobalMenu {
    return EC.GlobalMenu(
        cameraConsentOffLink = cameraConsentOffLink,
        menuId = menuId,
        menuName = menuName,
        pathOrLink = pathOrLink
    )
}

/**
 * The response's contents field is renamed to description in the domain Note.
 */
fun NotesResponse.toNote(): Note {
    return Note(
        description = contents,
        title = title
    )
}

/**
 * A field-for-field copy with the same shape as toSlideBannerData, but it produces BannerData, the
 * element type of payment banners.
 */
fun PaymentBannerDataResponse.toPaymentBannerData(): BannerData {
    return BannerData(
        analyticsTag = analyticsTag,
        id = id,
        index = index,
        invisibleCondition = invisibleCondition,
        isMovie = isMovie,
        message = message,
        movielUrl = movielUrl,
        movieThumbnailUrl = movieThumbnailUrl,
        thumbnailUrl = thumbnailUrl,
        title = title,
        url = url
    )
}
