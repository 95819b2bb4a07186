/*
 * Rebuilds the board row when the number picker stops scrolling: it empties the fragment's
 * boardSpace, adds newValue + 1 tiles numbered 1 to newValue + 1 (newValue 2 gives tiles 1, 2, 3),
 * then redraws.
 */
package com.elneren.apps.word_helper.fragments;

import com.elneren.apps.word_helper.views.ScrollStopListener;

class BoardSpaceSelectedListener implements ScrollStopListener {

    final WordHelperFragment fragment;

    BoardSpaceSelectedListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onScrollStop(int newValue) {
        fragment.boardSpace.removeAllViews();
        for (int i = newValue; i >= 0; i--) {
            fragment.boardSpace.addView(fragment.createTile(newValue - i));
        }

        fragment.boardSpace.invalidate();
    }
}
