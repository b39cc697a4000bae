/*
 * Declares one accessor that hands out an ApiClient; implementers decide how it is built.
 */
package me.prilarel.data.remote

import me.prilarel.data.remote.rest.ApiClient

interface NetComponent {
    fun apiRepo(): ApiClient
}
