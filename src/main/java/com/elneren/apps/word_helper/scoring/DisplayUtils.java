package com.elneren.apps.word_helper.scoring;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Heights of the system bars, read from the platform's dimensions; 0 where the platform has none.
 */
public class DisplayUtils {

	public static int getStatusBarHeight(Activity activity) {
		return getSystemDimension(activity, "status_bar_height");
	}

	public static int getNavigationBarHeight(Activity activity) {
		return getSystemDimension(activity, "navigation_bar_height");
	}

	private static int getSystemDimension(Activity activity, String name) {
		Resources resources = activity.getResources();
		int id = resources.getIdentifier(name, "dimen", "android");
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
}
