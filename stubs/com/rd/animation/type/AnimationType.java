// Stand-in for com.rd.animation.type.AnimationType from PageIndicatorView, which is not available
// here. The indicator's animation kinds.
package com.rd.animation.type;

public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
