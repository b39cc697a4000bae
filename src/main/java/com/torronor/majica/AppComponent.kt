/*
 * Injector contract whose inject method supplies dependencies to App.
 */
package com.torronor.majica

import dagger.android.AndroidInjector

interface AppComponent : AndroidInjector<App> {
    override fun inject(app: App)
}
