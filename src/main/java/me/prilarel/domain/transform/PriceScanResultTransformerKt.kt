/*
 * Copies a price-scan remote result, including its JAN code and store ID, into PriceScanResult
 * field for field, without defaults.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.PriceScanResultDTO
import me.prilarel.domain.pojo.PriceScanResult

fun PriceScanResultDTO.toPriceScanResult(): PriceScanResult =
    PriceScanResult(
        this.url,
        this.janCode,
        this.title,
        this.spec,
        this.description,
        this.storeId
    )
