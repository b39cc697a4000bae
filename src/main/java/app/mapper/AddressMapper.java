/*
 * Builds a domain Address from an AddressResponse by copying its seven fields one for one, in the
 * order the Address constructor expects; the response must not be null.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote.response.auth.AddressResponse;
import com.torronor.majica.domain.model.Address;

public final class AddressMapper {
    public static final Address toAddress(AddressResponse addressResponse) {
        Intrinsics.checkNotNullParameter(addressResponse, "<this>");
        return new Address(addressResponse.getIndex(), addressResponse.getZipCode1(), addressResponse.getZipCode2(), addressResponse.getPref(), addressResponse.getCity(), addressResponse.getAddress(), addressResponse.getPrefCode());
    }
}
