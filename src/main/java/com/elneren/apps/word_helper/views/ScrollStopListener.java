/*
 * Callback interface that receives the int position at which a scroll has stopped.
 */
package com.elneren.apps.word_helper.views;

public interface ScrollStopListener {
	void onScrollStop (int position);
}
