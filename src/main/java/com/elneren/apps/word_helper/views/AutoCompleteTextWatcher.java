package com.elneren.apps.word_helper.views;

/**
 * Same as LabelTextWatcher, for the AutoCompleteTextView.
 */
class AutoCompleteTextWatcher extends LabelTextWatcher {

    AutoCompleteTextWatcher(FloatLabelLayout floatLabelLayout) {
        super(floatLabelLayout);
    }
}
