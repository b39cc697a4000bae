/*
 * Converts a member-information response into the domain member-info model. toPdlMemberInfo copies
 * the top-level token and flags and maps the nested member through toPDLMember when it is present.
 * toPDLMember then maps each entry of the member's store list through toPDLMyStore. A missing
 * member or store list stays null rather than becoming empty.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.response.PDLMemberInformationResponse;
import com.torronor.majica.domain2.model.PDLMemberInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class PdlMemberMapperKt {
   public static final PDLMemberInfo.PDLMember toPDLMember(PDLMemberInformationResponse.PDLMember member) {
      Intrinsics.checkNotNullParameter(member, "<this>");
      // The seventeen scalar fields are read into locals in the same order the PDLMember
      // constructor takes them; sixteen are strings, so reordering either side would silently swap
      // values.
      String sex = member.getSex();
      String birthday = member.getBirthday();
      String firstName = member.getFirstName();
      String lastName = member.getLastName();
      String firstNameKana = member.getFirstNameKana();
      String lastNameKana = member.getLastNameKana();
      String zipCode1 = member.getZipCode1();
      String zipCode2 = member.getZipCode2();
      String prefName = member.getPrefName();
      String city = member.getCity();
      String town = member.getTown();
      String tel = member.getTel();
      String loginId = member.getLoginId();
      String loginTel = member.getLoginTel();
      Integer authType = member.getAuthType();
      String nickname = member.getNickname();
      String email = member.getEmail();
      Iterable myStore = member.getMyStore();
      ArrayList<PDLMemberInfo.PDLMyStore> stores;
      // Stores are mapped in response order; an empty list gives an empty ArrayList, and a null
      // list gives null.
      if (myStore != null) {
         stores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(myStore, 10));
         Iterator iterator = myStore.iterator();

         while(iterator.hasNext()) {
            stores.add(toPDLMyStore((PDLMemberInformationResponse.PDLMyStore)iterator.next()));
         }
      } else {
         stores = null;
      }

      return new PDLMemberInfo.PDLMember(sex, birthday, firstName, lastName, firstNameKana, lastNameKana, zipCode1, zipCode2, prefName, city, town, tel, loginId, loginTel, authType, nickname, email, stores);
   }

   public static final PDLMemberInfo.PDLMyStore toPDLMyStore(PDLMemberInformationResponse.PDLMyStore store) {
      Intrinsics.checkNotNullParameter(store, "<this>");
      // Copies all twelve store fields by position, so the argument order must match the
      // PDLMyStore constructor.
      return new PDLMemberInfo.PDLMyStore(store.getGroupId(), store.getStoreId(), store.getSerialStoreId(), store.getName(), store.getShortName(), store.getBusinessCategory(), store.getFavoriteFlg(), store.getMemberId(), store.getTitle(), store.isMyStore(), store.getUseLocalImage(), store.getIndex());
   }

   public static final PDLMemberInfo toPdlMemberInfo(PDLMemberInformationResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      PDLMemberInformationResponse.PDLMember memberResponse = response.getMember();
      PDLMemberInfo.PDLMember member;
      if (memberResponse != null) {
         member = toPDLMember(memberResponse);
      } else {
         member = null;
      }

      return new PDLMemberInfo(response.getAuthToken(), response.isAppMember(), response.getContactFlg(), member, response.getCdmMemberFlg(), response.getDirectMailFlg(), response.getDirectMailFlgDefault());
   }
}
