// Stand-in for the tutorial overlay library's builder (shrunk name aa).
package com.a.a.a;

import android.app.Activity;
import android.view.View;

import com.a.a.a.a.b;

public class aa {

    private final v overlay;

    public aa(Activity activity) {
        overlay = new v(activity);
    }

    public aa a(b target) {
        overlay.setTarget(target);
        return this;
    }

    /** The listener of the overlay's button. */
    public aa a(View.OnClickListener listener) {
        overlay.button.setOnClickListener(listener);
        return this;
    }

    /** Shows the overlay over the activity. */
    public v a() {
        overlay.show();
        return overlay;
    }
}
