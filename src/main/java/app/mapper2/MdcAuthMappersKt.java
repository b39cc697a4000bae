/*
 * Maps the authentication response and its nested screen, link list and notice into domain models.
 * toMdcAuth copies the authentication and path-or-link values and maps the screen only when
 * getScreen1 returns one, and toMdcScreen then maps each link and the optional notice. Every
 * public mapper rejects a null argument through Intrinsics, and absent nested values stay null.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.response.auth.MdcAuthResponse;
import com.torronor.majica.dataremote2.response.auth.MdcScreenResponse;
import com.torronor.majica.dataremote2.response.auth.MemberAuthLinkResponse;
import com.torronor.majica.dataremote2.response.auth.MemberAuthNoticeResponse;
import com.torronor.majica.domain2.model.MdcAuth;
import com.torronor.majica.domain2.model.MdcScreen;
import com.torronor.majica.domain2.model.MemberAuthLink;
import com.torronor.majica.domain2.model.MemberAuthNotice;

import java.util.ArrayList;

public final class MdcAuthMappersKt {
   public static final MdcAuth toMdcAuth(MdcAuthResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      MdcScreenResponse screen;
      return new MdcAuth(response.getAuthentication(), response.getPathOrLink(),
            (screen = response.getScreen1()) != null ? toMdcScreen(screen) : null);
   }

   public static final MdcScreen toMdcScreen(MdcScreenResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      String title = response.getTitle();
      String description = response.getDescription();
      Iterable<MemberAuthLinkResponse> link = response.getLink();
      ArrayList<MemberAuthLink> list;
      if (link != null) {
         // The list is presized from the link collection's size, or to 10 when the Iterable is not
         // a Collection; a null link list stays null so it can be told apart from an empty one.
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(link, 10));
         for (MemberAuthLinkResponse item : link) {
            list.add(toMemberAuthLink(item));
         }
      } else {
         list = null;
      }

      MemberAuthNoticeResponse notice = response.getNotice();
      return new MdcScreen(title, description, list, notice != null ? toMemberAuthNotice(notice) : null);
   }

   public static final MemberAuthNotice toMemberAuthNotice(MemberAuthNoticeResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new MemberAuthNotice(response.getTitle(), response.getDescription());
   }

   public static final MemberAuthLink toMemberAuthLink(MemberAuthLinkResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      // Index, caption and path-or-link are copied unchanged; the index is not used for sorting,
      // so links keep the response order.
      return new MemberAuthLink(response.getIndex(), response.getCaption(), response.getPathOrLink());
   }
}
