package com.elneren.apps.word_helper.views;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewUtils {
	 /**
     * Returns the center of a child view located inside of a parent view. This
     * will be the view's width + height / 2, offset by the top and left of the child view.
     * It converts that value into a local space value for the parent view.
     *
     * @param parent     the parent view
     * @param child      the child inside the parent we want to get the relative center for
     * @return a non-null Point within the parent that is the center of the child
     */
    public static Point relativeCenter (View parent, View child){
        // Example: parent on screen at (100, 200), child at (150, 260) and 41 by 30 gives center
        // (70, 75); the halves truncate.
        final int[] parentOffset = new int[2];
        parent.getLocationOnScreen(parentOffset);

        final int[] childLocation = new int[2];
        child.getLocationOnScreen(childLocation);

        // Compute center point, offset to relative location
        childLocation[0] = childLocation[0] - parentOffset[0] + child.getWidth()/2;
        childLocation[1] = childLocation[1] - parentOffset[1] + child.getHeight()/2;

        return new Point(childLocation[0], childLocation[1]);
    }
    
    @SuppressWarnings("deprecation")
	public static void setBackgroundCompat (View view, Drawable d){
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
            view.setBackground(d);
        }
        else{
            view.setBackgroundDrawable(d);
        }
    }

}
