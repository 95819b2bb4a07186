/*
 * Shows or hides a FloatLabelLayout's label after each edit of its field, and calls the layout
 * only when the label's state has to change.
 */
package com.elneren.apps.word_helper.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the layout's label when its field gets text and hides it when the field is emptied.
 */
class LabelTextWatcher implements TextWatcher {

    final FloatLabelLayout layout;

    LabelTextWatcher(FloatLabelLayout floatLabelLayout) {
        this.layout = floatLabelLayout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any visibility other than VISIBLE counts as hidden, so a label that starts INVISIBLE is
        // shown by the first letter.
        boolean shown = layout.label.getVisibility() == View.VISIBLE;
        if (TextUtils.isEmpty(s)) {
            if (shown) {
                layout.hideLabel();
            }
        } else if (!shown) {
            layout.showLabel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
