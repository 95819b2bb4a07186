/*
 * Wraps the caller's listener for RevealColorView.reveal and forwards each callback when that
 * listener is non-null. When the animation finishes, it replaces the grown ink circle with a solid
 * background color.
 */
package com.elneren.apps.word_helper.views;

import android.animation.Animator;
import android.view.View;

class RevealShowListener implements Animator.AnimatorListener {

    final RevealColorView view;
    final Animator.AnimatorListener listener;

    RevealShowListener(final RevealColorView rcv, final Animator.AnimatorListener al) { this.view = rcv; this.listener = al; }

    @Override
    public void onAnimationStart(Animator animator) {
        if (null != listener){
            listener.onAnimationStart(animator);
        }
    }

    /**
     * The background is set to revealColor before the ink is hidden, so the color stays on screen;
     * conceal later clears it with setBackgroundColor(0).
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        // Apply the revealColor as background
        view.setBackgroundColor(view.revealColor);
        // Hide the ink view
        view.getInkView().setVisibility(View.INVISIBLE);
        // Resets alpha so the ink view is fully opaque for the next reveal or conceal.
        view.getInkView().setAlpha(1.0f);// Clear any alpha from the ink transition

        if (null != listener){
            listener.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (null != listener){
            listener.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (null != listener){
            listener.onAnimationRepeat(animator);
        }
    }

}
