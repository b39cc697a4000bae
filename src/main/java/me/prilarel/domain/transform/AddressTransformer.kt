/*
 * Maps an address DTO to AddressData, passing its fields by position in constructor order.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.AddressDataDTO
import me.prilarel.domain.pojo.AddressData

fun AddressDataDTO.toAddress(): AddressData {
    return AddressData(zipCode1, address, zipCode2, city, pref, index)
}
