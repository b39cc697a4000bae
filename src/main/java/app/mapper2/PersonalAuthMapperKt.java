/*
 * Converts personal-authentication data in both directions between domain models and network
 * types. Two methods build request bodies from domain requests, and two build domain models from
 * responses. Each public method rejects a null argument.
 */
package app.mapper2;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.request.member.PasswordUpdateRequestBody;
import com.torronor.majica.dataremote2.request.member.PersonalAuthRequestBody;
import com.torronor.majica.dataremote2.response.auth.NoteResponse;
import com.torronor.majica.dataremote2.response.member.PersonalAuthMemberResponse;
import com.torronor.majica.dataremote2.response.member.PersonalAuthResponse;
import com.torronor.majica.domain2.model.account.MemberUpdatePasswordRequest;
import com.torronor.majica.domain2.model.account.PersonalAuthRequest;
import com.torronor.majica.domain2.model.member.PersonalAuth;
import com.torronor.majica.domain2.model.member.PersonalAuthMember;

public final class PersonalAuthMapperKt {
   public static final PasswordUpdateRequestBody toMemberUpdatePasswordRequestBody(MemberUpdatePasswordRequest request) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      String authToken = request.getAuthToken();
      String newPassword = request.getNewPassword();
      // The body constructor takes the new password first and the token second, the reverse of the
      // order they are read; swapping these two string arguments would send the token as the
      // password.
      return new PasswordUpdateRequestBody(newPassword, authToken);
   }

   public static final PersonalAuth toPersonalAuth(PersonalAuthResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      PersonalAuthMemberResponse memberResponse = response.getMember();
      PersonalAuthMember member;
      if (memberResponse != null) {
         member = toPersonalAuthMember(memberResponse);
      } else {
         member = null;
      }

      NoteResponse notes = response.getNotes();
      // The nested member and the notes are each mapped only when present, the notes through
      // AuthMapper.toNote, so either may be null in the result.
      return new PersonalAuth(member, notes != null ? AuthMapper.toNote(notes) : null);
   }

   public static final PersonalAuthMember toPersonalAuthMember(PersonalAuthMemberResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      return new PersonalAuthMember(response.getAuthToken(), response.getAuthType(), response.getLoginId());
   }

   public static final PersonalAuthRequestBody toPersonalAuthRequestBody(PersonalAuthRequest request) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      String loginStatus = request.getLoginStatus();
      String birthday = request.getBirthday();
      String termId = request.getTermId();
      // The arguments follow the body constructor's order of birthday, login status and term id,
      // not the order in which they are read.
      return new PersonalAuthRequestBody(birthday, loginStatus, termId);
   }
}
