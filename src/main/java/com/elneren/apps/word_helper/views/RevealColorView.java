package com.elneren.apps.word_helper.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Fills itself with a color by scaling a round ink view out from a point (reveal) or shrinking it
 * back (conceal).
 */
public class RevealColorView extends ViewGroup {

    private ShapeDrawable inkDrawable;
    View inkView;
    private ViewPropertyAnimator animator;

    public RevealColorView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // In the layout editor no ink view is created, so inkView stays null there.
        if (!isInEditMode()){
            // Add the ink view
            inkView = new View(context);
            addView(inkView);

            // Create and hook up the ShapeDrawable for the ink view
            inkDrawable = new ShapeDrawable(new OvalShape());
            ViewUtils.setBackgroundCompat(inkView, inkDrawable);

            // Hide the ink view
            inkView.setVisibility(View.INVISIBLE);
        }
    }

    public RevealColorView(Context context){
        this(context, null);
    }

    public RevealColorView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public View getInkView (){ return inkView; }

    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b){
        inkView.layout(l, t, l + inkView.getMeasuredWidth(), t + inkView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure (int widthSpec, int heightSpec){
        // Default behavior
        final int width = MeasureSpec.getSize(widthSpec);
        final int height = MeasureSpec.getSize(heightSpec);
        // This view takes the full size it is offered; only the ink view gets a computed size.
        setMeasuredDimension(width, height);

        // Compute a spec for how big the ink view should be:
        // (maximum length of this parent) * 2 / 8
        final int minSpec = (int)((float)Math.sqrt(width*width + height*height)*2.0f/8.0f);
        final int spec = MeasureSpec.makeMeasureSpec(minSpec, MeasureSpec.EXACTLY);

        // Apply the spec to the ink view
        inkView.measure(spec, spec);
    }
    
    public void reveal(int startX, int startY, int color, int initialRadius, long duration, Animator.AnimatorListener listener){
    	// State and color are stored before the animation so RevealShowListener can read
    	// revealColor when it ends.
    	mIsRevealed = true;
    	revealColor = color;
    	// Cancel any animation in progress
    	if (animator != null){
    		animator.cancel();
    	}
    	
    	// Apply the color and make the ink view visible
    	inkDrawable.getPaint().setColor(color);
    	inkView.setVisibility(View.VISIBLE);
    	
    	// Determine the start and end scale values of the ink view
    	final float startScale = initialRadius*2.0f / inkView.getHeight();
    	// computeRadius is 0.5 at the center and 1 at a corner, so the end scale runs from 4 to 8.
    	// With a quarter-diagonal ink that is one to two diagonals across, always enough to reach
    	// the corner farthest from the start point.
    	final float endScale = 8.0f * computeRadius(startX, startY);
    	
    	// Position the ink view
    	positionInk(inkView, startX, startY, startScale);
    	
    	// Alpha animates back to 1 in case a cancelled conceal left the ink partly faded.
    	animator = inkView.animate()
    		.alpha(1)
    		.scaleX(endScale)
    		.scaleY(endScale)
    		.setDuration(duration)
    		.setListener(new RevealShowListener(this, listener));
    	
    	applyAnimation(animator, 0);
    	
    	animator.start();
    }
    
    public void conceal(int startX, int startY, int color, int finalRadius, long duration, Animator.AnimatorListener listener) {
        // Mark this view as concealed
        mIsRevealed = false;
        revealColor = color;

        // Cancel any animation in progress
        if (animator != null) { animator.cancel(); }

		/* Prepare the ink view by applying the
		 * color and revealing the ink view.
		 */
        inkDrawable.getPaint().setColor(color);
        // The ink starts full size; the old background is then cleared so only the shrinking ink
        // shows the color.
        inkView.setVisibility(View.VISIBLE);
        // Remove the color background
        setBackgroundColor(0);

        // Determine the start and end scale values of the ink view
        final float startScale = 8.0f * computeRadius(startX, startY);
        // Example: finalRadius 10 on a 250 px ink view gives scale 0.08, an ink 20 px across.
        final float endScale = (finalRadius*2.0f) / inkView.getWidth();

        // Position the ink view
        positionInk(inkView, startX, startY, startScale);

        // Transition it to the finalRadius dimension then hide it
        animator = inkView.animate()
                .alpha(0)
                .scaleX(endScale)
                .scaleY(endScale)
                .setDuration(duration)
                .setListener(new RevealHideListener(this, listener));

        // Apply the layer and interpolator settings
        applyAnimation(animator, 2);

        animator.start();
    }
    
    public ViewPropertyAnimator applyAnimation(ViewPropertyAnimator animation, final int type) {
        // withLayer needs API 16, so older versions animate without a hardware layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animation.withLayer();
        }
        animation.setInterpolator(Interpolators.defaultInterpolator());
        return animation;
    }
    
    private void positionInk(View ink, int centerX, int centerY, float scale){
    	
    	// The translation moves the ink's center by (centerX, centerY) from its laid-out spot; the
    	// centered pivot makes scaling grow around that point.
    	final int inkCenterX = ink.getWidth()/2;
    	final int inkCenterY = ink.getHeight()/2;
    	// Set basic translation positions and center the pivot around the center of the view
    	ink.setTranslationX(centerX - inkCenterX);
    	ink.setTranslationY(centerY - inkCenterY);
    	ink.setPivotX(inkCenterX);
    	ink.setPivotY(inkCenterY);
    	
    	// Apply the provided scale
    	ink.setScaleX(scale);
    	ink.setScaleY(scale);
    }
    
    /**
     * Returns 0.5 at the center, 1 at a corner and more than 1 outside the view; halfway from
     * center to corner gives 0.75.
     */
    private float computeRadius(int centerX, int centerY){
    	// Determine the radius of the ink blot
    	final float cx = getWidth()/2.0F;
    	final float cy = getHeight()/2.0F;
    	final float maxRadius = (float)Math.sqrt(cx*cx + cy*cy);
    	final float dx = cx - centerX;
    	final float dy = cy - centerY;
    	final float offsetDistance = (float)Math.sqrt(dx*dx + dy*dy);
    	return 0.5F + (offsetDistance/maxRadius)*0.5F;
    }

    /**
     * Starts true, so a new view reports revealed before any call.
     */
    private boolean mIsRevealed = true;
    public boolean isRevealed (){ return mIsRevealed; }

    int revealColor;


}
