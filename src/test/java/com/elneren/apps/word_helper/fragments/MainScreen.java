package com.elneren.apps.word_helper.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneren.apps.word_helper.ActivityWordHelper;
import com.elneren.apps.word_helper.Preferences;
import com.elneren.apps.word_helper.R;
import com.elneren.apps.word_helper.WordHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the main screen as a user does. */
public class MainScreen {

    /** Starts the launcher for a user who ran this version before, so no tutorial shows. */
    public static WordHelperFragment startReturning() {
        Preferences.setLastVersionCode(RuntimeEnvironment.getApplication(), 2);
        return start();
    }

    /**
     * Starts the launcher as in a new process, so it loads the stored dictionary; the screen is in
     * touch mode, as a finger leaves it.
     */
    public static WordHelperFragment start() {
        WordHelper.getDictionary().clear();
        new Instrumentation().setInTouchMode(true);
        Activity activity = Robolectric.buildActivity(ActivityWordHelper.class).setup().get();
        idle();
        return (WordHelperFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs what the main thread has to do in the next frame, layout included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks the keys of the letters; '?' is the blank key and '<' backspace. */
    public static void type(View keyboard, String keys) {
        for (char key : keys.toLowerCase().toCharArray()) {
            String name = key == '?' ? "letter_blank_tile" : key == '<' ? "button_backspace" : "letter_" + key;
            keyboard.findViewById(keyboard.getResources().getIdentifier(name, "id", "com.elneren.apps.word_helper")).performClick();
        }
    }

    /** Clicks search and waits until the search task has shown its results. */
    public static void search(WordHelperFragment fragment) throws InterruptedException {
        fragment.searchButton.performClick();
        awaitSearch(fragment);
    }

    public static void awaitSearch(WordHelperFragment fragment) throws InterruptedException {
        for (int i = 0; i < 1000 && fragment.loadingIndicator.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    /** The text each row of the results list shows, as the adapter draws it. */
    public static List<String> rows(WordHelperFragment fragment) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fragment.resultsAdapter.getCount(); i++) {
            rows.add(text(fragment.resultsAdapter.getView(i, null, fragment.resultsList)).trim());
        }
        return rows;
    }

    /** The texts of the shown views under the view, joined by spaces. */
    public static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                text.append(child.isEmpty() ? "" : " " + child);
            }
        }
        return text.toString().trim();
    }
}
