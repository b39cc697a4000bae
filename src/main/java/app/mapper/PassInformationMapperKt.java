/*
 * Builds PassInformation from its response: the pass's card and cache expiry, plus the optional
 * majica section, each converted only when present.
 */
package app.mapper;

import com.torronor.majica.dataremote.mapper.RegisterMemberMapperKt;
import com.torronor.majica.dataremote.response.CardResponse;
import com.torronor.majica.dataremote.response.PassInformationResponse;
import com.torronor.majica.dataremote.response.home.Majica1Response;
import com.torronor.majica.domain.model.PassInformation;
import com.torronor.majica.domain.model.register.Pass;

public final class PassInformationMapperKt {
    public static final PassInformation toPassInformation(PassInformationResponse response) {
        // getPass() is dereferenced without a check, so the pass section is required. cacheExpire
        // is parsed with the minute-precision yyyyMMddHHmm converter.
        CardResponse card = response.getPass().getCard();
        String cacheExpire;
        Majica1Response majica;
        return new PassInformation(new Pass(card != null ? RegisterMemberMapperKt.toCard(card) : null,
                (cacheExpire = response.getPass().getCacheExpire()) != null
                        ? DateTimeFormatKt.yyyyMMddHHmm_toLocalDateTime(cacheExpire) : null),
                (majica = response.getMajica()) != null ? MajicaMapperKt.toMajica1(majica) : null);
    }
}
