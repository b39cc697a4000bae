/*
 * Exposes the local database and the local repository through two accessor methods.
 */
package me.prilarel.data.local

import me.prilarel.data.local.db.LocalDb
import me.prilarel.data.repo.LocalRepo

interface DbComponent {

    fun exposeLocalDb(): LocalDb
    fun exposeLocalRepo(): LocalRepo

}
