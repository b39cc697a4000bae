package app.home.navigation;

/**
 * A store choice sent to HomeViewModel.dispatch: from the timeline, from the coupon tab, or for
 * both.
 */
public interface HomeDirections {
}
