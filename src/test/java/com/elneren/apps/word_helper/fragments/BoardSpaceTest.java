package com.elneren.apps.word_helper.fragments;

import static com.elneren.apps.word_helper.fragments.MainScreen.rows;
import static com.elneren.apps.word_helper.fragments.MainScreen.search;
import static com.elneren.apps.word_helper.fragments.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.Button;

import com.elneren.apps.word_helper.R;
import com.elneren.apps.word_helper.views.HorizontalNumberPicker;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAccessibilityManager;

/** The board space: its length on the picker, its letters on the tiles, and the search in it. */
@RunWith(RobolectricTestRunner.class)
public class BoardSpaceTest {

    /** Each picker item with the spacing after it is a fifth of the 320 px screen and 8 px. */
    private static final int STEP = (320 + 8) / 5;

    @Test
    public void dragsTheLengthSetsATileAndFindsTheWordsThatFit() throws Exception {
        WordHelperFragment fragment = MainScreen.startReturning();
        assertEquals(15, fragment.boardSpace.getChildCount());
        // 3.4 items to the right, held still before release: it settles on 14 - 3 = 11.
        drag(fragment.numberPicker, 20, 20 + (int) (3.4 * STEP), 1000);
        assertEquals(11, fragment.numberPicker.getSelectedItem());
        assertEquals(11 * STEP, fragment.numberPicker.getScrollX());
        assertEquals(12, fragment.boardSpace.getChildCount());

        Button first = tile(fragment, 0);
        first.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("A", first.getText().toString());
        assertEquals(fragment.getResources().getColor(R.color.color_primary), first.getCurrentTextColor());
        Button second = tile(fragment, 1);
        second.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        second.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("-", second.getText().toString());
        assertEquals(fragment.getResources().getColor(R.color.grey), second.getCurrentTextColor());
        assertEquals("a###########", fragment.getBoardLetters());

        // CAT and TA would need a square before the board's A.
        type(fragment.keyboard, "CT");
        search(fragment);
        assertEquals(Arrays.asList("Found 2 words", "5 point words", "ACT 5", "2 point words", "AT 2"), rows(fragment));
    }

    @Test
    public void aFlingCarriesOnAndSettlesOnAnItem() {
        WordHelperFragment fragment = MainScreen.startReturning();
        drag(fragment.numberPicker, 20, 20 + STEP, 20);
        int index = fragment.numberPicker.getSelectedItem();
        assertTrue("settled on " + index, index < 13);
        assertEquals(index * STEP, fragment.numberPicker.getScrollX());
        assertEquals(index + 1, fragment.boardSpace.getChildCount());
    }

    @Test
    public void accessibilityHoverNamesTheItemUnderTheFingerAndNothingPastTheLast() {
        WordHelperFragment fragment = MainScreen.startReturning();
        AccessibilityManager manager = (AccessibilityManager) fragment.getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        ShadowAccessibilityManager accessibility = shadowOf(manager);
        accessibility.setEnabled(true);
        accessibility.setTouchExplorationEnabled(true);
        // Index 14 sits in the middle slot: the slot to its left holds 13 ("14"), and the slot to
        // its right, from its first pixel, lies past the last value.
        assertTrue(hover(fragment.numberPicker, STEP + STEP / 2));
        AccessibilityEvent event = accessibility.getSentAccessibilityEvents().get(0);
        assertEquals(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER, event.getEventType());
        assertEquals("14", event.getContentDescription().toString());
        assertFalse(hover(fragment.numberPicker, 3 * STEP));

        // Three values on a five-slot strip, the second in the middle: the visible items are all three.
        HorizontalNumberPicker sorts = new HorizontalNumberPicker(fragment.getActivity(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.entries, "@array/sort_orders").build());
        sorts.layout(0, 0, 320, 48);
        sorts.setSelectedItem(1);
        assertEquals(3, sorts.getAccessibilityNodeProvider()
                .createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
    }

    private static Button tile(WordHelperFragment fragment, int index) {
        return (Button) fragment.boardSpace.getChildAt(index).findViewById(R.id.btn_tile);
    }

    /** A finger down at x, moved to toX, held there until holdMillis, then lifted. */
    private static void drag(HorizontalNumberPicker picker, int x, int toX, long holdMillis) {
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x + toX) / 2, 20, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, 20, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, holdMillis, MotionEvent.ACTION_MOVE, toX, 20, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, holdMillis, MotionEvent.ACTION_UP, toX, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static boolean hover(View view, int x) {
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, x, 20, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return view.dispatchGenericMotionEvent(event);
    }
}
