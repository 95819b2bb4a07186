package com.elneren.apps.word_helper.views;

/**
 * A callback that notifies clients when the displayed value changes.
 * 
 */
public interface ValueChangeListener {
	/**
     * Called upon a change of the current value.
     * 
     * @param value the new value.
     */
    void onValueChange(int value);
}
