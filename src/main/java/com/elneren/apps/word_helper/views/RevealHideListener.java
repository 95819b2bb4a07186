/*
 * Wraps the caller's listener for RevealColorView.conceal and forwards each of the four callbacks
 * only when that listener is non-null.
 */
package com.elneren.apps.word_helper.views;

import android.animation.Animator;
import android.view.View;

class RevealHideListener implements Animator.AnimatorListener {

    final RevealColorView view;
    final Animator.AnimatorListener listener;

    RevealHideListener(final RevealColorView rcv, final Animator.AnimatorListener al) { this.view = rcv; this.listener = al; }

    @Override
    public void onAnimationStart(Animator animator) {
        if (null != listener){
        	listener.onAnimationStart(animator);
        }
        
    }

    /**
     * When the shrink-and-fade ends, the ink view is hidden and its alpha is reset to 1, so the
     * next reveal starts from an opaque ink view rather than from conceal's final alpha of 0.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        // Hide the ink view
        view.getInkView().setVisibility(View.INVISIBLE);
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
