/*
 * A FrameLayout that inflates R.layout.tile in its constructor and adds it, so every new TileView
 * starts with that tile layout as its child.
 */
package com.elneren.apps.word_helper.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elneren.apps.word_helper.R;

public class TileView extends FrameLayout {

	public TileView(Context context) {
		super(context);
		inflateTile();
	}

	private void inflateTile() {
		final View tile = inflate(getContext(), R.layout.tile, null);
		addView(tile);
	}
}
