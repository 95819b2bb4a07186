/*
 * Opens the tile-choice dialog for the one board tile button it was created with, so the chosen
 * value goes back to that button.
 */
package com.elneren.apps.word_helper.fragments;

import android.view.View;
import android.widget.Button;

class TileClickListener implements View.OnClickListener {

    final WordHelperFragment fragment;
    final Button button;

    TileClickListener(WordHelperFragment parent, Button button) {
        this.fragment = parent;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        fragment.buildTileDialog(button).show();
    }
}
