/*
 * Converts the home screen data received from the server into domain objects, and moves some of
 * that data between domain objects and local storage entities.
 * HomeInformationDTO.toHomeInformation handles a whole response by calling one converter per
 * section, and those call further converters for their nested parts, so the chain of calls follows
 * the nesting of the response. Authentication, pass and menu data also have converters to and from
 * entities so they can be saved and read back, NMark data can be turned into an entity, and price
 * scan data can be turned back into its DTO; the other sections only go from server form to domain
 * form. Each converter builds a new object from the fields of its receiver, maps lists element by
 * element, and mostly leaves a missing part null. No state is shared between the functions, so
 * they can be called in any order.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.AuthenticationEntity
import me.prilarel.data.local.entity.CardPassEntity
import me.prilarel.data.local.entity.CouponLinkEntity
import me.prilarel.data.local.entity.FaceIdEntity
import me.prilarel.data.local.entity.HomeIconPathEntity
import me.prilarel.data.local.entity.HomeLowerEntity
import me.prilarel.data.local.entity.HomeMenuEntity
import me.prilarel.data.local.entity.HomeSubCategoryEntity
import me.prilarel.data.local.entity.HomeUpperEntity
import me.prilarel.data.local.entity.NmarksEntity
import me.prilarel.data.local.entity.PassEntity
import me.prilarel.data.local.entity.QrEntity
import me.prilarel.data.local.entity.TouchIdEntity
import me.prilarel.data.remote.bean.AggregateDTO
import me.prilarel.data.remote.bean.AmountListDTO
import me.prilarel.data.remote.bean.AnimationDTO
import me.prilarel.data.remote.bean.AuthenticationDTO
import me.prilarel.data.remote.bean.BannerInformationDTO
import me.prilarel.data.remote.bean.BarImageDTO
import me.prilarel.data.remote.bean.ButtonDTO
import me.prilarel.data.remote.bean.ButtonVisitorMemberDTO
import me.prilarel.data.remote.bean.CardDTO
import me.prilarel.data.remote.bean.CardLessDTO
import me.prilarel.data.remote.bean.CardMajica1DTO
import me.prilarel.data.remote.bean.CardPassDTO
import me.prilarel.data.remote.bean.ConnectDTO
import me.prilarel.data.remote.bean.CooperationPopupDTO
import me.prilarel.data.remote.bean.CouponLinkDTO
import me.prilarel.data.remote.bean.ExpirePointDTO
import me.prilarel.data.remote.bean.ExpirePointToolTipDTO
import me.prilarel.data.remote.bean.FaceIdDTO
import me.prilarel.data.remote.bean.FlyerDTO
import me.prilarel.data.remote.bean.GoodValueHomeResultDTO
import me.prilarel.data.remote.bean.HomeBannerDTO
import me.prilarel.data.remote.bean.HomeInformationDTO
import me.prilarel.data.remote.bean.HomeNoticeDTO
import me.prilarel.data.remote.bean.HomeResultPopupDTO
import me.prilarel.data.remote.bean.IconPathDTO
import me.prilarel.data.remote.bean.ImagePathDTO
import me.prilarel.data.remote.bean.ImageVisitorMemberDTO
import me.prilarel.data.remote.bean.IntroDTO
import me.prilarel.data.remote.bean.LowerDTO
import me.prilarel.data.remote.bean.Majica1DTO
import me.prilarel.data.remote.bean.MajicaAppDTO
import me.prilarel.data.remote.bean.MajicaHomeResultDTO
import me.prilarel.data.remote.bean.MajitanDTO
import me.prilarel.data.remote.bean.MenuDTO
import me.prilarel.data.remote.bean.MoneyChargeDTO
import me.prilarel.data.remote.bean.MoneyDTO
import me.prilarel.data.remote.bean.NMarkDTO
import me.prilarel.data.remote.bean.NextDTO
import me.prilarel.data.remote.bean.NextRankDTO
import me.prilarel.data.remote.bean.ParkingInformationDTO
import me.prilarel.data.remote.bean.PassDTO
import me.prilarel.data.remote.bean.PointDTO
import me.prilarel.data.remote.bean.PopupDataDTO
import me.prilarel.data.remote.bean.PriceScanDTO
import me.prilarel.data.remote.bean.ProfileDTO
import me.prilarel.data.remote.bean.QrDTO
import me.prilarel.data.remote.bean.SimpleDTO
import me.prilarel.data.remote.bean.SubCategoryDTO
import me.prilarel.data.remote.bean.TooltipDTO
import me.prilarel.data.remote.bean.TouchIdDTO
import me.prilarel.data.remote.bean.UnavailableHomeResultDTO
import me.prilarel.data.remote.bean.UpperDTO
import me.prilarel.data.remote.bean.UseDescriptionDTO
import me.prilarel.data.remote.bean.UseServiceInfoListDTO
import me.prilarel.data.remote.bean.Visitor2MemberDTO
import me.prilarel.data.remote.bean.VisitorMemberDTO
import me.prilarel.domain.pojo.Aggregate
import me.prilarel.domain.pojo.AmountList
import me.prilarel.domain.pojo.Animation
import me.prilarel.domain.pojo.Authentication
import me.prilarel.domain.pojo.BannerInformation
import me.prilarel.domain.pojo.BarImage
import me.prilarel.domain.pojo.Button
import me.prilarel.domain.pojo.ButtonVisitorMember
import me.prilarel.domain.pojo.Card
import me.prilarel.domain.pojo.CardLess
import me.prilarel.domain.pojo.CardMajica1
import me.prilarel.domain.pojo.CardPass
import me.prilarel.domain.pojo.Connect
import me.prilarel.domain.pojo.CooperationPopup
import me.prilarel.domain.pojo.CouponLink
import me.prilarel.domain.pojo.ExpirePoint
import me.prilarel.domain.pojo.ExpirePointToolTip
import me.prilarel.domain.pojo.FaceId
import me.prilarel.domain.pojo.Flyer
import me.prilarel.domain.pojo.GoodValueHomeResult
import me.prilarel.domain.pojo.HomeBanner
import me.prilarel.domain.pojo.HomeInformation
import me.prilarel.domain.pojo.HomeNotice
import me.prilarel.domain.pojo.HomeResultPopup
import me.prilarel.domain.pojo.IconPath
import me.prilarel.domain.pojo.ImagePath
import me.prilarel.domain.pojo.ImageVisitorMember
import me.prilarel.domain.pojo.Intro
import me.prilarel.domain.pojo.Majica1
import me.prilarel.domain.pojo.MajicaApp
import me.prilarel.domain.pojo.MajicaHomeResult
import me.prilarel.domain.pojo.Majitan
import me.prilarel.domain.pojo.MenuCategory
import me.prilarel.domain.pojo.MenuData
import me.prilarel.domain.pojo.MenuItem
import me.prilarel.domain.pojo.Money
import me.prilarel.domain.pojo.MoneyCharge
import me.prilarel.domain.pojo.NMark
import me.prilarel.domain.pojo.Next
import me.prilarel.domain.pojo.NextRank
import me.prilarel.domain.pojo.ParkingInformation
import me.prilarel.domain.pojo.Pass
import me.prilarel.domain.pojo.Point
import me.prilarel.domain.pojo.PopupData
import me.prilarel.domain.pojo.PriceScan
import me.prilarel.domain.pojo.ProfileHomeResult
import me.prilarel.domain.pojo.Qr
import me.prilarel.domain.pojo.Simple
import me.prilarel.domain.pojo.Tooltip
import me.prilarel.domain.pojo.TouchId
import me.prilarel.domain.pojo.UnavailableHomeResult
import me.prilarel.domain.pojo.UseDescription
import me.prilarel.domain.pojo.UseServiceInfoList
import me.prilarel.domain.pojo.Visitor2Member
import me.prilarel.domain.pojo.VisitorMember

/**
 * Each nested part is converted only when present.
 */
internal fun SimpleDTO.toSimple(): Simple {
    // tutorialPaths and the plain text fields are handed over as they are. Only amountList,
    // authentication, tooltip and useDescription go through their own converters.
    return Simple(
        amountList = this.amountList?.toAmountList(),
        authentication = this.authentication?.toAuthentication(),
        description = this.description,
        status = this.status,
        title = this.title,
        tooltip = this.tooltip?.toTooltip(),
        tutorialPaths = this.tutorialPaths,
        tutorialUrl = this.tutorialUrl,
        url = this.url,
        useDescription = this.useDescription?.toUseDescription()
    )
}

/**
 * button is mapped element by element. description has its null entries dropped by filterNotNull,
 * so ["a", null, "b"] becomes ["a", "b"]. A null list in either field stays null and does not
 * become empty.
 */
internal fun UseDescriptionDTO.toUseDescription(): UseDescription {
    return UseDescription(
        button = this.button?.map { it.toButton() },
        description = this.description?.filterNotNull(),
        imageUrl = this.imageUrl,
        linkUrl = this.linkUrl,
        title = this.title
    )
}

/**
 * Flat copy of the three button texts. toUseDescription calls it once for each element.
 */
internal fun ButtonDTO.toButton(): Button {
    return Button(
        caption = this.caption,
        description = this.description,
        url = this.url
    )
}

/**
 * animation and imagePath are converted only when present. pathOrLink is passed through unchanged.
 */
internal fun TooltipDTO.toTooltip(): Tooltip {
    return Tooltip(
        animation = this.animation?.toAnimation(),
        imagePath = this.imagePath?.toImagePath(),
        pathOrLink = this.pathOrLink,
    )
}

/**
 * Copies the blue, pink and red values under the same names, with no default filled in for a
 * missing one.
 */
internal fun ImagePathDTO.toImagePath(): ImagePath {
    return ImagePath(
        blue = this.blue,
        pink = this.pink,
        red = this.red,
    )
}

/**
 * delayTime and showTime are carried over unchanged. No unit conversion is done, so both keep
 * whatever unit the DTO holds.
 */
internal fun AnimationDTO.toAnimation(): Animation {
    return Animation(
        delayTime = this.delayTime,
        showTime = this.showTime,
    )
}

/**
 * faceId and touchId are optional and converted independently. A response that has only touchId
 * gives an Authentication whose faceId is null.
 */
internal fun AuthenticationDTO.toAuthentication(): Authentication {
    return Authentication(
        faceId = this.faceId?.toFaceId(),
        touchId = this.touchId?.toTouchId(),
    )
}

/**
 * Reads stored authentication texts back through the private entity converters below. It mirrors
 * toAuthenticationEntity, so saving and reading back keeps both titles and both descriptions.
 */
internal fun AuthenticationEntity.toAuthentication(): Authentication {
    return Authentication(
        faceId = this.faceId?.toFaceId(),
        touchId = this.touchId?.toTouchId(),
    )
}

/**
 * Storage direction of the pair above. Any field added to FaceId or TouchId must be added to both
 * private converters, or it will be lost on save.
 */
internal fun Authentication.toAuthenticationEntity(): AuthenticationEntity {
    return AuthenticationEntity(
        faceId = this.faceId?.toFaceIdEntity(),
        touchId = this.touchId?.toTouchIdEntity(),
    )
}

/**
 * Copies title and description. The entity counterparts below are private and reached only through
 * the authentication converters.
 */
internal fun FaceIdDTO.toFaceId(): FaceId {
    return FaceId(
        description = this.description,
        title = this.title,
    )
}

/**
 * Reached only through AuthenticationEntity.toAuthentication.
 */
private fun FaceIdEntity.toFaceId(): FaceId {
    return FaceId(
        description = this.description,
        title = this.title,
    )
}

/**
 * Reached only through Authentication.toAuthenticationEntity.
 */
private fun FaceId.toFaceIdEntity(): FaceIdEntity {
    return FaceIdEntity(
        description = this.description,
        title = this.title,
    )
}

/**
 * Same two fields as FaceId, taken from the server form.
 */
internal fun TouchIdDTO.toTouchId(): TouchId {
    return TouchId(
        description = this.description,
        title = this.title,
    )
}

/**
 * Reached only through AuthenticationEntity.toAuthentication.
 */
private fun TouchIdEntity.toTouchId(): TouchId {
    return TouchId(
        description = this.description,
        title = this.title,
    )
}

/**
 * Reached only through Authentication.toAuthenticationEntity.
 */
private fun TouchId.toTouchIdEntity(): TouchIdEntity {
    return TouchIdEntity(
        description = this.description,
        title = this.title,
    )
}

/**
 * idx1 to idx4, other, overChargeMsg, url and othersOverMoney are copied under the same names. The
 * idx values are not checked or reordered.
 */
internal fun AmountListDTO.toAmountList(): AmountList {
    return AmountList(
        idx1 = this.idx1,
        idx2 = this.idx2,
        idx3 = this.idx3,
        idx4 = this.idx4,
        other = this.other,
        overChargeMsg = this.overChargeMsg,
        url = this.url,
        othersOverMoney = this.othersOverMoney
    )
}

/**
 * Used only by PriceScan.toPriceScanDTO, to turn a domain intro back into its server form.
 */
private fun Intro.toIntroDTO(): IntroDTO {
    return IntroDTO(
        imageUrl = this.imageUrl
    )
}

/**
 * Server-to-domain counterpart of toIntroDTO.
 */
internal fun IntroDTO.toIntro(): Intro {
    return Intro(
        imageUrl = this.imageUrl
    )
}

/**
 * Reverse of toPriceScan. Together the two functions keep description, noticeImage and
 * intro.imageUrl unchanged across a round trip.
 */
internal fun PriceScan.toPriceScanDTO(): PriceScanDTO {
    return PriceScanDTO(
        description = this.description,
        intro = this.intro?.toIntroDTO(),
        noticeImage = this.noticeImage
    )
}

/**
 * intro is converted only when present. The other two fields pass through.
 */
internal fun PriceScanDTO.toPriceScan(): PriceScan {
    return PriceScan(
        description = this.description,
        intro = this.intro?.toIntro(),
        noticeImage = this.noticeImage
    )
}

/**
 * Used only by Pass.toPassEntity.
 */
private fun CouponLink.toCouponLinkEntity(): CouponLinkEntity {
    return CouponLinkEntity(
        imageUrl = this.imageUrl,
        title = this.title,
        url = this.url,
    )
}

/**
 * Used only by PassEntity.toPass.
 */
private fun CouponLinkEntity.toCouponLink(): CouponLink {
    return CouponLink(
        imageUrl = this.imageUrl,
        title = this.title,
        url = this.url,
    )
}

/**
 * Copies the same three fields as the entity path, so a coupon link read from storage matches one
 * read from the server.
 */
internal fun CouponLinkDTO.toCouponLink(): CouponLink {
    return CouponLink(
        imageUrl = this.imageUrl,
        title = this.title,
        url = this.url,
    )
}

/**
 * data, description and title move unchanged between all three forms of the QR block. The private
 * pair below serves only the pass converters.
 */
internal fun QrDTO.toQr(): Qr {
    return Qr(
        data = this.data,
        description = this.description,
        title = this.title
    )
}

/**
 * Used only by Pass.toPassEntity.
 */
private fun Qr.toQrEntity(): QrEntity {
    return QrEntity(
        data = this.data,
        description = this.description,
        title = this.title
    )
}

/**
 * Used only by PassEntity.toPass.
 */
private fun QrEntity.toQr(): Qr {
    return Qr(
        data = this.data,
        description = this.description,
        title = this.title
    )
}

/**
 * Of the three CardPass converters, this is the only one that copies expansion.
 */
internal fun CardPassDTO.toCardPass(): CardPass {
    return CardPass(
        currentDateTime = this.currentDateTime,
        description = this.description,
        expansion = this.expansion,
        homeHorizontalImage2xUrl = this.homeHorizontalImage2xUrl,
        homeHorizontalImageUrl = this.homeHorizontalImageUrl,
        passFontColor = this.passFontColor,
        title = this.title,
        verticalImage2xUrl = this.verticalImage2xUrl,
        verticalImageUrl = this.verticalImageUrl,
        horizontalImage2xUrl = this.horizontalImage2xUrl,
        horizontalImageUrl = this.horizontalImageUrl
    )
}

/**
 * Writes every CardPass field except expansion. A pass whose expansion was set by the server is
 * stored without it, and CardPassEntity.toCardPass then leaves expansion at its default.
 */
private fun CardPass.toCardPassEntity(): CardPassEntity {
    return CardPassEntity(
        currentDateTime = this.currentDateTime,
        description = this.description,
        homeHorizontalImage2xUrl = this.homeHorizontalImage2xUrl,
        homeHorizontalImageUrl = this.homeHorizontalImageUrl,
        passFontColor = this.passFontColor,
        title = this.title,
        verticalImage2xUrl = this.verticalImage2xUrl,
        verticalImageUrl = this.verticalImageUrl,
        horizontalImage2xUrl = this.horizontalImage2xUrl,
        horizontalImageUrl = this.horizontalImageUrl
    )
}

// The entity stores no expansion, so it is left at its default.
private fun CardPassEntity.toCardPass(): CardPass {
    // The field list matches toCardPassEntity, so all ten stored fields come back unchanged.
    return CardPass(
        currentDateTime = this.currentDateTime,
        description = this.description,
        homeHorizontalImage2xUrl = this.homeHorizontalImage2xUrl,
        homeHorizontalImageUrl = this.homeHorizontalImageUrl,
        passFontColor = this.passFontColor,
        title = this.title,
        verticalImage2xUrl = this.verticalImage2xUrl,
        verticalImageUrl = this.verticalImageUrl,
        horizontalImage2xUrl = this.horizontalImage2xUrl,
        horizontalImageUrl = this.horizontalImageUrl
    )
}

/**
 * Private, and used only by toHomeInformation for the flyer section. It copies updateFlg and
 * imageUrl.
 */
private fun FlyerDTO.toFlyer(): Flyer {
    return Flyer(
        updateFlg = this.updateFlg,
        imageUrl = this.imageUrl
    )
}

/**
 * Each section is converted only when present. A response without pass, for example, gives a
 * HomeInformation whose pass is null. The list sections (connect, nMarks, parking, unavailable,
 * notices and bannerInformationList) are mapped element by element and keep their order, and an
 * empty list stays empty. appTitle, firstName, lastName and status pass through. Adding a section
 * means adding both its converter and its argument here.
 */
internal fun HomeInformationDTO.toHomeInformation(): HomeInformation {
    return HomeInformation(
        appTitle = this.appTitle,
        card = this.card?.toCard(),
        cardLess = this.cardLess?.toCardLess(),
        connect = this.connect?.map { it.toConnect() },
        homeResultPopup = this.homeResultPopup?.toHomeResultPopup(),
        cooperationPopup = this.cooperationPopup?.toCooperationPopup(),
        firstName = this.firstName,
        goodValue = this.goodValue?.toGoodValueHomeResult(),
        lastName = this.lastName,
        majica = this.majica?.toMajicaHomeResult(),
        majica1 = this.majica1?.toMajica1(),
        majitan = this.majitan?.toMajitan(),
        menu = this.menu?.toMenu(),
        moneyCharge = this.moneyCharge?.toMoneyCharge(),
        nMarks = this.nMarks?.map { it.toNMark() },
        parking = this.parking?.map { it.toParkingInformation() },
        pass = this.pass?.toPass(),
        priceScan = this.priceScan?.toPriceScan(),
        profile = this.profile?.toProfile(),
        status = this.status,
        unavailable = this.unavailable?.map { it.toUnavailableHomeResult() },
        visitorMember = this.visitorMember?.toVisitorMember(),
        visitor2Member = this.visitor2Member?.toVisitor2Member(),
        banner = this.banner?.toHomeBanner(),
        notices = this.notices?.map { it.toNotice() },
        bannerInformationList = this.bannerInformationList?.map { it.toBannerInformation() },
        appsFlyer = this.appsFlyer?.toPojo(),
        flyer = this.flyer?.toFlyer()
    )
}

/**
 * The arguments are positional, so they must stay in the order of BannerInformation's constructor:
 * tag, title, pathOrLink, imageUrl. If two parameters of the same type were swapped there, this
 * would still compile but the values would be mixed up.
 */
internal fun BannerInformationDTO.toBannerInformation(): BannerInformation {
    return BannerInformation(
        this.tag,
        this.title,
        this.pathOrLink,
        this.imageUrl
    )
}

/**
 * The ten arguments are also positional, in ProfileHomeResult's constructor order. Only
 * useServiceInfoList is converted. The rest, including contact_lens_member and used_store, pass
 * through under their server names.
 */
internal fun ProfileDTO.toProfile(): ProfileHomeResult {
    return ProfileHomeResult(
        this.age,
        this.birthday,
        this.hashId,
        this.prefName,
        this.sex,
        this.useServiceInfoList?.toUseServiceInfoList(),
        this.zipCode,
        this.sns,
        this.contact_lens_member,
        this.used_store
    )
}

/**
 * Maps one notice and is called for each element of the notices list. date is passed as received,
 * with no parsing.
 */
internal fun HomeNoticeDTO.toNotice(): HomeNotice {
    return HomeNotice(
        date = this.date,
        pathOrLink = this.pathOrLink,
        title = this.title
    )
}

/**
 * Copies displayFlg, type, url and imageUrl. Nothing here decides whether the banner is shown.
 */
internal fun HomeBannerDTO.toHomeBanner(): HomeBanner {
    return HomeBanner(
        displayFlg = this.displayFlg,
        type = this.type,
        url = this.url,
        imageUrl = this.imageUrl
    )
}

/**
 * Wraps the optional simple block. A missing simple gives a MoneyCharge whose simple is null.
 */
internal fun MoneyChargeDTO.toMoneyCharge(): MoneyCharge {
    return MoneyCharge(
        simple = this.simple?.toSimple()
    )
}

/**
 * Lower entries become MenuCategory through toLower, and upper entries become MenuItem through
 * toUpper, which sets isCached to false.
 */
internal fun MenuDTO.toMenu(): MenuData {
    return MenuData(
        lowerList = this.lowerList?.map { it.toLower() },
        upperList = this.upperList?.map { it.toUpper() },
    )
}

/**
 * Goes straight from server form to storage form without building MenuData. Unlike toLower, a null
 * subCategories stays null on this path instead of becoming an empty list.
 */
internal fun MenuDTO.toEntity(): HomeMenuEntity {
    return HomeMenuEntity(
        lowerList = this.lowerList?.map { it.toEntity() },
        upperList = this.upperList?.map { it.toEntity() }
    )
}

/**
 * catergoryName is read under that spelling. The constructor arguments are positional, in the
 * order category name, index, sub-categories.
 */
internal fun LowerDTO.toEntity(): HomeLowerEntity {
    return HomeLowerEntity(this.catergoryName, this.index, this.subCategories?.map { it.toEntity() })
}

/**
 * Positional order: index, menuId, menuName, notesCheck, pathOrLink. This is the same order
 * MenuItem.toHomeSubCategory uses.
 */
internal fun SubCategoryDTO.toEntity(): HomeSubCategoryEntity {
    return HomeSubCategoryEntity(this.index, this.menuId, this.menuName, this.notesCheck, this.pathOrLink)
}

/**
 * iconPath is converted and passed first, matching HomeUpperEntity's positional order: iconPath,
 * index, menuId, menuName, notesCheck, pathOrLink.
 */
internal fun UpperDTO.toEntity(): HomeUpperEntity {
    return HomeUpperEntity(this.iconPath?.toEntity(), this.index, this.menuId, this.menuName, this.notesCheck, this.pathOrLink)
}

/**
 * Positional order: blue, pink, red.
 */
internal fun IconPathDTO.toEntity(): HomeIconPathEntity {
    return HomeIconPathEntity(this.blue, this.pink, this.red)
}

/**
 * Stores the label, type and value of one NMark. The domain NMark is built separately by toNMark,
 * and nothing here reads an NmarksEntity back.
 */
internal fun NMarkDTO.toEntity(): NmarksEntity {
    return NmarksEntity(this.label, this.type, this.value)
}

/**
 * Both lists go through private functions named toHomeUpperEntity. Overload resolution picks the
 * MenuCategory version for lowerList, which gives HomeLowerEntity, and the MenuItem version for
 * upperList. A null list stays null.
 */
internal fun MenuData.toHomeMenuEntity(): HomeMenuEntity {
    return HomeMenuEntity(
        lowerList = lowerList?.map { it.toHomeUpperEntity() },
        upperList = upperList?.map { it.toHomeUpperEntity() }
    )
}

/**
 * Upper items come back with isCached set to true. An item converted from the server (isCached
 * false), then saved and read back, therefore reads as true. A null list in the entity stays null.
 */
internal fun HomeMenuEntity.toMenu(): MenuData {
    return MenuData(
        lowerList = lowerList?.map { it.toMenuCategory() },
        upperList = upperList?.map { it.toMenuItem() }
    )
}

/**
 * A null stored sub-category list becomes an empty list, as in LowerDTO.toLower, so both of these
 * paths give MenuCategory a list.
 */
private fun HomeLowerEntity.toMenuCategory(): MenuCategory {
    return MenuCategory(this.categoryName, this.index, this.subCategory?.map { it.toSubCategory() }.orEmpty())
}

/**
 * Only the index, id, name, notes flag and path come from the entity. isCached keeps MenuItem's
 * default, and isSubCategory = true is set as in SubCategoryDTO.toSubCategory.
 */
private fun HomeSubCategoryEntity.toSubCategory(): MenuItem {
    return MenuItem(index = this.index, menuId = this.menuId, menuName = this.menuName, notesCheck = this.notesCheck, pathOrLink = this.pathOrLink, isSubCategory = true)
}

private fun HomeUpperEntity.toMenuItem(): MenuItem {
    // The arguments are positional in MenuItem's constructor order, and isCached = true is named.
    // isSubCategory is not set here, so it keeps MenuItem's default.
    return MenuItem(this.iconPath?.toIconPath(), this.index, this.menuId, this.menuName, this.notesCheck, this.pathOrLink, isCached = true)
}

/**
 * Only the sub-category fields are kept. iconPath, isCached and isSubCategory are not stored;
 * iconPath and isCached come back as defaults on read, and isSubCategory comes back true.
 */
private fun MenuItem.toHomeSubCategory(): HomeSubCategoryEntity {
    return HomeSubCategoryEntity(this.index, this.menuId, this.menuName, this.notesCheck, this.pathOrLink)
}

private fun MenuCategory.toHomeUpperEntity(): HomeLowerEntity {
    // subCategories is mapped without a null check, so the resulting HomeLowerEntity always gets a
    // list, possibly an empty one. An empty domain list is stored as empty, not null.
    return HomeLowerEntity(this.categoryName, this.index, this.subCategories.map { it.toHomeSubCategory() })
}

private fun MenuItem.toHomeUpperEntity(): HomeUpperEntity {
    // Stores an upper item without isCached or isSubCategory. toMenuItem sets isCached to true on
    // the way back, whatever value it had before saving.
    return HomeUpperEntity(this.iconPath?.toHomeIconPathEntity(), this.index, this.menuId, this.menuName, this.notesCheck, this.pathOrLink)
}

private fun IconPath.toHomeIconPathEntity(): HomeIconPathEntity {
    // Positional blue, pink, red, matching HomeIconPathEntity.
    return HomeIconPathEntity(blue, pink, red)
}

private fun HomeIconPathEntity.toIconPath(): IconPath {
    // The reverse of toHomeIconPathEntity, in the same order.
    return IconPath(blue, pink, red)
}

/**
 * Named arguments map the DTO's catergoryName to categoryName. A null subCategories becomes an
 * empty list, so a server category without children has an empty list rather than a null one.
 */
internal fun LowerDTO.toLower(): MenuCategory {
    return MenuCategory(
        categoryName = this.catergoryName,
        index = this.index,
        subCategories = this.subCategories?.map { it.toSubCategory() }.orEmpty()
    )
}

/**
 * isSubCategory = true is set here, as on the stored path; iconPath and isCached are left at
 * MenuItem's defaults.
 */
internal fun SubCategoryDTO.toSubCategory(): MenuItem {
    return MenuItem(
        index = this.index,
        menuId = this.menuId,
        menuName = this.menuName,
        notesCheck = this.notesCheck,
        pathOrLink = this.pathOrLink,
        isSubCategory = true
    )
}

/**
 * isCached = false marks items built from the server, as opposed to those read from storage by
 * toMenuItem, which get true. isSubCategory keeps MenuItem's default.
 */
internal fun UpperDTO.toUpper(): MenuItem {
    return MenuItem(
        index = this.index,
        iconPath = this.iconPath?.toIconPath(),
        menuId = this.menuId,
        menuName = this.menuName,
        notesCheck = this.notesCheck,
        pathOrLink = this.pathOrLink,
        isCached = false
    )
}

/**
 * Same colour fields as IconPathDTO.toEntity, but produces the domain IconPath that MenuItem
 * holds.
 */
internal fun IconPathDTO.toIconPath(): IconPath {
    return IconPath(
        blue = this.blue,
        pink = this.pink,
        red = this.red,
    )
}

/**
 * Copies eleven parking fields as sent. Nothing here chooses between useLocalImage and
 * parkingImagePath, or between iconPathM and iconPathH.
 */
internal fun ParkingInformationDTO.toParkingInformation(): ParkingInformation {
    return ParkingInformation(
        parkInfo = this.parkInfo,
        gateInTime = this.gateInTime,
        parkId = this.parkId,
        parkingFeeInfo = this.parkingFeeInfo,
        parkingServiceInfo = this.parkingServiceInfo,
        parkingImagePath = this.parkingImagePath,
        storeName = this.storeName,
        businessCategory = this.businessCategory,
        useLocalImage = this.useLocalImage,
        iconPathM = this.iconPathM,
        iconPathH = this.iconPathH
    )
}

/**
 * Only nextRank is nested here. money and point are kept as the DTO holds them, whereas Majica1
 * gives both their own converters.
 */
internal fun MajicaHomeResultDTO.toMajicaHomeResult(): MajicaHomeResult {
    return MajicaHomeResult(
        currentRank = this.currentRank,
        displayChargeFlg = this.displayChargeFlg,
        money = this.money,
        nextRank = this.nextRank?.toNextRank(),
        point = this.point
    )
}

/**
 * need, progressRate and rank pass through. progressRate is not scaled or clamped here.
 */
internal fun NextRankDTO.toNextRank(): NextRank {
    return NextRank(
        need = this.need,
        progressRate = this.progressRate,
        rank = this.rank
    )
}

/**
 * Copies the popup's code, title and message unchanged.
 */
internal fun HomeResultPopupDTO.toHomeResultPopup(): HomeResultPopup {
    return HomeResultPopup(
        code = this.code,
        title = this.title,
        message = this.message
    )
}

/**
 * Only majicaApp is converted. It stays null when absent.
 */
internal fun UseServiceInfoListDTO.toUseServiceInfoList(): UseServiceInfoList {
    return UseServiceInfoList(
        majicaApp = this.majicaApp?.toMajicaApp()
    )
}

/**
 * registeredAt and deletedAt are passed as received, with no date parsing or checks on their
 * order.
 */
internal fun MajicaAppDTO.toMajicaApp(): MajicaApp {
    return MajicaApp(
        registeredAt = this.registeredAt,
        deletedAt = this.deletedAt,
        serviceCode = this.serviceCode,
        serviceName = this.serviceName
    )
}

/**
 * Called for each element of the connect list, copying four fields.
 */
internal fun ConnectDTO.toConnect(): Connect {
    return Connect(
        description = this.description,
        service = this.service,
        thumbnail = this.thumbnail,
        title = this.title
    )
}

/**
 * Carries only paymentId.
 */
internal fun MajitanDTO.toMajitan(): Majitan {
    return Majitan(
        paymentId = this.paymentId
    )
}

/**
 * Six of the ten fields have their own converters: aggregate, card, money, next, point and
 * expirePoint. currentRank, displayChargeFlg, pointTotal and totalProceeds pass through. Each
 * nested part is null when the DTO lacks it.
 */
internal fun Majica1DTO.toMajica1(): Majica1 {
    return Majica1(
        aggregate = this.aggregate?.toAggregate(),
        card = this.card?.toCardMajica1(),
        currentRank = this.currentRank,
        displayChargeFlg = this.displayChargeFlg,
        money = this.money?.toMoney(),
        next = this.next?.toNext(),
        point = this.point?.toPoint(),
        pointTotal = this.pointTotal,
        expirePoint = this.expirePoint?.toExpirePoint(),
        totalProceeds = this.totalProceeds
    )
}

/**
 * Like NextRank, but it also carries currentRank and nextRank. progressRate is passed through
 * unchanged.
 */
internal fun NextDTO.toNext(): Next {
    return Next(
        currentRank = this.currentRank,
        need = this.need,
        nextRank = this.nextRank,
        progressRate = this.progressRate
    )
}

/**
 * Copies balance, expireDate and expireType. Point below has the same three fields plus notice.
 */
internal fun MoneyDTO.toMoney(): Money {
    return Money(
        balance = this.balance,
        expireDate = this.expireDate,
        expireType = this.expireType
    )
}

/**
 * notice is converted only when present. The other three fields match Money.
 */
internal fun PointDTO.toPoint(): Point {
    return Point(
        balance = this.balance,
        expireDate = this.expireDate,
        expireType = this.expireType,
        notice = this.notice?.toNoticeHomeResult()
    )
}

/**
 * tooltip is the only nested part. latestDate, latestPoint and total are copied as received.
 */
internal fun ExpirePointDTO.toExpirePoint(): ExpirePoint {
    return ExpirePoint(
        latestDate = this.latestDate,
        latestPoint = this.latestPoint,
        total = this.total,
        tooltip = this.tooltip?.toExpirePointToolTip()
    )
}

/**
 * Carries only imageUrl.
 */
internal fun ExpirePointToolTipDTO.toExpirePointToolTip(): ExpirePointToolTip {
    return ExpirePointToolTip(
        imageUrl = this.imageUrl
    )
}

/**
 * Carries only buttonViewFlg.
 */
internal fun CardMajica1DTO.toCardMajica1(): CardMajica1 {
    return CardMajica1(
        buttonViewFlg = this.buttonViewFlg
    )
}

/**
 * Copies startDate and endDate as received. Their order is not checked.
 */
internal fun AggregateDTO.toAggregate(): Aggregate {
    return Aggregate(
        startDate = this.startDate,
        endDate = this.endDate
    )
}

/**
 * Copies the ten text fields of the cooperation popup one to one.
 */
internal fun CooperationPopupDTO.toCooperationPopup(): CooperationPopup {
    return CooperationPopup(
        agreementButtonText = this.agreementButtonText,
        appIconPath = this.appIconPath,
        appName = this.appName,
        cancelButtonText = this.cancelButtonText,
        cooperationTitle = this.cooperationTitle,
        descriptionText = this.descriptionText,
        developerName = this.developerName,
        notesDescriptionText = this.notesDescriptionText,
        notesTitle = this.notesTitle,
        title = this.title
    )
}

/**
 * Carries only isNewFlg.
 */
internal fun GoodValueHomeResultDTO.toGoodValueHomeResult(): GoodValueHomeResult {
    return GoodValueHomeResult(
        isNewFlg = this.isNewFlg
    )
}

/**
 * Carries only authType.
 */
internal fun CardLessDTO.toCardLess(): CardLess {
    return CardLess(
        authType = this.authType
    )
}

/**
 * Copies both image URLs. Nothing here chooses which one is used.
 */
internal fun CardDTO.toCard(): Card {
    return Card(
        imageUrl = this.imageUrl,
        image2xUrl = this.image2xUrl
    )
}

/**
 * cacheExpire is copied as is. card, couponLink and qr are each optional and converted
 * independently.
 */
internal fun PassDTO.toPass(): Pass {
    return Pass(
        cacheExpire = this.cacheExpire,
        card = this.card?.toCardPass(),
        couponLink = this.couponLink?.toCouponLink(),
        qr = this.qr?.toQr()
    )
}

/**
 * Flat copy of the ten popup fields. toHomeInformation does not call it.
 */
internal fun PopupDataDTO.toPopupData(): PopupData {
    return PopupData(
        message = this.message,
        id = this.id,
        title = this.title,
        index = this.index,
        thumbnailUrl = this.thumbnailUrl,
        url = this.url,
        analyticsTag = this.analyticsTag,
        invisibleCondition = this.invisibleCondition,
        frameTitle = this.frameTitle,
        videoUrl = this.videoUrl
    )
}

/**
 * Reads a stored pass. The card comes back without expansion; see toCardPassEntity.
 */
internal fun PassEntity.toPass(): Pass {
    return Pass(
        cacheExpire = this.cacheExpire,
        card = this.card?.toCardPass(),
        couponLink = this.couponLink?.toCouponLink(),
        qr = this.qr?.toQr()
    )
}

/**
 * Saves a pass through the private entity converters. CardPass.expansion is the only field reached
 * here that is not stored.
 */
internal fun Pass.toPassEntity(): PassEntity {
    return PassEntity(
        cacheExpire = this.cacheExpire,
        card = this.card?.toCardPassEntity(),
        couponLink = this.couponLink?.toCouponLinkEntity(),
        qr = this.qr?.toQrEntity()
    )
}

/**
 * Called for each element of the unavailable list, copying behavior and functionId.
 */
internal fun UnavailableHomeResultDTO.toUnavailableHomeResult(): UnavailableHomeResult {
    return UnavailableHomeResult(
        behavior = this.behavior,
        functionId = this.functionId
    )
}

/**
 * Only barImage is nested, and it stays null when absent.
 */
internal fun VisitorMemberDTO.toVisitorMember(): VisitorMember {
    return VisitorMember(
        barImage = this.barImage?.toBarImage()
    )
}

/**
 * Copies the red, blue and pink values by name, so their order here does not matter.
 */
internal fun BarImageDTO.toBarImage(): BarImage {
    return BarImage(
        red = this.red,
        blue = this.blue,
        pink = this.pink
    )
}

/**
 * images and buttons are mapped element by element and stay null when absent. title, description
 * and isCloseButton pass through.
 */
internal fun Visitor2MemberDTO.toVisitor2Member(): Visitor2Member {
    return Visitor2Member(
        title = this.title,
        description = this.description,
        images = this.images?.map { it.toImageVisitorMember() },
        buttons = this.buttons?.map { it.toButtonVisitorMember() },
        isCloseButton = this.isCloseButton
    )
}

/**
 * Copies path and link of one image.
 */
internal fun ImageVisitorMemberDTO.toImageVisitorMember(): ImageVisitorMember {
    return ImageVisitorMember(
        path = this.path,
        link = this.link
    )
}

/**
 * Copies description and linkUrl of one button.
 */
internal fun ButtonVisitorMemberDTO.toButtonVisitorMember(): ButtonVisitorMember {
    return ButtonVisitorMember(
        description = this.description,
        linkUrl = this.linkUrl
    )
}

/**
 * Domain counterpart of NMarkDTO.toEntity, copying the same label, type and value.
 */
internal fun NMarkDTO.toNMark(): NMark {
    return NMark(
        label = this.label,
        type = this.type,
        value = this.value
    )
}
