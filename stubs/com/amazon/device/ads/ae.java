// Stand-in for the Amazon ad view (shrunk name ae): ad services are not rebuilt here. It shows
// nothing and answers every load with a failure, since there is no ad service to ask.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class ae extends View {

    private fe listener;

    public ae(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(fe listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new bb()));
    }
}
