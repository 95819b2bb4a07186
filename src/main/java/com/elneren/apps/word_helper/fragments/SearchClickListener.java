/*
 * Starts a word search from the typed rack when the search button is pressed. It lowercases the
 * input into the fragment's query and rejects empty or single-letter input with a Snackbar.
 * Otherwise it clears the old results, runs WordSearchTask with the rack, the board pattern and
 * the board length, and saves the rack in uppercase as the last rack.
 */
package com.elneren.apps.word_helper.fragments;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.elneren.apps.word_helper.Preferences;
import com.elneren.apps.word_helper.R;

class SearchClickListener implements View.OnClickListener {
    final WordHelperFragment fragment;

    SearchClickListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View view) {
        fragment.query = fragment.lettersInput.getText().toString().toLowerCase();
        if (fragment.query.length() == 0) {
            Snackbar.make(fragment.getActivity().findViewById(android.R.id.content), fragment.getString(R.string.no_letters_error), Snackbar.LENGTH_LONG).show();
        } else if (fragment.query.length() < 2) {
            Snackbar.make(fragment.getActivity().findViewById(android.R.id.content), fragment.getString(R.string.only_one_letter_error), Snackbar.LENGTH_LONG).show();
        } else {
            fragment.searchStartTime = System.currentTimeMillis();
            fragment.results.clear();
            fragment.resultsAdapter.clear();

            // The picker's selected item is zero-based, so adding 1 gives the number of board
            // spaces; item 14 means 15.
            WordSearchTask searchTask = new WordSearchTask(fragment, fragment.query, fragment.getBoardLetters(), fragment.numberPicker.getSelectedItem() + 1);
            searchTask.execute();

            Preferences.setLastRack(fragment.getActivity(), fragment.query.toUpperCase());
        }
    }
}
