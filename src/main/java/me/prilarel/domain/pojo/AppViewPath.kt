/*
 * Holds a single nullable view path that callers may reassign.
 */
package me.prilarel.domain.pojo

data class AppViewPath(var appViewPath: String?)
