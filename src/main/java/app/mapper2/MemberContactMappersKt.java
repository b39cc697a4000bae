/*
 * Maps a member contact response into MemberContactInformation by copying its ContactFlg and
 * HospitalName values unchanged, after rejecting a null response.
 */
package app.mapper2;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.response.membercontact.MemberContactInformationResponse;
import com.torronor.majica.domain2.model.mypage.MemberContactInformation;

public final class MemberContactMappersKt {
   public static final MemberContactInformation toMemberContactInfo(MemberContactInformationResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new MemberContactInformation(response.getContactFlg(), response.getHospitalName());
   }
}
