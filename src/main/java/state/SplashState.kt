package state

/** Whether the splash screen has finished (READY) or is still showing (INITIAL). */
enum class SplashState {
    INITIAL,
    READY,
}
