package common.ui.mvvm

/**
 * Moves between the screens of the dagger-android generation. CoreFragment and CoreActivity get
 * one injected; the app's AppActivityNavigator is the one they are given.
 */
interface Navigator
