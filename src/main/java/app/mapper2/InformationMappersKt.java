/*
 * Converts between remote-layer information types and domain types in two directions: a response
 * becomes an Information holding only its path-or-link value, and a domain request becomes a
 * request body built from its label and PCode values.
 */
package app.mapper2;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.request.MdcInformationRequestBody;
import com.torronor.majica.dataremote2.response.MdcInformationResponse;
import com.torronor.majica.domain2.model.Information;
import com.torronor.majica.domain2.model.MdcInformationRequest;

public final class InformationMappersKt {
   public static final Information toInformation(MdcInformationResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new Information(response.getPathOrLink());
   }

   public static final MdcInformationRequestBody toMdcInformationRequestBody(MdcInformationRequest request) {
      Intrinsics.checkParameterIsNotNull(request, "<this>");
      return new MdcInformationRequestBody(request.getLabel(), request.getPCode());
   }
}
