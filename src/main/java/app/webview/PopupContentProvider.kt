/*
 * Declares one read-only AppNavigator property that implementers expose as content.
 */
package app.webview

import app.navigation.AppNavigator

interface PopupContentProvider {
    val content: AppNavigator
}
