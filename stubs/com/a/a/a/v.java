// Stand-in for the tutorial overlay library's view (shrunk name v): a dimmed layer over the
// activity with a title, a text and a button, clear in a circle round the target point. Touches
// that miss the button go through to the screen below.
package com.a.a.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.a.a.b;

public class v extends FrameLayout {

    private final Activity activity;
    private final TextView title;
    private final TextView text;
    final Button button;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The dimmed area, rebuilt on each draw. */
    private final Path dim = new Path();
    private b target = b.a;
    private float scaleMultiplier = 1f;

    v(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClipToPadding(false);
        dimPaint.setColor(0xB0000000);
        dim.setFillType(Path.FillType.EVEN_ODD);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        title = new TextView(activity);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(22);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        text = new TextView(activity);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(16);
        button = new Button(activity);
        content.addView(title);
        content.addView(text);
        content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        ((LinearLayout.LayoutParams) button.getLayoutParams()).gravity = Gravity.END;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Hides the overlay. */
    public void b() {
        ((ViewGroup) getParent()).removeView(this);
    }

    /** Moves the clear circle to the target. */
    public void a(b target, boolean animate) {
        setTarget(target);
    }

    public void setTarget(b target) {
        this.target = target;
        invalidate();
    }

    public void setContentTitle(CharSequence title) {
        this.title.setText(title);
    }

    public void setContentText(CharSequence text) {
        this.text.setText(text);
    }

    public void setButtonText(CharSequence text) {
        button.setText(text);
    }

    public void setButtonVisibility(int visibility) {
        button.setVisibility(visibility);
    }

    public void setScaleMultiplier(float scaleMultiplier) {
        this.scaleMultiplier = scaleMultiplier;
        invalidate();
    }

    /** A hand marker for the caller to add and move. */
    public ImageView getHand() {
        ShapeDrawable hand = new ShapeDrawable(new OvalShape());
        hand.getPaint().setColor(0xFFFFCC80);
        hand.setIntrinsicWidth(dp(40));
        hand.setIntrinsicHeight(dp(40));
        ImageView view = new ImageView(activity);
        view.setImageDrawable(hand);
        return view;
    }

    /**
     * Views the caller adds (the hand) keep their own size and sit at the overlay's origin, past its
     * padding, so that their animations move them in window coordinates like the target points.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(-getPaddingLeft(), -getPaddingTop(), 0, 0);
        return params;
    }

    /** Dims the whole layer but a circle round the target; with no target, all of it. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dim.reset();
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Point point = target.b();
        if (point != null) {
            dim.addCircle(point.x, point.y, dp(96) * scaleMultiplier, Path.Direction.CW);
        }
        canvas.drawPath(dim, dimPaint);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
