/*
 * Mirrors the plain EditText's focus onto the activated state of the FloatLabelLayout label;
 * FloatLabelLayout attaches it in setEditText when that field is added.
 */
package com.elneren.apps.word_helper.views;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {

    final FloatLabelLayout layout;

    EditTextFocusListener(FloatLabelLayout floatLabelLayout) {
        this.layout = floatLabelLayout;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        layout.label.setActivated(hasFocus);
    }

}
