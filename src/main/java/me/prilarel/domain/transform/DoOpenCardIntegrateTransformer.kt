/*
 * Wraps the URL from the open-card integration response in the domain DoOpenCardIntegrate object.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.DoOpenCardIntegrateDTO
import me.prilarel.domain.pojo.DoOpenCardIntegrate

fun DoOpenCardIntegrateDTO.toDoOpenCardIntegrate(): DoOpenCardIntegrate {
    return DoOpenCardIntegrate(
        url = url
    )
}
