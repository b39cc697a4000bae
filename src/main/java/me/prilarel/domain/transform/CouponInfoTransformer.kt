/*
 * Converts remote coupon DTOs into domain objects. CouponInfoDTO.toCouponInfo is the entry point:
 * it maps each nested list and the coupon block, and the coupon block maps every item entry
 * through toCouponInfoItemData. Item conversion first derives a type from pickCoupon, then a
 * second type from that type and the genres. It then builds a description and two terms-of-use
 * texts from those types and the param fields. The functions keep no shared state; copyDescription
 * rebuilds the description later from an already-converted item.
 */
package me.prilarel.domain.transform

import android.text.TextUtils

import java.util.Locale

import me.prilarel.data.remote.bean.CouponInfoCategoryDTO
import me.prilarel.data.remote.bean.CouponInfoDTO
import me.prilarel.data.remote.bean.CouponInfoGenreDTO
import me.prilarel.data.remote.bean.CouponInfoItemCategoryDTO
import me.prilarel.data.remote.bean.CouponInfoItemDTO
import me.prilarel.data.remote.bean.CouponInfoItemDataDTO
import me.prilarel.data.remote.bean.CouponInfoItemLabelDTO
import me.prilarel.data.remote.bean.CouponInfoItemSubCategoryDTO
import me.prilarel.data.remote.bean.CouponInfoLocationStoreDTO
import me.prilarel.data.remote.bean.CouponInfoPageLinkDTO
import me.prilarel.data.remote.bean.CouponInfoReservedDTO
import me.prilarel.data.remote.bean.CouponInfoStoreDTO
import me.prilarel.data.remote.bean.CouponTarmsItemDTO
import me.prilarel.data.remote.bean.SortCategoryItemDTO
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.CouponInfoCategory
import me.prilarel.domain.pojo.CouponInfoGenre
import me.prilarel.domain.pojo.CouponInfoItem
import me.prilarel.domain.pojo.CouponInfoItemCategory
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoItemLabel
import me.prilarel.domain.pojo.CouponInfoItemSubCategory
import me.prilarel.domain.pojo.CouponInfoLocationStore
import me.prilarel.domain.pojo.CouponInfoPageLink
import me.prilarel.domain.pojo.CouponInfoReserved
import me.prilarel.domain.pojo.CouponInfoStore
import me.prilarel.domain.pojo.CouponTarmsItem
import me.prilarel.domain.pojo.SortCategoryItem
import me.prilarel.domain.t.TextJoiner

/**
 * A null sub-category list stays null; a present one is copied into a new ArrayList.
 */
private fun CouponInfoItemCategoryDTO.toCouponInfoItemCategory() = CouponInfoItemCategory(
    index , code , title , imageUrl ,
    itemSubCategories?.map { it.toCouponInfoItemSubCategory() }?.let { ArrayList(it) }
)
private fun CouponInfoCategoryDTO.toCouponInfoCategory() = CouponInfoCategory(
    index , code , name , title , iconImageUrl , shortTitle
)

private fun CouponInfoItemSubCategoryDTO.toCouponInfoItemSubCategory() = CouponInfoItemSubCategory(
    index , code , title , imageUrl
)

// Fields the location store does not carry are left at their defaults
fun CouponInfoLocationStore.toCouponInfoStore() = CouponInfoStore(
    index , groupId , storeId , serialStoreId , name , shortName , businessCategory ,
    useLocalImage = useLocalImage , iconPathM = iconPathM , iconPathH = iconPathH
)
fun CouponInfoReservedDTO.toCouponInfoReserved() = CouponInfoReserved(
    count, remnant , countPick , countSoon , remnantSoon , countWelcome , bubblePopMessage
)

fun CouponTarmsItemDTO.toCouponTarmsItem() = CouponTarmsItem(
    line1, line2 , line3
)

private fun CouponInfoPageLinkDTO.toCouponInfoPageLink() = CouponInfoPageLink(
    title, description , couponCount
)

private fun CouponInfoGenreDTO.toCouponInfoGenre() = CouponInfoGenre(
    index, code, title
)

/**
 * Keeps distance, coordinates, url and markType, which the store-to-store conversion further up
 * drops.
 */
private fun CouponInfoLocationStoreDTO.toCouponInfoLocationStore(): CouponInfoLocationStore = CouponInfoLocationStore(
    index = index ,
    groupId = groupId ,
    storeId = storeId ,
    serialStoreId = serialStoreId ,
    name = name ,
    shortName = shortName ,
    businessCategory = businessCategory ,
    markType = markType ,
    distance = distance ,
    useLocalImage = useLocalImage ,
    iconPathM = iconPathM ,
    iconPathH = iconPathH ,
    latitude = latitude ,
    longitude = longitude ,
    url = url ,
    couponStatus = couponStatus
)

fun CouponInfoStoreDTO.toCouponInfoStore(): CouponInfoStore = CouponInfoStore(
    index = index ,
    groupId = groupId ,
    storeId = storeId ,
    serialStoreId = serialStoreId ,
    name = name ,
    shortName = shortName ,
    businessCategory = businessCategory ,
    useLocalImage = useLocalImage ,
    iconPathM = iconPathM ,
    iconPathH = iconPathH ,
    isMyStore = isMyStore ,
    favoriteFlg = favoriteFlg ,
    couponStatus = couponStatus
)

/**
 * Each absent list stays null rather than becoming empty; present lists are mapped element by
 * element into a new ArrayList, null elements left out.
 */
fun CouponInfoDTO.toCouponInfo() = CouponInfo(
    stores = stores?.mapNotNull { it?.toCouponInfoStore() }?.let {ArrayList(it)},
    locationStores = locationStores?.mapNotNull { it?.toCouponInfoLocationStore() }?.let {ArrayList(it)},
    genres = genres?.mapNotNull { it?.toCouponInfoGenre() }?.let {ArrayList(it)},
    categories = categories?.mapNotNull { it?.toCouponInfoCategory() }?.let {ArrayList(it)},
    reserved = reserved?.toCouponInfoReserved() ,
    coupon = coupon?.toCouponInfoItem() ,
    pageLinks = pageLinks?.mapNotNull { it?.toCouponInfoPageLink() }?.let {ArrayList(it)},
    itemCategories = itemCategories?.mapNotNull { it?.toCouponInfoItemCategory() }?.let {ArrayList(it)},
    sortCategories = sortCategoryItems?.mapNotNull { it?.toSortCategoryItem() }?.let {ArrayList(it)},
)


/**
 * typeCoupon must be computed before typeMogiri, because getTypeMogiri only inspects genres when
 * typeCoupon is 4321.
 */
fun CouponInfoItemDataDTO.toCouponInfoItemData() : CouponInfoItemData{

    val typeCoupon = getType(pickCoupon)
    val typeMogiri = getTypeMogiri( typeCoupon , genres )

    // getTermOfUse is called twice on the same fields: once with true for the coupon-detail
    // variant and once with false for the other. Both come back empty unless typeMogiri is 2 or 3.
    return CouponInfoItemData(
        index, couponId, couponKbn, serialStoreId, shortName, name, couponJanCode, productUrl, genres, title, image1,
        premiumImage, reservedStatus, reservedId, useStatus, endStatus, timeSaleFlg, timeSaleStart, timeSaleEnd,
        doreDemoFlg, itemPrice, discountCode, discountValue, couponPrice, couponPriceTaxIncluded, discountPrice,
        quantity, couponRemnant, start, end, oneDayFlg, tarmsUseMsgs?.toCouponTarmsItem(),
        labels?.let { ArrayList( it.map { it.toCouponInfoItemLabel() } ) } , startFull , issuedCondition,
        param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, pickCoupon, digitalCoupon, expirationDate,
        statusMsg,
        typeCoupon,
        typeMogiri,
        typeCoupon == 1234,
        getDescription(
            typeCoupon,
            timeSaleFlg , timeSaleStart , timeSaleEnd , endStatus , startFull , digitalCoupon ?: 0 ,
            param2, param3, param4 , param5 , param6, param7 ,param8 , param9 , param10
        ) ,
        getTermOfUse(
            param2 , param3 , param4, param5 , param6 , param7, param8, param9, param10 ,typeMogiri , shortName , issuedCondition , true
        ) ,
        getTermOfUse(
            param2 , param3 , param4, param5 , param6 , param7, param8, param9, param10 ,typeMogiri , shortName , issuedCondition , false
        ) ,
    )
}



/**
 * pageNum arrives as text; toIntOrNull turns a missing or non-numeric value into null instead of
 * throwing.
 */
fun CouponInfoItemDTO.toCouponInfoItem() = CouponInfoItem(
    fipNotLinked, fipNotLinkedMsg, expirationTermDate = expirationTermDate, tutorialPaths = tutorialPaths,
    serialStoreId = serialStoreId, genre = genre, category = category, pageNum = pageNum?.toIntOrNull(),
    referenceDateTime = referenceDateTime, count = count, isLast = isLast,
    items = items?.let { ArrayList( it.map { it.toCouponInfoItemData() } ) }
)

fun CouponInfoItemLabelDTO.toCouponInfoItemLabel() = CouponInfoItemLabel(
    code, title, iconImageUrl
)



/**
 * Missing title or code become empty strings, so the domain item never holds nulls.
 */
fun SortCategoryItemDTO.toSortCategoryItem() = SortCategoryItem(
    this.title ?: "",
    this.code ?: ""
)

/**
 * Drops null and empty strings but keeps whitespace-only ones, so a param of " " still becomes its
 * own line.
 */
private fun addDesc( items : MutableList<String> , desc : String? ){
    if( desc?.isNotEmpty() == true ) {
        items.add( desc )
    }
}

/**
 * Returns a new item whose description is recomputed from the item's current fields, with the type
 * re-derived from pickCoupon. All other fields are carried over by copy.
 */
fun CouponInfoItemData.copyDescription() = copy(
    description = getDescription(
            getType( pickCoupon ) , timeSaleFlg , timeSaleStart, timeSaleEnd, endStatus, startFull, digitalCoupon ?: 0,
            param2, param3, param4, param5, param6, param7, param8, param9, param10
    )
)

/**
 * Builds the coupon's description lines, which are then handed to TextJoiner with a newline
 * separator. For type 1234 at most one fixed-prefix line is produced. For any other type, params 2
 * to 10 are used in order.
 */
fun getDescription(
    type: Int,
    timeSaleFlg: Boolean?,
    timeSaleStart: String?,
    timeSaleEnd: String?,
    endStatus: Int? ,
    startFull: String? ,
    digitalCoupon : Int = 0,
    param2: String?,
    param3: String?,
    param4: String?,
    param5: String?,
    param6: String?,
    param7: String?,
    param8: String?,
    param9: String?,
    param10: String?
) : String {

    val texts = mutableListOf<String>()
    if ( type == 1234 ) {
        // The time-sale line takes precedence. The reservation line is only considered when
        // timeSaleFlg is false or null.
        if ( timeSaleFlg == true )
        {
            addDesc( texts , "タイムセール：${timeSaleStart} 〜 ${timeSaleEnd}" )
        }
        else if( endStatus == 0 && !TextUtils.isEmpty(startFull) && digitalCoupon > 0 )
        {
            addDesc( texts , "予約受付開始：${startFull}" )
        }
    }
    else
    {
        // Example: param2 "A", param3 null, param4 "" and param5 "B" leave texts as ["A", "B"].
        addDesc( texts , param2 )
        addDesc( texts , param3 )
        addDesc( texts , param4 )
        addDesc( texts , param5 )
        addDesc( texts , param6 )
        addDesc( texts , param7 )
        addDesc( texts , param8 )
        addDesc( texts , param9 )
        addDesc( texts , param10 )
    }

    // An empty list short-circuits to "" without calling TextJoiner.
    return if ( texts.isEmpty() ) "" else TextJoiner.join( "\n" , texts )
}

/**
 * Chooses the terms text by typeMogiri. Only 2 and 3 produce content; every other value yields "".
 * isCouponDetail picks between a fixed detail note and the param text.
 */
fun getTermOfUse(
    param2: String?,
    param3: String?,
    param4: String?,
    param5: String?,
    param6: String?,
    param7: String?,
    param8: String?,
    param9: String?,
    param10: String?,
    typeMogiri: Int,
    shortName: String?,
    issuedCondition: Int?,
    isCouponDetail: Boolean
) : String {
    // The typeMogiri 3 branch uses params 5 to 10, then an issuedCondition note, then a
    // detail-only note. When isCouponDetail is false, that last part is "".
    return if (typeMogiri == 3) {
        TextJoiner.joinAll(
            param5,
            param6,
            param7,
            param8,
            param9,
            param10,
            when( issuedCondition )
            {
                // issuedCondition 1 and 2 each select a fixed note. Null or any other value passes
                // "".
                1 -> "※お１人様1回のみ有効"
                2 -> "※お１人様1日1回のみ有効"
                else -> ""
            } ,
            if ( isCouponDetail ) "※「クーポンを保有する」ボタンをタップした当日限り（利用店舗営業時間）利用可\n※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。" else ""
        )
    } else if (typeMogiri == 2) {
        // The typeMogiri 2 branch uses param3 and param4, a literal newline, and a note built from
        // shortName. After that it adds either the fixed detail note or params 5 to 10 joined,
        // depending on isCouponDetail.
        TextJoiner.joinAll(
            param3,
            param4,
            "\n",
            "※ ${shortName}のみ有効",
            if (isCouponDetail) "※「クーポンを保有する」ボタンをタップした当日限り利用可\n※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。" else TextJoiner.joinAll(
                param5,
                param6,
                param7,
                param8,
                param9,
                param10
            )
        )
    } else {
        ""
    }
}


// 2 for a "premium" genre, 3 for a "tenant" genre, -1 otherwise; the last matching genre wins
fun getTypeMogiri( typeCoupon : Int , genres: List<String>?) : Int {
    // Stays -1 when typeCoupon is not 4321 or no genre matches.
    var typeMogiri = -1
    if ( typeCoupon == 4321 )
    {
        // A null or empty genre list returns -1 immediately.
        if ( genres.isNullOrEmpty() ) return -1
        for ( genre in genres )
        {
            // Locale.ROOT keeps the lowercase comparison independent of the device locale, so
            // "TENANT" matches "tenant" everywhere.
            when( genre.lowercase(Locale.ROOT) )
            {
                "premium" -> typeMogiri = 2
                "tenant" -> typeMogiri = 3
            }
        }
    }
    return typeMogiri
}

/**
 * Only a pickCoupon of exactly 0 gives 1234. Null, 1 or any other value gives 4321.
 */
fun getType( pickCoupon : Int? ) = if (pickCoupon == 0 ) 1234 else 4321
