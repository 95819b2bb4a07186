/*
 * Drives the check-word screen through its fragment's fields and the MainScreen helpers, with
 * Robolectric. One test reaches the screen from the main screen and checks a known word, an
 * unknown one, deleting and clearing. The other follows the input field's floating label. open
 * builds ActivityCheckWord, idles the main thread and returns the SearchFragment it hosts.
 */
package com.elneren.apps.word_helper;

import static com.elneren.apps.word_helper.fragments.MainScreen.idle;
import static com.elneren.apps.word_helper.fragments.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.elneren.apps.word_helper.fragments.MainScreen;
import com.elneren.apps.word_helper.views.FloatLabelLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The check-word screen, opened from the main screen's footer. */
@RunWith(RobolectricTestRunner.class)
public class CheckWordTest {

    @Test
    public void checksWhetherTheTypedWordIsInTheDictionary() {
        ActivityWordHelper main = (ActivityWordHelper) MainScreen.startReturning().getActivity();
        main.findViewById(R.id.button_more_options).performClick();
        main.findViewById(R.id.button_check_word).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCheckWord.class.getName(), started.getComponent().getClassName());
        // The recorded intent is built into the real activity, as the system would do after the
        // click.
        SearchFragment screen = open(started);

        assertEquals(View.GONE, screen.getView().findViewById(R.id.letter_blank_tile).getVisibility());
        // An empty field gets a toast instead of a result.
        screen.checkButton.performClick();
        assertEquals("Enter a word to check", ShadowToast.getTextOfLatestToast());

        type(screen.getView(), "CAT");
        assertTrue(screen.checkButton.isEnabled());
        assertEquals(View.VISIBLE, screen.clearButton.getVisibility());
        screen.checkButton.performClick();
        // Idling for a second lets the reveal finish before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.ic_tick, shadowOf(screen.resultIcon.getDrawable()).getCreatedFromResId());
        // The word is typed in capitals but named in lower case, the case the dictionary stores.
        assertEquals("Yes, cat is a word", screen.resultText.getText().toString());
        assertTrue(screen.revealView.isRevealed());
        assertEquals(screen.getResources().getColor(R.color.light_grey), ((ColorDrawable) screen.revealView.getBackground()).getColor());

        // Each < takes off one letter, as the label test below also shows. Three of them leave the
        // field empty and the earlier result hidden.
        type(screen.getView(), "<<<");
        assertFalse(screen.revealView.isRevealed());
        assertFalse(screen.checkButton.isEnabled());
        type(screen.getView(), "ZQX");
        screen.checkButton.performClick();
        // ZQX is not in the list, so the cross icon and the negative message follow.
        assertEquals(R.drawable.ic_cross, shadowOf(screen.resultIcon.getDrawable()).getCreatedFromResId());
        assertEquals("No, zqx isn't a word", screen.resultText.getText().toString());

        screen.clearButton.performClick();
        assertEquals("", screen.inputText.getText().toString());
        assertFalse(screen.revealView.isRevealed());
        assertEquals(View.GONE, screen.clearButton.getVisibility());
    }

    @Test
    public void theFieldsLabelShowsWhileItHasTextAndLightsWhileFocused() {
        SearchFragment screen = open(null);
        TextView label = ((FloatLabelLayout) screen.inputText.getParent()).getLabel();
        assertEquals("Word to check", label.getText().toString());
        // The label starts INVISIBLE, so it keeps its space before any text is typed.
        assertEquals(View.INVISIBLE, label.getVisibility());
        type(screen.getView(), "A");
        assertEquals(View.VISIBLE, label.getVisibility());
        type(screen.getView(), "<");
        // Once the field is empty again, the label reads GONE after a second of main-thread time,
        // not INVISIBLE as at first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, label.getVisibility());

        screen.inputText.requestFocus();
        assertTrue(label.isActivated());

        // A layout built in code with an AutoCompleteTextView added must hand back that same view.
        FloatLabelLayout layout = new FloatLabelLayout(screen.getActivity());
        AutoCompleteTextView field = new AutoCompleteTextView(screen.getActivity());
        layout.addView(field);
        assertSame(field, layout.getAutoCompleteTextView());
    }

    private static SearchFragment open(Intent intent) {
        ActivityCheckWord activity = Robolectric.buildActivity(ActivityCheckWord.class, intent).setup().get();
        idle();
        // ActivityCheckWord adds the fragment to android.R.id.content, so it is looked up there.
        return (SearchFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }
}
