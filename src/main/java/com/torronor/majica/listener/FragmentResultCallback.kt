/*
 * Lets a fragment receive activity results forwarded from its host.
 */
package com.torronor.majica.listener

import android.content.Intent

interface FragmentResultCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
