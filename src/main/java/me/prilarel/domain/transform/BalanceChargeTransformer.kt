/*
 * Builds a BalanceCharge from the charge response, copying the point and money values and the
 * local push fields.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.BalanceChargeResponseDTO
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.ChargeData
import me.prilarel.domain.pojo.LocalPush

fun BalanceChargeResponseDTO.toBalanceChargeData(): BalanceCharge {
    // ChargeData and LocalPush are always created, even when chargeData or localPush is null in
    // the DTO; their fields are then all null.
    return BalanceCharge(ChargeData(
            chargeData?.point,
            chargeData?.money),
            LocalPush(localPush?.title,
                    localPush?.description,
                    localPush?.url))
}
