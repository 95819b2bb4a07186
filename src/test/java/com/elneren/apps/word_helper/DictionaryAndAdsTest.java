/*
 * Checks that a dictionary picked from the action bar reaches later searches. The choice goes
 * through the chooser activity and a relaunch of the main screen. A second test checks that both
 * banner views step aside when no ad is served.
 */
package com.elneren.apps.word_helper;

import static com.elneren.apps.word_helper.fragments.MainScreen.rows;
import static com.elneren.apps.word_helper.fragments.MainScreen.search;
import static com.elneren.apps.word_helper.fragments.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.elneren.apps.word_helper.fragments.MainScreen;
import com.elneren.apps.word_helper.fragments.WordHelperFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The dictionary chosen in the action bar, and the ad banner that has no ad service. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryAndAdsTest {

    @Test
    public void aChosenDictionaryServesTheSearchesAfterTheRelaunch() throws Exception {
        WordHelperFragment fragment = MainScreen.startReturning();
        Activity main = fragment.getActivity();
        // Under the stored ENABLE1 list, ZO gives no result.
        type(fragment.keyboard, "ZO");
        search(fragment);
        assertEquals(Arrays.asList("No words found"), rows(fragment));

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_dictionary));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // 100 is ActivityWordHelper.REQUEST_DICTIONARY.
        assertEquals(100, request.requestCode);
        ActivityDictionary dictionaries = Robolectric.buildActivity(ActivityDictionary.class, request.intent).setup().get();
        ListView list = dictionaries.getListView();
        assertEquals(DictionaryType.ENABLE1.ordinal(), list.getCheckedItemPosition());
        // A click on the SOWPODS row stores that name and closes the chooser with RESULT_OK.
        list.performItemClick(null, DictionaryType.SOWPODS.ordinal(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(dictionaries).getResultCode());
        assertTrue(dictionaries.isFinishing());

        // Delivering the result to the main activity makes it finish and start a fresh
        // ActivityWordHelper.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(ActivityWordHelper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        WordHelperFragment relaunched = MainScreen.start();
        // The search on the relaunched screen types nothing, yet lists ZO at 11 points, now that
        // SOWPODS is loaded.
        search(relaunched);
        assertEquals(Arrays.asList("Found 1 words", "11 point words", "ZO 11"), rows(relaunched));
    }

    @Test
    public void theBannerGivesWayWhenNoAdLoads() {
        // Both banner views end GONE once the screen is up, so neither takes room when no ad
        // loads.
        ActivityWordHelper activity = (ActivityWordHelper) MainScreen.startReturning().getActivity();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_placeholder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.admob_ad_view).getVisibility());
    }
}
