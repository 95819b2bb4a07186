/*
 * Fills the number picker's click-listener slot with a handler that ignores the value; board
 * changes come from BoardSpaceSelectedListener instead.
 */
package com.elneren.apps.word_helper.fragments;

import com.elneren.apps.word_helper.views.ValueChangeListener;

class NoOpPickerListener implements ValueChangeListener {
    final WordHelperFragment fragment;

    NoOpPickerListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onValueChange(int newValue) {
    }
}
