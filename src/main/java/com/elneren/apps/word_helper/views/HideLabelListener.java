/*
 * Finishes FloatLabelLayout.hideLabel: when the fade-out animation ends, the label is set GONE so
 * it stops taking layout space, and showLabel makes it VISIBLE again.
 */
package com.elneren.apps.word_helper.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideLabelListener extends AnimatorListenerAdapter {

    final FloatLabelLayout layout;

    HideLabelListener(FloatLabelLayout floatLabelLayout) {
        this.layout = floatLabelLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once we've faded out, hide it
        layout.label.setVisibility(View.GONE);
    }

}
