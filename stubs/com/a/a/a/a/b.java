// Stand-in for the tutorial overlay library's target (shrunk name b): the point the overlay marks.
package com.a.a.a.a;

import android.graphics.Point;

public interface b {

    /** No target: the overlay marks nothing. */
    b a = () -> null;

    /** The target's centre in window coordinates, or null for none. */
    Point b();
}
