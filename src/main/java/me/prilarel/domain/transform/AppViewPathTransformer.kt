/*
 * Wraps the DTO's single appViewPath value in the domain AppViewPath.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.AppViewPathDTO
import me.prilarel.domain.pojo.AppViewPath

fun AppViewPathDTO.toData(): AppViewPath {
    return AppViewPath(appViewPath)
}
