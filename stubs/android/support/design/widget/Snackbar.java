// Stand-in for the design library's Snackbar: a bar with the text and an action at the bottom of
// the screen that holds the given view. LENGTH_LONG goes by itself; LENGTH_INDEFINITE stays until
// b() dismisses it.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 2750;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(0xFFFFFFFF);
        message.setText(text);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The bar goes into the content frame of the view's screen, else its topmost parent. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View parent = view;
        while (parent.getId() != android.R.id.content && parent.getParent() instanceof ViewGroup) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text, duration);
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(resId);
        action.setTextColor(0xFF80CBC4);
        action.setBackgroundColor(0);
        action.setOnClickListener(listener);
        bar.addView(action);
        return this;
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration == LENGTH_LONG) {
            bar.postDelayed(this::dismiss, LONG_MILLIS);
        }
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
