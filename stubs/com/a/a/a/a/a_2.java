// Stand-in for the tutorial overlay library's target on an area of the window (shrunk name a).
package com.a.a.a.a;

import android.graphics.Point;
import android.graphics.Rect;

public class a_2 implements b {

    private final Rect rect;

    public a_2(Rect rect) {
        this.rect = rect;
    }

    @Override
    public Point b() {
        return new Point(rect.centerX(), rect.centerY());
    }
}
