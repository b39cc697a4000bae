/*
 * Converts menu responses into domain menu models. toMenu sends each menu-list entry through
 * toMenuList, and toMenuListSubCate sends each entry through toMenuListSubCategory; toMenuList
 * also uses toMenuListSubCategory for its own sub-categories. Every public method rejects a null
 * argument up front, and each mapped list keeps the order of its response list. In toMenuList,
 * both the name and the sub-category list come from two alternately spelled response properties,
 * and the regular spelling wins.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.response.mypage.MenuListResponse;
import com.torronor.majica.dataremote2.response.mypage.MenuListSubCateResponse;
import com.torronor.majica.dataremote2.response.mypage.MenuResponse;
import com.torronor.majica.dataremote2.response.mypage.SubCategoryResponse;
import com.torronor.majica.domain2.model.mypage.Menu;
import com.torronor.majica.domain2.model.mypage.MenuList;
import com.torronor.majica.domain2.model.mypage.MenuListSubCate;
import com.torronor.majica.domain2.model.mypage.SubCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class MenuMapperKt {
   public static final MenuList toMenuList(MenuListResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // If both name getters return null, the name becomes an empty string, so the result never
      // carries a null category name.
      String categoryName;
      String primaryName = response.getCategoryName();
      if (primaryName == null) {
         // Falls back to the misspelled field when the regular one is missing
         String fallbackName = response.getCatergoryName();
         categoryName = fallbackName;
         if (fallbackName == null) {
            categoryName = "";
         }
      } else {
         categoryName = primaryName;
      }

      int index = response.getIndex();
      Collection subCategories = response.getSubCategory();
      boolean subCatergoryEmpty = false;
      boolean subCategoryEmpty;
      // A null regular list and an empty one are treated alike, so an empty regular list still
      // falls through to the alternate field; for example, a regular list of 0 items and an
      // alternate list of 2 give 2 mapped sub-categories.
      if (subCategories != null && !subCategories.isEmpty()) {
         subCategoryEmpty = false;
      } else {
         subCategoryEmpty = true;
      }

      List list;
      if (subCategoryEmpty) {
         subCategories = response.getSubCatergory();
         if (subCategories == null || subCategories.isEmpty()) {
            subCatergoryEmpty = true;
         }

         // When both sub-category sources are null or empty, the result holds the shared empty
         // list instead of null.
         if (subCatergoryEmpty) {
            list = EmptyList.INSTANCE;
         } else {
            Iterable subCatergoryResponses = response.getSubCatergory();
            if (subCatergoryResponses != null) {
               // The capacity hint is the source size when the source is a Collection and 10
               // otherwise; the loop maps items in source order.
               ArrayList<SubCategory> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subCatergoryResponses, 10));
               Iterator iterator = subCatergoryResponses.iterator();

               while(iterator.hasNext()) {
                  mapped.add(toMenuListSubCategory((SubCategoryResponse)iterator.next()));
               }

               list = mapped;
            } else {
               list = null;
            }
         }
      } else {
         Iterable subCategoryResponses = response.getSubCategory();
         if (subCategoryResponses != null) {
            ArrayList<SubCategory> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subCategoryResponses, 10));
            Iterator iterator = subCategoryResponses.iterator();

            while(iterator.hasNext()) {
               mapped.add(toMenuListSubCategory((SubCategoryResponse)iterator.next()));
            }

            list = mapped;
         } else {
            list = null;
         }
      }

      return new MenuList(categoryName, index, list);
   }

   public static final Menu toMenu(MenuResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // The menu list is iterated without a null check, so a response whose menu list is null
      // makes this throw.
      Iterable menuList = response.getMenuList();
      ArrayList<MenuList> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuList, 10));
      Iterator iterator = menuList.iterator();

      while(iterator.hasNext()) {
         list.add(toMenuList((MenuListResponse)iterator.next()));
      }

      return new Menu(list);
   }

   public static final MenuListSubCate toMenuListSubCate(MenuListSubCateResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // The same precondition holds here: a null menu list throws, and each entry must be a
      // SubCategoryResponse or the cast fails.
      Iterable menuList = response.getMenuList();
      ArrayList<SubCategory> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuList, 10));
      Iterator iterator = menuList.iterator();

      while(iterator.hasNext()) {
         list.add(toMenuListSubCategory((SubCategoryResponse)iterator.next()));
      }

      return new MenuListSubCate(list);
   }

   public static final SubCategory toMenuListSubCategory(SubCategoryResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // Copies the id, name, icon path, link, visibility and index from the response; the sixth
      // and seventh constructor arguments are always false and null, whatever the response holds.
      return new SubCategory(response.getMenuId(), response.getMenuName(), response.getIconPath(), response.getPathOrLink(), response.isVisible(), false, null, response.getIndex());
   }
}
