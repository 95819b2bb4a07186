/*
 * Mirrors the autocomplete field's focus onto the activated state of the FloatLabelLayout label;
 * FloatLabelLayout attaches it when such a field is added.
 */
package com.elneren.apps.word_helper.views;

import android.view.View;

class AutoCompleteFocusListener implements View.OnFocusChangeListener {

    final FloatLabelLayout layout;

    AutoCompleteFocusListener(final FloatLabelLayout floatLabelLayout) {
        layout = floatLabelLayout;
    }

    @Override
    public void onFocusChange(final View view, boolean hasFocus) {
        layout.label.setActivated(hasFocus);
    }

}
