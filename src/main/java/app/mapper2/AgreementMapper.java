/*
 * Builds API request bodies from agreement request models. Both methods are named
 * toAgreementCodeBody, so the argument type picks the overload: a code request gives a body
 * holding its type, and an update request gives a body holding its agreement code. A null argument
 * fails the parameter check.
 */
package app.mapper2;

import com.torronor.majica.dataremote2.request.AgreementCodeBody;
import com.torronor.majica.dataremote2.request.AgreementUpdateBody;
import com.torronor.majica.domain2.model.request.AgreementCodeRequest;
import com.torronor.majica.domain2.model.request.AgreementUpdateRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * API用のBody形式にマッピング
 */
public final class AgreementMapper {
    public static final AgreementCodeBody toAgreementCodeBody(AgreementCodeRequest agreementCodeRequest) {
        Intrinsics.checkNotNullParameter(agreementCodeRequest, "<this>");
        return new AgreementCodeBody(agreementCodeRequest.getType());
    }

    public static final AgreementUpdateBody toAgreementCodeBody(AgreementUpdateRequest agreementUpdateRequest) {
        Intrinsics.checkNotNullParameter(agreementUpdateRequest, "<this>");
        return new AgreementUpdateBody(agreementUpdateRequest.getAgreementCode());
    }
}
