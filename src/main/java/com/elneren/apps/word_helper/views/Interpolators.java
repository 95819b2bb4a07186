package com.elneren.apps.word_helper.views;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Interpolators shared by the view animations.
 */
public class Interpolators {

    /** Starts fast and slows into the end, as a spreading or shrinking colour does. */
    public static TimeInterpolator defaultInterpolator() {
        return new DecelerateInterpolator();
    }
}
