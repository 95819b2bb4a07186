/*
 * Exposes each item of a HorizontalNumberPicker as a virtual accessibility node through
 * ExploreByTouchHelper. Every method maps between item index and x position with the same
 * geometry: items repeat every itemWidth + itemSpacing pixels, sideItemCount slots of padding come
 * before item 0, and the picker's scroll shifts the whole row. A node id is an index into
 * displayedValues, and that value becomes the node's text. A click action is advertised, but no
 * action is handled.
 */
package com.elneren.apps.word_helper.views;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

class NumberPickerAccessHelper extends ExploreByTouchHelper {

	private HorizontalNumberPicker picker;
	public NumberPickerAccessHelper(HorizontalNumberPicker host) {
		super(host);
		picker = host;
	}

	@Override
	protected int getVirtualViewAt(float x, float y) {
		
		final float step = picker.itemWidth + picker.itemSpacing;
		final float scrollX = x + picker.getScrollX();
		final float offset = picker.sideItemCount * step;
		
		// Example: itemWidth 40, itemSpacing 10, sideItemCount 2, scrollX 0 and touch x 130 give
		// (130 - 100) / 50 = 0.6, which truncates to item 0.
		final float index = (scrollX - offset)/step;
		if (index < 0 || index >= picker.displayedValues.length){
			return INVALID_ID;
		}
		return (int)index;
	}

	@Override
	protected void getVisibleVirtualViews(List virtualViewIds) {
		final float step = picker.itemWidth + picker.itemSpacing;
		final float scroll = picker.getScrollX();
		final float offset = picker.sideItemCount * step;
		
		// If this is in range, add one or two others to either side
		final float realIndex = (scroll - offset)/step;
		int startIndex = (int)realIndex;
		int count = 2*picker.sideItemCount + 1;
		// One more item is counted when the scroll is not a whole number of steps, because a
		// partly shown item then sits at the edge.
		if (((scroll - offset) % step) != 0){
			count++;
		}
		if (startIndex < 0){
			count += startIndex;
			startIndex = 0;
		}
		// Clamps the count so ids never run past the last displayed value.
		if ((startIndex + count) > picker.displayedValues.length){
			count = picker.displayedValues.length - startIndex;
		}
		for (int i=0; i < count; i++){
			virtualViewIds.add(startIndex + i);
		}
	}

	@Override
	protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
		event.setContentDescription(picker.displayedValues[virtualViewId]);
	}

	@Override
	protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
		// compute bounds around each item
		final float step = picker.itemWidth + picker.itemSpacing;
		final float scroll = picker.getScrollX();
		final float offset = picker.sideItemCount * step;
		
		final float left = (virtualViewId * step - (scroll - offset));
		int start = (int)left;
		int end = start + picker.itemWidth;
		node.setText(picker.displayedValues[virtualViewId]);
		node.setBoundsInParent(new Rect(start, 0, end, picker.getHeight()));
		
		// set the action list
		node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
	}

	@Override
	protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
		return false;
	}

}
