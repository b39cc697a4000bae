/*
 * Converts coupon response objects from the remote layer into domain coupon models and builds the
 * display text for each coupon item. toCouponInfo is the entry point: it passes each nullable list
 * and nested object of a CouponInfoResponse to the matching converter and keeps null for any part
 * that is absent. For each item, toCouponInfoItemData first gets a type from the pick-coupon flag
 * with getType, then a typeMogiri from that type and the genre tags. That typeMogiri decides which
 * params feed getTermOfUse, getDescription and getDescriptionDetail. Those text builders share
 * genDescription, addDesc and joinWithDelimiter, and nothing keeps state between calls.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.dataremote2.response.coupon.CouponInfoCategoryResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoGenreResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoItemCategoryResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoItemDataResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoItemLabelResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoItemResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoItemSubCategoryResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoLocationStoreResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoPageLinkResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoReservedResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponInfoStoreResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponPopUpResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponTarmsItemResponse;
import com.torronor.majica.dataremote2.response.coupon.PopUpDataResponse;
import com.torronor.majica.dataremote2.response.coupon.SortCategoryItemResponse;
import com.torronor.majica.domain2.model.coupon.CouponInfo;
import com.torronor.majica.domain2.model.coupon.CouponInfoCategory;
import com.torronor.majica.domain2.model.coupon.CouponInfoGenre;
import com.torronor.majica.domain2.model.coupon.CouponInfoItem;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemCategory;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemData;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemLabel;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemSubCategory;
import com.torronor.majica.domain2.model.coupon.CouponInfoLocationStore;
import com.torronor.majica.domain2.model.coupon.CouponInfoPageLink;
import com.torronor.majica.domain2.model.coupon.CouponInfoReserved;
import com.torronor.majica.domain2.model.coupon.CouponInfoStore;
import com.torronor.majica.domain2.model.coupon.CouponPopUp;
import com.torronor.majica.domain2.model.coupon.CouponTarmsItem;
import com.torronor.majica.domain2.model.coupon.PopUpData;
import com.torronor.majica.domain2.model.coupon.SortCategoryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members, so callers use the methods directly and never create an instance.
 */
public final class CouponMapperKt {

    /**
     * Newline that joins the two fixed notice lines inside getTermOfUse. It matches the "\n" that
     * genDescription places after each kept part.
     */
    public static final String ENTER_CHARACTER = "\n";

    /**
     * Builds the terms-of-use text with genDescription, so null or blank parts are dropped and the
     * result is trimmed. typeMogiri 2 uses param3, param4, a notice line containing shortName, and
     * then either params 5 to 10 followed by the fixed notice lines, or only the fixed lines when
     * hideParams is true. typeMogiri 3 uses params 3 to 10, a line chosen from issuedCondition,
     * and a different pair of fixed notice lines. Any other value, including the -1 from
     * getTypeMogiri, gives "".
     */
    public static final String getTermOfUse(
            String param3,
            String param4,
            String param5,
            String param6,
            String param7,
            String param8,
            String param9,
            String param10,
            int typeMogiri,
            String shortName,
            Integer issuedCondition,
            boolean hideParams
    ) {
        String termOfUse;
        // hideParams matters only in this branch. The type 3 branch ignores it, so both calls in
        // toCouponInfoItemData return the same text for type 3.
        if (typeMogiri == 2) {
            // The lone ENTER_CHARACTER argument is blank, so genDescription drops it and adds no
            // empty line. The nested genDescription result is trimmed only at its ends, so the
            // newline between its two fixed notice lines stays in place.
            termOfUse = genDescription(
                    param3,
                    param4,
                    ENTER_CHARACTER,
                    "※ " + shortName + "のみ有効",
                    !hideParams
                            ? genDescription(
                            param5,
                            param6,
                            param7,
                            param8,
                            param9,
                            param10,
                            "※「クーポンを保有する」ボタンをタップした当日限り利用可" + ENTER_CHARACTER +
                                    "※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。"
                    )
                    : "※「クーポンを保有する」ボタンをタップした当日限り利用可" + ENTER_CHARACTER
                            + "※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。"
            );
        } else if (typeMogiri == 3) {
            // issuedCondition 1 or 2 selects a per-person limit line. Null or any other value
            // gives "", which genDescription skips. Example: param3 "A", param5 "B", other params
            // null and issuedCondition 2 give "A", "B", the once-per-day line and the two notice
            // lines, joined by newlines.
            termOfUse = genDescription(
                    param3,
                    param4,
                    param5,
                    param6,
                    param7,
                    param8,
                    param9,
                    param10,
                    (issuedCondition != null && issuedCondition.intValue() == 1) ? "※お１人様1回のみ有効" : (issuedCondition != null && issuedCondition.intValue() == 2) ? "※お１人様1日1回のみ有効" : "",
                    "※「クーポンを保有する」ボタンをタップした当日限り（利用店舗営業時間）利用可"
                            + ENTER_CHARACTER
                            + "※クーポン利用時に店員へ「クーポン利用」と伝え、画面を提示してください。"
            );
        } else {
            // Non-premium, non-tenant items get no terms text. This includes every item where
            // getType returned 1234, because getTypeMogiri always gives -1 for that type.
            termOfUse = "";
        }

        return termOfUse;
    }

    /**
     * Skips null and empty text but keeps whitespace-only text. genDescription drops
     * whitespace-only text, so the two builders can disagree on a part such as " ".
     */
    private static final void addDesc(List<String> list, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        list.add(text);
    }

    /**
     * Appends each non-blank param followed by a newline, then trims the whole string. The trim
     * removes the final newline and any leading or trailing whitespace of the first and last kept
     * parts. Example: ("a", null, " ", "b") builds "a\nb\n" and returns "a\nb". If every param is
     * null or blank, the result is "". A null array is rejected by the parameter check.
     */
    public static final String genDescription(String... params) {
        boolean blank;
        Intrinsics.checkNotNullParameter(params, "params");
        StringBuilder builder = new StringBuilder();
        for (String param : params) {
            // A null element is treated as empty text, so it is skipped instead of being appended
            // as the text null.
            if (param == null) {
                param = "";
            }
            // isBlank treats whitespace-only text, including a lone "\n", as blank.
            blank = kotlin.text.StringsKt.isBlank(param);
            if (!blank) {
                builder.append(param);
                builder.append("\n");
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        // Trimming uses Kotlin's whitespace test on both ends only. Newlines and spaces inside the
        // kept parts stay unchanged.
        return kotlin.text.StringsKt.trim((CharSequence) result).toString();
    }

    /**
     * Short description: typeMogiri 2 uses only param2, typeMogiri 3 uses param3 to param10 in
     * order, and any other value gives "". Kept parts are joined with "\n" and no newline is added
     * at the end. Example: type 3 with param3 "A", param6 "B" and the rest null gives "A\nB".
     */
    public static final String getDescription(
            int typeMogiri,
            String param2,
            String param3,
            String param4,
            String param5,
            String param6,
            String param7,
            String param8,
            String param9,
            String param10
    ) {
        List arrayList = new ArrayList();
        if (typeMogiri == 2) {
            addDesc(arrayList, param2);
        } else if (typeMogiri == 3) {
            addDesc(arrayList, param3);
            addDesc(arrayList, param4);
            addDesc(arrayList, param5);
            addDesc(arrayList, param6);
            addDesc(arrayList, param7);
            addDesc(arrayList, param8);
            addDesc(arrayList, param9);
            addDesc(arrayList, param10);
        }

        // joinWithDelimiter would also return "" for an empty list. The check only returns early.
        return arrayList.isEmpty() ? "" : joinWithDelimiter("\n", arrayList);
    }

    /**
     * Picks the same params as getDescription, but joins them with an empty delimiter. For the
     * same input, "A" and "B" give "AB" instead of "A\nB".
     */
    public static final String getDescriptionDetail(
            int typeMogiri,
            String param2,
            String param3,
            String param4,
            String param5,
            String param6,
            String param7,
            String param8,
            String param9,
            String param10
    ) {
        List arrayList = new ArrayList();
        if (typeMogiri == 2) {
            addDesc(arrayList, param2);
        } else if (typeMogiri == 3) {
            addDesc(arrayList, param3);
            addDesc(arrayList, param4);
            addDesc(arrayList, param5);
            addDesc(arrayList, param6);
            addDesc(arrayList, param7);
            addDesc(arrayList, param8);
            addDesc(arrayList, param9);
            addDesc(arrayList, param10);
        }

        return arrayList.isEmpty() ? "" : joinWithDelimiter("", arrayList);
    }

    // A pick-coupon flag of 0 gives type 1234, anything else (or none) gives 4321.
    public static final int getType(Integer pickCoupon) {
        return (pickCoupon == null || pickCoupon.intValue() != 0) ? 4321 : 1234;
    }

    // Only type 4321 is checked against the genre tags; the last matching tag wins.
    public static final int getTypeMogiri(int type, List<String> genres) {
        // Any type other than 4321, or a null or empty genre list, gives -1. Tag matching ignores
        // case because each tag is lower-cased first, so "Tenant" and "TENANT" both count as
        // tenant. Example: ["premium", "tenant"] gives 3. Tags that match neither word leave the
        // code unchanged.
        int code;
        if (type == 4321) {
            code = -1;
            if (genres != null && !genres.isEmpty()) {
                for (String genre : genres) {
                    // Locale.ROOT keeps the lower-casing independent of the device locale, so a
                    // locale-specific case rule cannot stop a tag from matching.
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = genre.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    if (Intrinsics.areEqual(lowerCase, "tenant")) {
                        code = 3;
                    } else if (Intrinsics.areEqual(lowerCase, "premium")) {
                        code = 2;
                    }
                }
            }
        } else {
            code = -1;
        }

        return code;
    }

    /**
     * Skips null items without leaving an empty slot. The separator starts empty and becomes the
     * delimiter only after the first item is written. Example: "," with ["a", null, "b"] gives
     * "a,b", not "a,,b". Each kept item is written with toString.
     */
    public static final <T> String joinWithDelimiter(String delimiter, List<? extends T> longList) {
        Intrinsics.checkNotNullParameter(delimiter, "<this>");
        Intrinsics.checkNotNullParameter(longList, "longList");
        StringBuilder builder = new StringBuilder();
        String separator = "";
        for (T item : longList) {
            if (item != null) {
                builder.append(separator);
                builder.append(item.toString());
                separator = delimiter;
            }
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Each list field is converted element by element when present and left null when absent. An
     * empty response list therefore becomes an empty list, and a missing list stays null. The
     * reserved, coupon and popup objects are converted only when non-null. The ten results go to
     * CouponInfo positionally, so their order must match its constructor.
     */
    public static final CouponInfo toCouponInfo(CouponInfoResponse couponInfoResponse) {
        List storeList;
        List locationStoreList;
        List genreList;
        List categoryList;
        List pageLinkList;
        List itemCategoryList;
        List sortCategoryItemList;
        Intrinsics.checkNotNullParameter(couponInfoResponse, "<this>");
        Iterable stores = couponInfoResponse.getStores();
        if (stores != null) {
            // collectionSizeOrDefault returns the real size when the iterable is a Collection and
            // 10 otherwise. It only sets the starting capacity and does not limit how many
            // elements are added.
            storeList = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(stores, 10)
            );
            Iterator iterator = stores.iterator();
            while (iterator.hasNext()) {
                // Elements are cast without a null check. A null store element is rejected by the
                // parameter check in toCouponInfoStore.
                storeList.add(
                        toCouponInfoStore(
                                (CouponInfoStoreResponse) iterator.next()
                        )
                );
            }
        } else {
            storeList = null;
        }

        Iterable locationStores = couponInfoResponse.getLocationStores();
        if (locationStores != null) {
            locationStoreList = new ArrayList(CollectionsKt.collectionSizeOrDefault(locationStores, 10));
            Iterator iterator = locationStores.iterator();
            while (iterator.hasNext()) {
                // toCouponInfoLocationStore has no null check, so a null element fails on its
                // first getter call.
                locationStoreList.add(
                        toCouponInfoLocationStore(
                                (CouponInfoLocationStoreResponse) iterator.next()
                        )
                );
            }
        } else {
            locationStoreList = null;
        }

        Iterable genres = couponInfoResponse.getGenres();
        if (genres != null) {
            genreList = new ArrayList(CollectionsKt.collectionSizeOrDefault(genres, 10));
            Iterator iterator = genres.iterator();
            while (iterator.hasNext()) {
                genreList.add(
                        toCouponInfoGenre(
                                (CouponInfoGenreResponse) iterator.next()
                        )
                );
            }
        } else {
            genreList = null;
        }

        Iterable categories = couponInfoResponse.getCategories();
        if (categories != null) {
            categoryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            Iterator iterator = categories.iterator();
            while (iterator.hasNext()) {
                categoryList.add(
                        toCouponInfoCategory(
                                (CouponInfoCategoryResponse) iterator.next()
                        )
                );
            }
        } else {
            categoryList = null;
        }

        CouponInfoReserved couponInfoReserved = null;
        CouponInfoReservedResponse reserved = couponInfoResponse.getReserved();
        if (reserved != null) {
            couponInfoReserved = toCouponInfoReserved(reserved);
        }
        CouponInfoItem couponInfoItem = null;
        CouponInfoItemResponse coupon = couponInfoResponse.getCoupon();
        if (coupon != null) {
            couponInfoItem = toCouponInfoItem(coupon);
        }
        Iterable pageLinks = couponInfoResponse.getPageLinks();
        if (pageLinks != null) {
            pageLinkList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageLinks, 10));
            Iterator iterator = pageLinks.iterator();
            while (iterator.hasNext()) {
                pageLinkList.add(
                        toCouponInfoPageLink(
                                (CouponInfoPageLinkResponse) iterator.next()
                        )
                );
            }
        } else {
            pageLinkList = null;
        }

        Iterable itemCategories = couponInfoResponse.getItemCategories();
        if (itemCategories != null) {
            itemCategoryList = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(itemCategories, 10)
            );
            Iterator iterator = itemCategories.iterator();
            while (iterator.hasNext()) {
                itemCategoryList.add(
                        toCouponInfoItemCategory(
                                (CouponInfoItemCategoryResponse) iterator.next()
                        )
                );
            }
        } else {
            itemCategoryList = null;
        }

        Iterable sortCategoryItems = couponInfoResponse.getSortCategoryItems();
        if (sortCategoryItems != null) {
            sortCategoryItemList = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(sortCategoryItems, 10)
            );
            Iterator iterator = sortCategoryItems.iterator();
            while (iterator.hasNext()) {
                sortCategoryItemList.add(
                        toSortCategoryItem(
                                (SortCategoryItemResponse) iterator.next()
                        )
                );
            }
        } else {
            sortCategoryItemList = null;
        }

        CouponPopUp couponPopUp = null;
        CouponPopUpResponse couponPopUpResponse = couponInfoResponse.getCouponPopUp();
        if (couponPopUpResponse != null) {
            couponPopUp = toCouponPopup(couponPopUpResponse);
        }

        return new CouponInfo(
                storeList,
                locationStoreList,
                genreList,
                categoryList,
                couponInfoReserved,
                couponInfoItem,
                pageLinkList,
                itemCategoryList,
                sortCategoryItemList,
                couponPopUp
        );
    }

    /**
     * Copies the six category fields in the same order they are read; none is converted or
     * defaulted.
     */
    private static final CouponInfoCategory toCouponInfoCategory(CouponInfoCategoryResponse categoryResponse) {
        return new CouponInfoCategory(
                categoryResponse.getIndex(),
                categoryResponse.getCode(),
                categoryResponse.getName(),
                categoryResponse.getTitle(),
                categoryResponse.getIconImageUrl(),
                categoryResponse.getShortTitle()
        );
    }

    private static final CouponInfoGenre toCouponInfoGenre(CouponInfoGenreResponse genreResponse) {
        return new CouponInfoGenre(
                genreResponse.getIndex(),
                genreResponse.getCode(),
                genreResponse.getTitle()
        );
    }

    /**
     * Copies the item-level fields and converts the items list with toCouponInfoItemData. The page
     * number arrives as a string and is parsed to an Integer. Both branches of each if assign the
     * same locals, and only pageNumber and itemDataList can differ between them. The four literal
     * nulls after the message fill constructor slots that this mapper never sets.
     */
    public static final CouponInfoItem toCouponInfoItem(CouponInfoItemResponse couponInfoItemResponse) {
        List pathList;
        Boolean notLinked;
        String notLinkedMsg;
        Number pageNumber;
        String categoryValue;
        String notLinkedMessage;
        String expirationTerm;
        Integer itemCount;
        String genreValue;
        Integer storeId;
        Boolean lastValue;
        List<CouponInfoItemData> itemDataList;
        Intrinsics.checkNotNullParameter(couponInfoItemResponse, "<this>");
        Boolean fipNotLinked = couponInfoItemResponse.getFipNotLinked();
        String fipNotLinkedMsg = couponInfoItemResponse.getFipNotLinkedMsg();
        String expirationTermDate = couponInfoItemResponse.getExpirationTermDate();
        List<String> tutorialPaths = couponInfoItemResponse.getTutorialPaths();
        Integer serialStoreId = couponInfoItemResponse.getSerialStoreId();
        String genre = couponInfoItemResponse.getGenre();
        String category = couponInfoItemResponse.getCategory();
        String pageNum = couponInfoItemResponse.getPageNum();
        if (pageNum != null) {
            notLinked = fipNotLinked;
            // toIntOrNull returns null instead of throwing. "12" gives 12, while "12a", "" or a
            // value beyond int range gives null.
            pageNumber = kotlin.text.StringsKt.toIntOrNull(pageNum);
            notLinkedMsg = fipNotLinkedMsg;
        } else {
            notLinked = fipNotLinked;
            notLinkedMsg = fipNotLinkedMsg;
            pageNumber = null;
        }

        String referenceDateTime = couponInfoItemResponse.getReferenceDateTime();
        Integer count = couponInfoItemResponse.getCount();
        Boolean last = couponInfoItemResponse.isLast();
        Iterable items = couponInfoItemResponse.getItems();
        if (items != null) {
            notLinkedMessage = notLinkedMsg;
            genreValue = genre;
            storeId = serialStoreId;
            expirationTerm = expirationTermDate;
            pathList = tutorialPaths;
            categoryValue = category;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                arrayList.add(
                        toCouponInfoItemData((CouponInfoItemDataResponse) iterator.next())
                );
            }

            itemCount = count;
            lastValue = last;
            itemDataList = arrayList;
        } else {
            pathList = tutorialPaths;
            itemDataList = null;
            lastValue = last;
            notLinkedMessage = notLinkedMsg;
            expirationTerm = expirationTermDate;
            itemCount = count;
            storeId = serialStoreId;
            genreValue = genre;
            categoryValue = category;
        }

        // The Integer cast on pageNumber holds because it only ever holds a toIntOrNull result or
        // null.
        return new CouponInfoItem(
                notLinked, notLinkedMessage, null, null, null, null, expirationTerm, pathList, storeId,
                genreValue, categoryValue, (Integer) pageNumber, referenceDateTime,
                itemCount, lastValue, itemDataList
        );
    }

    /**
     * Sub-categories are converted one by one into a new list. A null sub-category list stays
     * null.
     */
    private static final CouponInfoItemCategory toCouponInfoItemCategory(CouponInfoItemCategoryResponse categoryResponse) {
        List list;
        Integer index = categoryResponse.getIndex();
        String code = categoryResponse.getCode();
        String title = categoryResponse.getTitle();
        String imageUrl = categoryResponse.getImageUrl();
        Iterable itemSubCategories = categoryResponse.getItemSubCategories();
        if (itemSubCategories != null) {
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemSubCategories, 10));
            Iterator iterator = itemSubCategories.iterator();
            while (iterator.hasNext()) {
                list.add(
                        toCouponInfoItemSubCategory(
                                (CouponInfoItemSubCategoryResponse) iterator.next()
                        )
                );
            }
        } else {
            list = null;
        }

        return new CouponInfoItemCategory(index, code, title, imageUrl, list);
    }

    /**
     * The order of steps matters: type is computed first, typeMogiri depends on it, and all four
     * text strings depend on typeMogiri. Two terms-of-use strings are built, one with params shown
     * and one with them hidden. The three numeric strings are parsed leniently, so bad text
     * becomes null. The constructor gets termOfUse2 (params hidden) before termOfUse (params
     * shown).
     */
    public static final CouponInfoItemData toCouponInfoItemData(CouponInfoItemDataResponse couponInfoItemDataResponse) {
        Intrinsics.checkNotNullParameter(couponInfoItemDataResponse, "<this>");
        int type = getType(couponInfoItemDataResponse.getPickCoupon());
        int typeMogiri = getTypeMogiri(type, couponInfoItemDataResponse.getGenres());

        String termOfUse = getTermOfUse(
                couponInfoItemDataResponse.getParam3(), couponInfoItemDataResponse.getParam4(),
                couponInfoItemDataResponse.getParam5(), couponInfoItemDataResponse.getParam6(),
                couponInfoItemDataResponse.getParam7(), couponInfoItemDataResponse.getParam8(),
                couponInfoItemDataResponse.getParam9(), couponInfoItemDataResponse.getParam10(),
                typeMogiri, couponInfoItemDataResponse.getShortName(),
                couponInfoItemDataResponse.getIssuedCondition(), false
        );

        // Differs from termOfUse only when typeMogiri is 2, because hideParams is read only in
        // that branch.
        String termOfUse2 = getTermOfUse(
                couponInfoItemDataResponse.getParam3(), couponInfoItemDataResponse.getParam4(),
                couponInfoItemDataResponse.getParam5(), couponInfoItemDataResponse.getParam6(),
                couponInfoItemDataResponse.getParam7(), couponInfoItemDataResponse.getParam8(),
                couponInfoItemDataResponse.getParam9(), couponInfoItemDataResponse.getParam10(),
                typeMogiri, couponInfoItemDataResponse.getShortName(),
                couponInfoItemDataResponse.getIssuedCondition(), true
        );

        String description = getDescription(
                typeMogiri,
                couponInfoItemDataResponse.getParam2(), couponInfoItemDataResponse.getParam3(),
                couponInfoItemDataResponse.getParam4(), couponInfoItemDataResponse.getParam5(),
                couponInfoItemDataResponse.getParam6(), couponInfoItemDataResponse.getParam7(),
                couponInfoItemDataResponse.getParam8(), couponInfoItemDataResponse.getParam9(),
                couponInfoItemDataResponse.getParam10()
        );

        String descriptionDetail = getDescriptionDetail(
                typeMogiri, couponInfoItemDataResponse.getParam2(),
                couponInfoItemDataResponse.getParam3(), couponInfoItemDataResponse.getParam4(),
                couponInfoItemDataResponse.getParam5(), couponInfoItemDataResponse.getParam6(),
                couponInfoItemDataResponse.getParam7(), couponInfoItemDataResponse.getParam8(),
                couponInfoItemDataResponse.getParam9(), couponInfoItemDataResponse.getParam10()
        );

        Integer index = couponInfoItemDataResponse.getIndex();
        String couponId = couponInfoItemDataResponse.getCouponId();
        Integer couponKbn = couponInfoItemDataResponse.getCouponKbn();
        Integer serialStoreId = couponInfoItemDataResponse.getSerialStoreId();
        String shortName = couponInfoItemDataResponse.getShortName();
        String name = couponInfoItemDataResponse.getName();
        String couponJanCode = couponInfoItemDataResponse.getCouponJanCode();
        String productUrl = couponInfoItemDataResponse.getProductUrl();
        List<String> genres = couponInfoItemDataResponse.getGenres();
        String title = couponInfoItemDataResponse.getTitle();
        String image1 = couponInfoItemDataResponse.getImage1();
        String premiumImage = couponInfoItemDataResponse.getPremiumImage();
        Integer reservedStatus = couponInfoItemDataResponse.getReservedStatus();
        String reservedId = couponInfoItemDataResponse.getReservedId();
        String useStatus = couponInfoItemDataResponse.getUseStatus();
        // useStatus is parsed to an Integer. A null or non-numeric value gives null instead of an
        // exception.
        Integer useStatusValue = useStatus != null ? kotlin.text.StringsKt.toIntOrNull(useStatus) : null;

        Integer endStatus = couponInfoItemDataResponse.getEndStatus();
        Boolean timeSaleFlg = couponInfoItemDataResponse.getTimeSaleFlg();
        String timeSaleStart = couponInfoItemDataResponse.getTimeSaleStart();
        String timeSaleEnd = couponInfoItemDataResponse.getTimeSaleEnd();
        Boolean doreDemoFlg = couponInfoItemDataResponse.getDoreDemoFlg();

        String itemPrice = couponInfoItemDataResponse.getItemPrice();
        // itemPrice is parsed to a Long, so "1200" gives 1200, while text with a currency sign or
        // commas gives null.
        Long itemPriceValue = itemPrice != null ? kotlin.text.StringsKt.toLongOrNull(itemPrice) : null;

        String discountCode = couponInfoItemDataResponse.getDiscountCode();
        Integer discountValue = couponInfoItemDataResponse.getDiscountValue();
        Long couponPrice = couponInfoItemDataResponse.getCouponPrice();
        Long couponPriceTaxIncluded = couponInfoItemDataResponse.getCouponPriceTaxIncluded();
        Integer discountPrice = couponInfoItemDataResponse.getDiscountPrice();

        String quantity = couponInfoItemDataResponse.getQuantity();
        // quantity is parsed to a Long in the same lenient way as itemPrice.
        Long quantityValue = quantity != null ? kotlin.text.StringsKt.toLongOrNull(quantity) : null;

        Integer couponRemnant = couponInfoItemDataResponse.getCouponRemnant();
        String start = couponInfoItemDataResponse.getStart();
        String end = couponInfoItemDataResponse.getEnd();
        Boolean oneDayFlg = couponInfoItemDataResponse.getOneDayFlg();

        CouponTarmsItem couponTarmsItem = null;
        CouponTarmsItemResponse tarmsUseMsgs = couponInfoItemDataResponse.getTarmsUseMsgs();
        if (tarmsUseMsgs != null) {
            couponTarmsItem = toCouponTarmsItem(tarmsUseMsgs);
        }

        Iterable labels = couponInfoItemDataResponse.getLabels();
        // Null label elements are kept as null entries, so the label list has the same size as the
        // response list. Popup data in toCouponPopup works differently and drops its entries
        // without an id.
        ArrayList arrayList = null;
        if (labels != null) {
            ArrayList arrayList2 = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(labels, 10)
            );
            Iterator iterator = labels.iterator();
            while (iterator.hasNext()) {
                CouponInfoItemLabelResponse labelResponse = (CouponInfoItemLabelResponse) iterator.next();
                arrayList2.add(labelResponse != null ? toCouponInfoItemLabel(labelResponse) : null);
            }

            arrayList = arrayList2;
        }

        String startFull = couponInfoItemDataResponse.getStartFull();
        Integer issuedCondition = couponInfoItemDataResponse.getIssuedCondition();
        String param1 = couponInfoItemDataResponse.getParam1();
        String param2 = couponInfoItemDataResponse.getParam2();
        String param3 = couponInfoItemDataResponse.getParam3();
        String param4 = couponInfoItemDataResponse.getParam4();
        String param5 = couponInfoItemDataResponse.getParam5();
        String param6 = couponInfoItemDataResponse.getParam6();
        String param7 = couponInfoItemDataResponse.getParam7();
        String param8 = couponInfoItemDataResponse.getParam8();
        String param9 = couponInfoItemDataResponse.getParam9();
        String param10 = couponInfoItemDataResponse.getParam10();
        Integer pickCoupon = couponInfoItemDataResponse.getPickCoupon();
        Integer digitalCoupon = couponInfoItemDataResponse.getDigitalCoupon();
        String expirationDate = couponInfoItemDataResponse.getExpirationDate();
        String statusMsg = couponInfoItemDataResponse.getStatusMsg();

        // isNormal is true only when getType returned 1234, which happens only when pickCoupon is
        // exactly 0.
        boolean isNormal = type == 1234;
        Integer typeValue = type;
        String referenceDateTime = couponInfoItemDataResponse.getReferenceDateTime();
        Boolean couponFree = couponInfoItemDataResponse.isCouponFree();
        // A missing couponFree value counts as false, so the model always gets a primitive
        // boolean.
        boolean couponFreeValue = couponFree != null ? couponFree.booleanValue() : false;
        // Arguments are positional. The literal false before couponFreeValue is always set by this
        // mapper. When fields are added, keep this order aligned with CouponInfoItemData's
        // constructor.
        return new CouponInfoItemData(
                index, couponId, couponKbn, serialStoreId, shortName, name,
                couponJanCode, productUrl, genres, title,
                image1, premiumImage, reservedStatus, reservedId, useStatusValue, endStatus, timeSaleFlg,
                timeSaleStart, timeSaleEnd, doreDemoFlg, itemPriceValue, discountCode, discountValue,
                couponPrice, couponPriceTaxIncluded, discountPrice, quantityValue, couponRemnant, start, end,
                oneDayFlg, couponTarmsItem, arrayList, startFull, issuedCondition, param1, param2,
                param3, param4, param5, param6, param7, param8, param9, param10, pickCoupon,
                digitalCoupon, expirationDate, statusMsg, typeValue, typeMogiri, isNormal, description,
                descriptionDetail, termOfUse2, termOfUse, referenceDateTime, false, couponFreeValue
        );
    }

    /**
     * Copies code, title and icon URL. A null label is rejected by the parameter check, which is
     * why the caller tests each element first.
     */
    public static final CouponInfoItemLabel toCouponInfoItemLabel(CouponInfoItemLabelResponse labelResponse) {
        Intrinsics.checkNotNullParameter(labelResponse, "<this>");
        return new CouponInfoItemLabel(
                labelResponse.getCode(),
                labelResponse.getTitle(),
                labelResponse.getIconImageUrl()
        );
    }

    private static final CouponInfoItemSubCategory toCouponInfoItemSubCategory(CouponInfoItemSubCategoryResponse subCategoryResponse) {
        return new CouponInfoItemSubCategory(
                subCategoryResponse.getIndex(),
                subCategoryResponse.getCode(),
                subCategoryResponse.getTitle(),
                subCategoryResponse.getImageUrl()
        );
    }

    /**
     * Reads every field into a local, then passes serialStoreId ahead of name, so the constructor
     * order differs from the read order. The literal false is always passed for the flag that
     * follows url.
     */
    private static final CouponInfoLocationStore toCouponInfoLocationStore(CouponInfoLocationStoreResponse locationStoreResponse) {
        Integer index = locationStoreResponse.getIndex();
        Integer groupId = locationStoreResponse.getGroupId();
        Integer storeId = locationStoreResponse.getStoreId();
        String name = locationStoreResponse.getName();
        String shortName = locationStoreResponse.getShortName();
        Integer serialStoreId = locationStoreResponse.getSerialStoreId();
        Integer businessCategory = locationStoreResponse.getBusinessCategory();
        Integer markType = locationStoreResponse.getMarkType();
        Integer distance = locationStoreResponse.getDistance();
        Boolean useLocalImage = locationStoreResponse.getUseLocalImage();
        String iconPathM = locationStoreResponse.getIconPathM();
        String iconPathH = locationStoreResponse.getIconPathH();
        String latitude = locationStoreResponse.getLatitude();
        String longitude = locationStoreResponse.getLongitude();
        String url = locationStoreResponse.getUrl();
        Integer couponStatus = locationStoreResponse.getCouponStatus();
        return new CouponInfoLocationStore(index, groupId, storeId, serialStoreId, name,
                shortName, businessCategory, markType, distance, useLocalImage, iconPathM,
                iconPathH, latitude, longitude, url, false, couponStatus
        );
    }

    /**
     * Copies title, description and coupon count unchanged.
     */
    private static final CouponInfoPageLink toCouponInfoPageLink(CouponInfoPageLinkResponse pageLinkResponse) {
        return new CouponInfoPageLink(
                pageLinkResponse.getTitle(),
                pageLinkResponse.getDescription(),
                pageLinkResponse.getCouponCount()
        );
    }

    /**
     * Copies the seven counts and message fields in constructor order. A null argument is rejected
     * by the parameter check.
     */
    public static final CouponInfoReserved toCouponInfoReserved(CouponInfoReservedResponse reservedResponse) {
        Intrinsics.checkNotNullParameter(reservedResponse, "<this>");
        return new CouponInfoReserved(
                reservedResponse.getCount(),
                reservedResponse.getRemnant(),
                reservedResponse.getCountPick(),
                reservedResponse.getCountSoon(),
                reservedResponse.getRemnantSoon(),
                reservedResponse.getCountWelcome(),
                reservedResponse.getBubblePopMessage()
        );
    }

    /**
     * The serial store id is passed through Integer.valueOf so that it reaches the constructor as
     * an Integer. The literal false in the flag slot after isMyStore is always set here.
     */
    public static final CouponInfoStore toCouponInfoStore(CouponInfoStoreResponse couponInfoStoreResponse) {
        Intrinsics.checkNotNullParameter(couponInfoStoreResponse, "<this>");
        return new CouponInfoStore(
                couponInfoStoreResponse.getIndex(),
                couponInfoStoreResponse.getGroupId(),
                couponInfoStoreResponse.getStoreId(),
                Integer.valueOf(couponInfoStoreResponse.getSerialStoreId()),
                couponInfoStoreResponse.getName(), couponInfoStoreResponse.getShortName(),
                couponInfoStoreResponse.getBusinessCategory(), couponInfoStoreResponse.getBusinessGroupId(),
                couponInfoStoreResponse.getFavoriteFlg(), couponInfoStoreResponse.getUseLocalImage(),
                couponInfoStoreResponse.getIconPathM(), couponInfoStoreResponse.getIconPathH(),
                couponInfoStoreResponse.isMyStore(), false, couponInfoStoreResponse.getCouponStatus(),
                couponInfoStoreResponse.getAddress(), couponInfoStoreResponse.getPrefId(),
                couponInfoStoreResponse.getZipcode(), couponInfoStoreResponse.getUrl()
        );
    }

    /**
     * Builds a store from a domain location store. The business group, favorite, my-store, coupon
     * status, address, pref id, zipcode and url slots are passed as null, and the flag after the
     * my-store slot is always false.
     */
    public static final CouponInfoStore toCouponInfoStore(CouponInfoLocationStore couponInfoLocationStore) {
        Intrinsics.checkNotNullParameter(couponInfoLocationStore, "<this>");
        return new CouponInfoStore(
                couponInfoLocationStore.getIndex(), couponInfoLocationStore.getGroupId(),
                couponInfoLocationStore.getStoreId(), couponInfoLocationStore.getSerialStoreId(),
                couponInfoLocationStore.getName(), couponInfoLocationStore.getShortName(),
                couponInfoLocationStore.getBusinessCategory(), null,
                null, couponInfoLocationStore.getUseLocalImage(),
                couponInfoLocationStore.getIconPathM(), couponInfoLocationStore.getIconPathH(),
                null, false, null, null,
                null, null, null
        );
    }

    /**
     * Popup entries without an id are dropped, so the domain list can be shorter than the response
     * list. A null data list stays null. onceInHours and title are copied unchanged.
     */
    public static final CouponPopUp toCouponPopup(CouponPopUpResponse couponPopUpResponse) {
        Intrinsics.checkNotNullParameter(couponPopUpResponse, "<this>");
        Integer onceInHours = couponPopUpResponse.getOnceInHours();
        String title = couponPopUpResponse.getTitle();
        Iterable<PopUpDataResponse> data = couponPopUpResponse.getData();
        ArrayList arrayList = null;
        if (data != null) {
            ArrayList arrayList2 = new ArrayList();
            for (PopUpDataResponse popUpDataResponse : data) {
                PopUpData popUpData = null;
                // The id is unboxed only after this null check, so an entry with no id is skipped
                // instead of failing on intValue.
                if (popUpDataResponse.getId() != null) {
                    popUpData = new PopUpData(
                            popUpDataResponse.getId().intValue(), popUpDataResponse.getAnalyticsTag(),
                            popUpDataResponse.getThumbnailUrl(), popUpDataResponse.getUrl());
                }
                if (popUpData != null) {
                    arrayList2.add(popUpData);
                }
            }

            arrayList = arrayList2;
        }

        return new CouponPopUp(arrayList, onceInHours, title);
    }

    /**
     * Copies the three message lines in order, with no trimming or null defaults.
     */
    public static final CouponTarmsItem toCouponTarmsItem(CouponTarmsItemResponse couponTarmsItemResponse) {
        Intrinsics.checkNotNullParameter(couponTarmsItemResponse, "<this>");
        return new CouponTarmsItem(
                couponTarmsItemResponse.getLine1(),
                couponTarmsItemResponse.getLine2(),
                couponTarmsItemResponse.getLine3()
        );
    }

    /**
     * A null title or code is replaced with "", so a SortCategoryItem built here never holds null
     * in either field.
     */
    public static final SortCategoryItem toSortCategoryItem(SortCategoryItemResponse sortCategoryItemResponse) {
        Intrinsics.checkNotNullParameter(sortCategoryItemResponse, "<this>");
        String title = sortCategoryItemResponse.getTitle();
        if (title == null) {
            title = "";
        }
        String code = sortCategoryItemResponse.getCode();
        if (code == null) {
            code = "";
        }

        return new SortCategoryItem(title, code);
    }
}
