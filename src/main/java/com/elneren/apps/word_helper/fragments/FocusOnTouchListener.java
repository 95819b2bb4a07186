/*
 * Gives the touched view focus on every touch and returns true, which consumes the event so the
 * view's own touch handling does not run.
 */
package com.elneren.apps.word_helper.fragments;

import android.view.MotionEvent;
import android.view.View;

class FocusOnTouchListener implements View.OnTouchListener {
    final WordHelperFragment fragment;

    FocusOnTouchListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        view.requestFocus();
        return true;
    }
}
