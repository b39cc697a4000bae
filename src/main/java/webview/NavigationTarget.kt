package webview

/**
 * The screen a web view reports its finished page loads to (MajicaWebViewClient.onPageFinished);
 * callbacks.FragmentNavigationTarget names which screen it is.
 */
interface NavigationTarget
