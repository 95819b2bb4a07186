/*
 * Applies a tile chosen in the board-space dialog to its button by styling it and setting its text
 * to the chosen entry, then cancels the dialog.
 */
package com.elneren.apps.word_helper.fragments;

import android.content.DialogInterface;
import android.widget.Button;

import com.elneren.apps.word_helper.R;

class TileSelectListener implements DialogInterface.OnClickListener {

    final WordHelperFragment fragment;
    final Button button;
    final String[] tileValues;

    TileSelectListener(WordHelperFragment parent, Button button, String[] tileValues) {
        this.fragment = parent;
        this.button = button;
        this.tileValues = tileValues;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Entry 0 of the tiles array gets the plain tile style and every other entry the highlight
        // style, so choosing the first entry again removes the highlight.
        if (which > 0) {
            button.setTextAppearance(fragment.getActivity(), R.style.btn_tile_highlight);
        } else {
            button.setTextAppearance(fragment.getActivity(), R.style.btn_tile);
        }
        // tileValues comes from the same array as the dialog items, so which indexes it directly.
        button.setText(tileValues[which]);
        dialogInterface.cancel();
    }
}
