/*
 * Copies the web charge DTO's url and description fields unchanged into WebCharge.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.WebChargeDTO
import me.prilarel.domain.pojo.WebCharge

internal fun WebChargeDTO.toWebCharge() = WebCharge(url, descriptionText, descriptionHtml)
