/*
 * Converts store-related API responses into domain models field by field. toStoreInformation
 * assembles business groups, stores, location stores and business categories, delegating each
 * element to toBusinessGroup, toStore or toBusinessCategory and keeping list order. toStoreInfo
 * does the same for a store-info screen, mapping its tabs through toTab. Fields are copied as
 * given, except the my-store flag and two fixed trailing arguments in toStore.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote.response.StoreInfoTabResponse;
import com.torronor.majica.dataremote.response.auth.BusinessCategoryResponse;
import com.torronor.majica.dataremote.response.auth.BusinessGroupResponse;
import com.torronor.majica.dataremote.response.auth.StoreInformationResponse;
import com.torronor.majica.dataremote.response.auth.StoreResponse;
import com.torronor.majica.domain.model.BusinessCategory;
import com.torronor.majica.domain2.model.BusinessGroup;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.domain.model.StoreInformation;
import com.torronor.majica.domain.model.storeinfo.StoreInfo;
import com.torronor.majica.domain.model.storeinfo.Tab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class StoreMapper {
  public static final StoreInformation toStoreInformation(StoreInformationResponse storeInformationResponse) {
    // A null response fails this check before any field is read.
    Intrinsics.checkNotNullParameter(storeInformationResponse, "<this>");
    // Business groups are read as a required list; a null value would fail when iterated.
    Iterable businessGroups = storeInformationResponse.getBusinessGroups();
    // Each list is presized to its source's size, or to 10 when the source is not a Collection,
    // and then filled in source order.
    ArrayList businessGroupList = new ArrayList(CollectionsKt.collectionSizeOrDefault(businessGroups, 10));
    Iterator it = businessGroups.iterator();
    while (it.hasNext()) {
      businessGroupList.add(toBusinessGroup((BusinessGroupResponse) it.next()));
    }
    List storeList = null;
    Iterable stores = storeInformationResponse.getStores();
    // A null store list is replaced by an empty list below, so StoreInformation always receives a
    // list of stores.
    if (stores != null) {
      ArrayList mappedStores = new ArrayList(CollectionsKt.collectionSizeOrDefault(stores, 10));
      Iterator storeIterator = stores.iterator();
      while (storeIterator.hasNext()) {
        mappedStores.add(toStore((StoreResponse) storeIterator.next()));
      }
      storeList = mappedStores;
    }
    if (storeList == null) {
      storeList = EmptyList.INSTANCE;
    }
    // Location stores, like business groups, are iterated without a null check.
    Iterable locationStores = storeInformationResponse.getLocationStores();
    ArrayList locationStoreList = new ArrayList(CollectionsKt.collectionSizeOrDefault(locationStores, 10));
    Iterator locationStoreIterator = locationStores.iterator();
    while (locationStoreIterator.hasNext()) {
      locationStoreList.add(toStore((StoreResponse) locationStoreIterator.next()));
    }
    Iterable businessCategories = storeInformationResponse.getBusinessCategories();
    ArrayList businessCategoryList = null;
    // Unlike stores, a null category list is passed on as null rather than replaced by an empty
    // list, so consumers must handle both cases.
    if (businessCategories != null) {
      ArrayList mappedCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(businessCategories, 10));
      Iterator categoryIterator = businessCategories.iterator();
      while (categoryIterator.hasNext()) {
        mappedCategories.add(toBusinessCategory((BusinessCategoryResponse) categoryIterator.next()));
      }
      businessCategoryList = mappedCategories;
    }
    // The argument order is groups, stores, location stores, then categories, matching the
    // StoreInformation constructor.
    return new StoreInformation(businessGroupList, storeList, locationStoreList, businessCategoryList);
  }

  public static final BusinessCategory toBusinessCategory(BusinessCategoryResponse businessCategoryResponse) {
    Intrinsics.checkNotNullParameter(businessCategoryResponse, "<this>");
    // Copies all five fields unchanged, in constructor order.
    return new BusinessCategory(businessCategoryResponse.getBusinessCategory(), businessCategoryResponse.getIndex(), businessCategoryResponse.getTitle(), businessCategoryResponse.getShortTitle(), businessCategoryResponse.getUseLocalImage());
  }

  public static final BusinessGroup toBusinessGroup(BusinessGroupResponse businessGroupResponse) {
    Intrinsics.checkNotNullParameter(businessGroupResponse, "<this>");
    return new BusinessGroup(businessGroupResponse.getBusinessGroupId(), businessGroupResponse.getIconPathH(), businessGroupResponse.getIconPathM(), businessGroupResponse.getIndex(), businessGroupResponse.getTitle(), businessGroupResponse.getUseLocalImage());
  }

  public static final Store toStore(StoreResponse storeResponse) {
    Intrinsics.checkNotNullParameter(storeResponse, "<this>");
    // isMyStore counts as true when the response holds the integer 1 or Boolean.TRUE, covering
    // both numeric and boolean encodings. 0, false, null or any other value gives false; for
    // example, 1 gives true and 0 gives false. The last two arguments are always false and null.
    return new Store(storeResponse.getAddress(), storeResponse.getBusinessCategory(), storeResponse.getBusinessGroupId(), storeResponse.getGroupId(), storeResponse.getIconPathH(), storeResponse.getIconPathM(), storeResponse.getIndex(), Intrinsics.areEqual(storeResponse.isMyStore(), (Object) 1) || Intrinsics.areEqual(storeResponse.isMyStore(), (Object) Boolean.TRUE), storeResponse.getMarkType(), storeResponse.getName(), storeResponse.getNameKana(), storeResponse.getPrefId(), storeResponse.getSerialStoreId(), storeResponse.getShortName(), storeResponse.getStoreId(), storeResponse.getUseLocalImage(), storeResponse.getZipcode(), storeResponse.getFavoriteFlg(), storeResponse.getLatitude(), storeResponse.getLongitude(), storeResponse.getUrl(), storeResponse.getDistance(), false, null);
  }

  /**
   * Copies the scalar fields unchanged and maps every tab, in order, through toTab. The tab list
   * is required, and a null one fails when iterated.
   */
  public static final StoreInfo toStoreInfo(StoreInfoTabResponse storeInfoTabResponse) {
    Intrinsics.checkNotNullParameter(storeInfoTabResponse, "<this>");
    int businessCategory = storeInfoTabResponse.getBusinessCategory();
    int groupId = storeInfoTabResponse.getGroupId();
    // The add and current flags are primitives, while the delete flag is a nullable Boolean that
    // may stay null.
    boolean myStoreAddFlg = storeInfoTabResponse.getMyStoreAddFlg();
    boolean myStoreFlg = storeInfoTabResponse.getMyStoreFlg();
    Boolean myStoreDeleteFlg = storeInfoTabResponse.getMyStoreDeleteFlg();
    String name = storeInfoTabResponse.getName();
    int serialStoreId = storeInfoTabResponse.getSerialStoreId();
    String shortName = storeInfoTabResponse.getShortName();
    int storeId = storeInfoTabResponse.getStoreId();
    boolean useLocalImage = storeInfoTabResponse.getUseLocalImage();
    String iconPathH = storeInfoTabResponse.getIconPathH();
    Iterable tab = storeInfoTabResponse.getTab();
    ArrayList tabList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tab, 10));
    Iterator it = tab.iterator();
    while (it.hasNext()) {
      tabList.add(toTab((StoreInfoTabResponse.TabResponse) it.next()));
    }
    return new StoreInfo(businessCategory, groupId, myStoreAddFlg, myStoreFlg, myStoreDeleteFlg, name, serialStoreId, shortName, storeId, (List) tabList, useLocalImage, iconPathH);
  }

  public static final Tab toTab(StoreInfoTabResponse.TabResponse tabResponse) {
    Intrinsics.checkNotNullParameter(tabResponse, "<this>");
    // A tab keeps its index, link URL and name as given; nothing here sorts tabs by index.
    return new Tab(tabResponse.getIndex(), tabResponse.getLinkUrl(), tabResponse.getName());
  }
}
