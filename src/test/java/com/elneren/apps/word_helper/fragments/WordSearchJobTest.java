/*
 * Robolectric tests of a search on the main screen, run the way a user does it: keys are typed
 * through MainScreen.type, search is clicked and awaited, and the results are read back as row
 * texts from the adapter. They cover the score sections and the sort spinner, the definition
 * dialog, clearing the rack, blank tiles kept in colour and restored on the next start, a
 * recreated activity, and the messages for too few letters or no match. Each test begins with
 * startReturning so no tutorial overlay covers the screen.
 */
package com.elneren.apps.word_helper.fragments;

import static com.elneren.apps.word_helper.fragments.MainScreen.rows;
import static com.elneren.apps.word_helper.fragments.MainScreen.search;
import static com.elneren.apps.word_helper.fragments.MainScreen.text;
import static com.elneren.apps.word_helper.fragments.MainScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elneren.apps.word_helper.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Searching the words of the rack on the main screen (sample ENABLE1 list). */
@RunWith(RobolectricTestRunner.class)
public class WordSearchJobTest {

    @Test
    public void findsSortsAndDefinesTheWordsOfTheRack() throws Exception {
        WordHelperFragment fragment = MainScreen.startReturning();
        // Search is disabled while the rack is empty; typing CATS and then a backspace leaves CAT
        // and enables it, along with the cancel button.
        assertFalse(fragment.searchButton.isEnabled());
        type(fragment.keyboard, "CATS<");
        assertEquals("CAT", fragment.lettersInput.getText().toString());
        assertTrue(fragment.searchButton.isEnabled());
        assertEquals(View.VISIBLE, fragment.cancelButton.getVisibility());

        // The expected rows are the header at 0, the 5-point section at 1 with CAT and ACT at 2–3
        // (C 3 + A 1 + T 1 = 5), then the 2-point section at 4 with AT and TA at 5–6 (A 1 + T 1 =
        // 2).
        search(fragment);
        // Sections by score, highest first; the order inside a section is free.
        assertEquals(Arrays.asList("Found 4 words", "5 point words", "2 point words"),
                Arrays.asList(rows(fragment).get(0), rows(fragment).get(1), rows(fragment).get(4)));
        assertEquals(new HashSet<>(Arrays.asList("CAT 5", "ACT 5")), new HashSet<>(rows(fragment).subList(2, 4)));
        assertEquals(new HashSet<>(Arrays.asList("AT 2", "TA 2")), new HashSet<>(rows(fragment).subList(5, 7)));

        Spinner sort = (Spinner) fragment.resultsList.findViewById(R.id.sort_spinner);
        // Spinner position 2 groups the words into alphabetical first-letter sections, a, c and t;
        // position 1 groups them by length, longest first.
        sort.setSelection(2);
        MainScreen.idle();
        assertEquals(Arrays.asList("Found 4 words", "a", "ACT 5", "AT 2", "c", "CAT 5", "t", "TA 2"), rows(fragment));
        sort.setSelection(1);
        MainScreen.idle();
        assertEquals(Arrays.asList("Found 4 words", "3 letter words", "ACT 5", "CAT 5", "2 letter words", "AT 2", "TA 2"), rows(fragment));

        // A tap on CAT (list position 4: the header comes first) opens its definition.
        fragment.resultsList.performItemClick(null, 4, 4);
        // The dialog loads a define query for the tapped word in lower case, with safe=active.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView webView = (WebView) dialog.findViewById(R.id.web_view);
        assertEquals("http://www.google.com/search?q=define:cat&safe=active", shadowOf(webView).getLastLoadedUrl());
        // Reporting 100% progress by hand makes the dialog swap its progress bar for the web view.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, dialog.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Returning true and then loading the URL in the same WebView keeps followed links inside
        // the dialog.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.org/cat"));
        assertEquals("http://example.org/cat", shadowOf(webView).getLastLoadedUrl());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainScreen.idle();
        assertFalse(dialog.isShowing());

        // Cancel empties the rack and the results and disables search again.
        fragment.cancelButton.performClick();
        assertEquals("", fragment.lettersInput.getText().toString());
        assertEquals(0, fragment.resultsAdapter.getCount());
        assertFalse(fragment.searchButton.isEnabled());
    }

    @Test
    public void blanksAreColouredAndScoreNothingAndTheRackComesBack() throws Exception {
        WordHelperFragment fragment = MainScreen.startReturning();
        // The ? key types the blank tile, which lands at index 1 of the rack.
        type(fragment.keyboard, "C?T");
        search(fragment);
        int blankColour = fragment.getResources().getColor(R.color.blank_tile);
        assertEquals(blankColour, colourAt(fragment.lettersInput.getText(), 1));
        // With the blank as A, CAT scores C 3 + T 1 = 4, since the blank scores nothing.
        int cat = rows(fragment).indexOf("CAT 4");
        View row = fragment.resultsAdapter.getView(cat, null, fragment.resultsList);
        assertEquals(blankColour, colourAt((Spanned) ((TextView) row.findViewById(R.id.word)).getText(), 1));

        // A fresh start restores the rack from the previous screen, blank colour included, so
        // search is enabled without any typing.
        WordHelperFragment next = MainScreen.start();
        assertEquals("C?T", next.lettersInput.getText().toString());
        assertEquals(blankColour, colourAt(next.lettersInput.getText(), 1));
        assertTrue(next.searchButton.isEnabled());
    }

    @Test
    public void aRotatedScreenShowsTheResultsAndLetsTheOldScreenGo() throws Exception {
        WordHelperFragment fragment = MainScreen.startReturning();
        type(fragment.keyboard, "CAT");
        search(fragment);
        Activity first = fragment.getActivity();
        // recreate builds a new activity as a rotation does; the same fragment is expected to keep
        // its results and to draw rows in the new activity's context rather than the first one.
        first.recreate();
        MainScreen.idle();
        assertNotSame(first, fragment.getActivity());
        assertEquals("Found 4 words", rows(fragment).get(0));
        assertNotSame(first, fragment.resultsAdapter.getView(0, null, fragment.resultsList).getContext());
    }

    @Test
    public void tooFewLettersAndNoMatchesAreToldToTheUser() throws Exception {
        WordHelperFragment fragment = MainScreen.startReturning();
        View screen = fragment.getActivity().getWindow().getDecorView();
        // Each message is read from the window's visible text: an empty rack asks for letters, and
        // a single letter asks for at least two without producing any results.
        fragment.searchButton.performClick();
        assertTrue(text(screen).contains("Enter your letters first"));
        type(fragment.keyboard, "Q");
        fragment.searchButton.performClick();
        assertTrue(text(screen).contains("Enter at least two letters"));
        assertEquals(0, fragment.resultsAdapter.getCount());

        // The second Q makes QQ, long enough to search but matching nothing, so the list holds a
        // single No words found row.
        type(fragment.keyboard, "Q");
        search(fragment);
        assertEquals(Arrays.asList("No words found"), rows(fragment));
    }

    private static int colourAt(Spanned text, int index) {
        // Every foreground span overlapping the character is returned, and the last one is read;
        // if no span covers the character, spans[-1] throws.
        ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }
}
