/*
 * Copies an address response field by field into the domain Address in this order: index, two
 * zip-code parts, prefecture, city, address and prefecture code. A null argument fails the
 * parameter check.
 */
package app.mapper2;

import com.torronor.majica.dataremote2.response.auth.AddressResponse;
import com.torronor.majica.domain2.model.Address;

import kotlin.jvm.internal.Intrinsics;

/**
 * 住所情報にマッピング
 */
public final class AddressMapper {
    public static final Address toAddress(AddressResponse addressResponse) {
        Intrinsics.checkNotNullParameter(addressResponse, "<this>");
        return new Address(addressResponse.getIndex(), addressResponse.getZipCode1(), addressResponse.getZipCode2(), addressResponse.getPref(), addressResponse.getCity(), addressResponse.getAddress(), addressResponse.getPrefCode());
    }
}
