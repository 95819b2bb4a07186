// Stand-in for the tutorial overlay library's target on a view (shrunk name d).
package com.a.a.a.a;

import android.graphics.Point;
import android.view.View;

public class d implements b {

    private final View view;

    public d(View view) {
        this.view = view;
    }

    @Override
    public Point b() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }
}
