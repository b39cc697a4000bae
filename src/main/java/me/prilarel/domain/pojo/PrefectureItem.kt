/*
 * Mutable pair of a nullable name and a default flag, which starts false.
 */
package me.prilarel.domain.pojo

class PrefectureItem {
  var name: String? = null
  var isDefault: Boolean = false
}
