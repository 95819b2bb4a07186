/*
 * Replays a search-button click into the tutorial listener, which bumps tutorialStep and so moves
 * on to the results step.
 */
package com.elneren.apps.word_helper.fragments;

class SearchRetryRunnable implements Runnable {
	final WordSearchTask task;
	SearchRetryRunnable(WordSearchTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.tutorialListener.onClick(task.fragment.searchButton);
	}
}
