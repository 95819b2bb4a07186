/*
 * Cancels the dialog whose button was tapped; WordSearchTask uses it as the OK handler of its
 * no-words-found tutorial alert.
 */
package com.elneren.apps.word_helper.fragments;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final WordSearchTask task;
	
	DismissDialogListener(WordSearchTask task) {
		this.task = task;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
