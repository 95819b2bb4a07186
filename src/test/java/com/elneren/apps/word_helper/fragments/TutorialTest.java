/*
 * Robolectric tests that drive the main screen through MainScreen to check three things: the
 * first-run tutorial overlay, the one-time offer shown when the stored version code is 1, and the
 * footer's more-options toggle. Each test builds a fresh activity with start or startReturning,
 * and the stored version code decides whether the tutorial or the snackbar appears. After every
 * tap, next idles the main looper so the overlay's next step is drawn before its text is read. The
 * private button helper finds overlay and snackbar buttons by walking the view tree depth first.
 */
package com.elneren.apps.word_helper.fragments;

import static com.elneren.apps.word_helper.fragments.MainScreen.awaitSearch;
import static com.elneren.apps.word_helper.fragments.MainScreen.text;
import static com.elneren.apps.word_helper.fragments.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elneren.apps.word_helper.Preferences;
import com.elneren.apps.word_helper.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The first run's tutorial, the update's snackbar and the footer's options. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void theFirstRunWalksThroughTheTutorialToItsEnd() throws Exception {
        // MainScreen.start stores no last version code, so the screen opens as a first run and the
        // fragment's tutorial field holds the overlay.
        WordHelperFragment fragment = MainScreen.start();
        View overlay = fragment.tutorial;
        assertTrue(text(overlay).startsWith("Welcome to Word Helper"));
        // The board-size picker stays gone during the opening steps and is expected to be visible
        // again once the tutorial reaches its closing steps.
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.number_picker_container).getVisibility());
        next(fragment);
        assertTrue(text(overlay).startsWith("Searching for Words"));

        // With an empty rack the button does not advance the tutorial: a toast asks for letters
        // and the overlay stays on the searching step.
        next(fragment);
        assertEquals("Enter your letters first", ShadowToast.getTextOfLatestToast());
        // QQ is enough letters to search but matches no word, so the next tap's search ends in the
        // No words found dialog, and after OK the overlay is still on the searching step.
        type(fragment.keyboard, "QQ");
        next(fragment);
        awaitSearch(fragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No words found", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(text(overlay).startsWith("Searching for Words"));

        // The two backspaces remove the QQ first, so the rack holds exactly CAT when the tutorial
        // searches again.
        type(fragment.keyboard, "<<CAT");
        next(fragment);
        awaitSearch(fragment);
        // This gives delayed main-thread work 200 ms to run, beyond the 20 ms idles, before the
        // overlay is expected to show the Results step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(text(overlay).startsWith("Results"));
        next(fragment);
        assertTrue(text(overlay).startsWith("And you're done..."));
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.number_picker_container).getVisibility());
        next(fragment);
        assertTrue(text(overlay).startsWith("Size of Board Space"));
        next(fragment);
        assertTrue(text(overlay).startsWith("Connect to a Board Tile"));
        next(fragment);
        assertTrue(text(overlay).startsWith("All Done"));
        next(fragment);
        // After the last step the overlay is detached, the tutorial flag is cleared and version
        // code 2 is stored, the same value startReturning writes to skip the tutorial.
        assertNull(overlay.getParent());
        assertFalse(fragment.tutorialActive);
        assertEquals(2, Preferences.getLastVersionCode(fragment.getActivity()));
    }

    @Test
    public void anUpdateOffersTheNewAppOnce() {
        // Stored version 1 stands for a user of an older version: start then shows the update
        // snackbar instead of the tutorial and stores 2 straight away.
        Preferences.setLastVersionCode(RuntimeEnvironment.getApplication(), 1);
        WordHelperFragment fragment = MainScreen.start();
        View screen = fragment.getActivity().getWindow().getDecorView();
        // text joins every visible text in the window with spaces, so the snackbar's message and
        // its OK action read as one string.
        assertTrue(text(screen).contains("We've just released a new Crossword Solving app, would you like to try it? OK"));
        assertNull(fragment.tutorial);
        assertEquals(2, Preferences.getLastVersionCode(fragment.getActivity()));

        // OK fires a VIEW intent for the store page and removes the snackbar, so no Crossword text
        // remains.
        button(screen, "OK").performClick();
        Intent store = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.crossword_solver", store.getDataString());
        assertFalse(text(screen).contains("Crossword"));

        // The second start finds 2 already stored, so neither the snackbar nor the tutorial
        // appears and the offer is shown only once.
        WordHelperFragment next = MainScreen.start();
        assertFalse(text(next.getActivity().getWindow().getDecorView()).contains("Crossword"));
        assertNull(next.tutorial);
    }

    @Test
    public void moreOptionsShowsAndHidesTheFooterButtons() {
        WordHelperFragment fragment = MainScreen.startReturning();
        fragment.moreOptionsButton.performClick();
        assertEquals(View.VISIBLE, fragment.ourAppsButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.checkWordButton.getVisibility());
        // Index 0 of getCompoundDrawables is the left drawable; the first tap is expected to
        // switch it to ic_hide and the second tap back to ic_show.
        assertEquals(R.drawable.ic_hide, shadowOf(fragment.moreOptionsButton.getCompoundDrawables()[0]).getCreatedFromResId());
        fragment.ourAppsButton.performClick();
        assertEquals("market://search?q=pub:Elneren", shadowOf(fragment.getActivity()).getNextStartedActivity().getDataString());
        // The footer's tutorial button reopens the tutorial even for a returning user.
        fragment.tutorialButton.performClick();
        assertTrue(text(fragment.tutorial).startsWith("Welcome to Word Helper"));

        fragment.moreOptionsButton.performClick();
        assertEquals(View.GONE, fragment.tutorialButton.getVisibility());
        assertEquals(R.drawable.ic_show, shadowOf(fragment.moreOptionsButton.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /** Taps the tutorial overlay's button. */
    private static void next(WordHelperFragment fragment) {
        // Null text matches any button, so the first button under the overlay is clicked; the idle
        // that follows lets the tutorial draw its next step.
        button(fragment.tutorial, null).performClick();
        MainScreen.idle();
    }

    /** The first button under the view, or the first with the text. */
    private static Button button(View view, String text) {
        // The view itself is tested before its children, and children are searched in order, so
        // the first match depth first wins; for example, button(screen, "OK") passes over buttons
        // with other text, and the result is null when nothing matches.
        if (view instanceof Button && (text == null || text.equals(((Button) view).getText().toString()))) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = button(((ViewGroup) view).getChildAt(i), text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
