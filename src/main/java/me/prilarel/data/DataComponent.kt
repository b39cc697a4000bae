/*
 * Exposes the local database, the REST client and the local repository through three accessor
 * methods.
 */
package me.prilarel.data

import me.prilarel.data.local.db.LocalDb
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo

interface DataComponent {

    fun exposeLocalDb(): LocalDb
    fun exposeApiRepo(): ApiClient
    fun exposeLocalRepo(): LocalRepo

}
