/*
 * Resets the search screen on click: it empties the letters input, hides the cancel button,
 * disables search, and clears both the static results list and the list adapter.
 */
package com.elneren.apps.word_helper.fragments;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final WordHelperFragment fragment;

    ClearClickListener(WordHelperFragment parent) {
        this.fragment = parent;
    }


    @Override
    public void onClick(View v) {
        fragment.lettersInput.setText("");
        fragment.cancelButton.setVisibility(View.GONE);
        fragment.searchButton.setEnabled(false);
        fragment.results.clear();
        fragment.resultsAdapter.clear();
    }
}
