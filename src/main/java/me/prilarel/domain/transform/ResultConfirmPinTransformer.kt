/*
 * Wraps the authentication value of a PIN confirmation response in a domain ResultConfirmPin.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.ResultConfirmPinDTO
import me.prilarel.domain.pojo.ResultConfirmPin

fun ResultConfirmPinDTO.toResultConfirmPin() = ResultConfirmPin(
    authentication = this.authentication
)
