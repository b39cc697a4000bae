// Stand-in for com.rd.draw.data.Orientation from PageIndicatorView, which is not available here.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
