/*
 * Copies the DTO's authentication value into a ChangePassResult.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.ChangePassDTO
import me.prilarel.domain.pojo.ChangePassResult

fun ChangePassDTO.toChangePassResult(): ChangePassResult {
    return ChangePassResult(authentication)
}
