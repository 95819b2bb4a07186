/*
 * Closes the definition dialog when its close button is pressed; the stored parent reference plays
 * no part in the click.
 */
package com.elneren.apps.word_helper.fragments;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final DefinitionItemClickListener parent;

    DismissListener(DefinitionItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
