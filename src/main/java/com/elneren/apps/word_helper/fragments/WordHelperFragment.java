/*
 * Builds and runs the main word-search screen. All setup happens in onActivityCreated, which fills
 * a list header with an on-screen keyboard, a board-length picker and a row of board tiles, and a
 * footer with option buttons. Each control gets a small listener class from this package that
 * reads and changes this fragment's package-visible fields. The instance is retained across
 * configuration changes, and found words live in a static list. getBoardLetters turns the tiles
 * into the pattern passed to the search, and startTutorialFlow shows either an app promotion or
 * the tutorial.
 */
package com.elneren.apps.word_helper.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.a.a.a.aa;
import com.hb.views.PinnedSectionListView;
import com.elneren.apps.word_helper.ActivityWordHelper;
import com.elneren.apps.word_helper.AppVersion;
import com.elneren.apps.word_helper.Preferences;
import com.elneren.apps.word_helper.R;
import com.elneren.apps.word_helper.WordHelper;
import com.elneren.apps.word_helper.adapter.WordListAdapter;
import com.elneren.apps.word_helper.scoring.DisplayUtils;
import com.elneren.apps.word_helper.views.HorizontalNumberPicker;
import com.elneren.apps.word_helper.views.TileView;

import java.util.ArrayList;
import java.util.List;

public class WordHelperFragment extends Fragment {

    /**
     * Row of TileView children, one per board space; BoardSpaceSelectedListener rebuilds it, and
     * getBoardLetters reads it in child order.
     */
    public LinearLayout boardSpace;
    ImageButton cancelButton;

    public ImageButton searchButton;
    View rootView;
    public ListView resultsList;
    WordListAdapter resultsAdapter;
    public EditText lettersInput;
    ProgressBar loadingIndicator;

    public TableLayout keyboard;
    public HorizontalNumberPicker numberPicker;
    Button moreOptionsButton;
    Button checkWordButton;
    Button tutorialButton;
    Button ourAppsButton;

    /**
     * The lowercased rack from the last accepted search press, set by SearchClickListener.
     */
    String query;
    /**
     * Time in milliseconds at which SearchClickListener started the last search.
     */
    long searchStartTime;

    /**
     * startTutorialFlow sets this to true and tutorialStep to 0 when the tutorial starts.
     */
    boolean tutorialActive = false;
    int tutorialStep = 0;
    TutorialStepListener tutorialListener;
    com.a.a.a.v tutorial;

    /**
     * Static, so it is shared by every instance and outlives any one fragment; ClearClickListener
     * and SearchClickListener clear it together with the adapter.
     */
    static List results = new ArrayList();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as resultsAdapter
        // survive a rotation while onActivityCreated rebuilds the views.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_wordhelper, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so that onActivityCreated and startTutorialFlow can look up views after this
        // callback has returned.
        rootView = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only created once per retained instance, so a rotation reuses the existing results. It
        // outlives each Activity, so it holds the application context instead.
        if (resultsAdapter == null) {
            resultsAdapter = new WordListAdapter(getActivity().getApplicationContext());
        }

        resultsList = (ListView) rootView.findViewById(R.id.list);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate the header and footer.
        LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header, resultsList, false);

        // Each of the ten keyboard columns, 0 to 9, may both shrink and stretch, so the letter
        // keys fit within the header width and fill it.
        keyboard = (TableLayout) header.findViewById(R.id.keyboard);
        keyboard.setColumnShrinkable(0, true);
        keyboard.setColumnStretchable(0, true);
        keyboard.setColumnShrinkable(1, true);
        keyboard.setColumnStretchable(1, true);
        keyboard.setColumnShrinkable(2, true);
        keyboard.setColumnStretchable(2, true);
        keyboard.setColumnShrinkable(3, true);
        keyboard.setColumnStretchable(3, true);
        keyboard.setColumnShrinkable(4, true);
        keyboard.setColumnStretchable(4, true);
        keyboard.setColumnShrinkable(5, true);
        keyboard.setColumnStretchable(5, true);
        keyboard.setColumnShrinkable(6, true);
        keyboard.setColumnStretchable(6, true);
        keyboard.setColumnShrinkable(7, true);
        keyboard.setColumnStretchable(7, true);
        keyboard.setColumnShrinkable(8, true);
        keyboard.setColumnStretchable(8, true);
        keyboard.setColumnShrinkable(9, true);
        keyboard.setColumnStretchable(9, true);
        bindLetterButtons(keyboard);

        numberPicker = (HorizontalNumberPicker) header.findViewById(R.id.number_picker);
        // A scroll stop rebuilds the tile row to the new length; plain item clicks are ignored.
        numberPicker.setOnItemSelectedListener(new BoardSpaceSelectedListener(this));
        numberPicker.setOnItemClickedListener(new NoOpPickerListener(this));

        boardSpace = (LinearLayout) header.findViewById(R.id.board_space);
        // Item 14 means 15 board spaces, matching the 15 tiles, numbered 1 to 15, that the loop
        // below adds.
        numberPicker.setSelectedItem(14);
        for (int i = 0; i < 15; i++) {
            boardSpace.addView(createTile(i));
        }

        // The header is added as not selectable and before setAdapter, which older ListView
        // versions require for header and footer views.
        resultsList.addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.footer, resultsList, false);
        moreOptionsButton = (Button) footer.findViewById(R.id.button_more_options);
        moreOptionsButton.setOnClickListener(new ToggleOptionsListener(this));
        checkWordButton = (Button) footer.findViewById(R.id.button_check_word);
        checkWordButton.setOnClickListener(new CheckWordClickListener(this));
        tutorialButton = (Button) footer.findViewById(R.id.button_launch_tutorial);
        tutorialButton.setOnClickListener(new TutorialClickListener(this));
        ourAppsButton = (Button) footer.findViewById(R.id.button_our_apps);
        ourAppsButton.setOnClickListener(new OurAppsClickListener(this));

        resultsList.addFooterView(footer);
        resultsList.setAdapter(resultsAdapter);

        // Disable the shadow at the top of the list.
        ((PinnedSectionListView) resultsList).setShadowVisible(false);

        // Setup the on item click listener for the results list which launches the definition dialog.
        resultsList.setOnItemClickListener(new DefinitionItemClickListener(this));

        loadingIndicator = (ProgressBar) rootView.findViewById(R.id.loading_indicator);

        lettersInput = (EditText) rootView.findViewById(R.id.letters);
        // FocusOnTouchListener gives the field focus and then consumes the touch.
        lettersInput.setOnTouchListener(new FocusOnTouchListener(this));
        cancelButton = (ImageButton) rootView.findViewById(R.id.button_cancel);
        searchButton = (ImageButton) rootView.findViewById(R.id.button_search);
        cancelButton.setOnClickListener(new ClearClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));

        // The last saved rack is restored only on a fresh start, not when restoring saved state.
        if (savedInstanceState == null) {
            String lastLetters = Preferences.getLastRack(getActivity());

            // A stored rack is put back with its ? blanks coloured, the cursor moved to its end,
            // search enabled and the cancel button shown; an empty rack leaves search disabled.
            if (lastLetters.length() > 0) {
                highlightBlankTiles(lastLetters);
                lettersInput.setSelection(lettersInput.getText().length());
                searchButton.setEnabled(true);
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                searchButton.setEnabled(false);
            }
        }

        // An unforced call may show either the tutorial or the promotion, depending on the stored
        // version code.
        if (AppVersion.isNewVersion(getActivity())) {
            startTutorialFlow(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the dictionary choice with RESULT_OK. It applies the stored setting,
        // finishes this activity and relaunches the package's launch intent with CLEAR_TOP.
        if (requestCode == ActivityWordHelper.REQUEST_DICTIONARY) {
            if (resultCode == Activity.RESULT_OK) {
                WordHelper.applySetting(getActivity(), Preferences.getDictionary(getActivity()));
                getActivity().finish();
                Intent intent = getActivity().getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getActivity().getBaseContext()
                                .getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * All 26 letter keys, the blank tile key and backspace share one KeyboardClickListener bound
     * to this fragment.
     */
    @SuppressLint("NewApi")
    private void bindLetterButtons(View v) {

        KeyboardClickListener listener = new KeyboardClickListener(this);

        v.findViewById(R.id.letter_a).setOnClickListener(listener);
        v.findViewById(R.id.letter_b).setOnClickListener(listener);
        v.findViewById(R.id.letter_c).setOnClickListener(listener);
        v.findViewById(R.id.letter_d).setOnClickListener(listener);
        v.findViewById(R.id.letter_e).setOnClickListener(listener);
        v.findViewById(R.id.letter_f).setOnClickListener(listener);
        v.findViewById(R.id.letter_g).setOnClickListener(listener);
        v.findViewById(R.id.letter_h).setOnClickListener(listener);
        v.findViewById(R.id.letter_i).setOnClickListener(listener);
        v.findViewById(R.id.letter_j).setOnClickListener(listener);
        v.findViewById(R.id.letter_k).setOnClickListener(listener);
        v.findViewById(R.id.letter_l).setOnClickListener(listener);
        v.findViewById(R.id.letter_m).setOnClickListener(listener);
        v.findViewById(R.id.letter_n).setOnClickListener(listener);
        v.findViewById(R.id.letter_o).setOnClickListener(listener);
        v.findViewById(R.id.letter_p).setOnClickListener(listener);
        v.findViewById(R.id.letter_q).setOnClickListener(listener);
        v.findViewById(R.id.letter_r).setOnClickListener(listener);
        v.findViewById(R.id.letter_s).setOnClickListener(listener);
        v.findViewById(R.id.letter_t).setOnClickListener(listener);
        v.findViewById(R.id.letter_u).setOnClickListener(listener);
        v.findViewById(R.id.letter_v).setOnClickListener(listener);
        v.findViewById(R.id.letter_w).setOnClickListener(listener);
        v.findViewById(R.id.letter_x).setOnClickListener(listener);
        v.findViewById(R.id.letter_y).setOnClickListener(listener);
        v.findViewById(R.id.letter_z).setOnClickListener(listener);
        v.findViewById(R.id.letter_blank_tile).setOnClickListener(listener);
        v.findViewById(R.id.button_backspace).setOnClickListener(listener);
    }

    /**
     * Sets the letters input to the given text in black, with each ? in the blank-tile colour. For
     * "a?b?", indexOf finds 1, the search from 2 finds 3, and the search from 4 returns -1, which
     * ends the loop. With no ? at all, the guard skips the span and the loop ends at once.
     */
    void highlightBlankTiles(String input) {
        // Highlight the blank tiles and update the text view
        SpannableString string = new SpannableString(input);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                0, string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int question = input.indexOf("?");
        do {
            if (question >= 0) {
                string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blank_tile)),
                        question, question + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                question++;
            }
        } while ((question = input.indexOf("?", question)) >= 0);

        lettersInput.setText(string);
    }

    /**
     * Builds one board tile labelled position + 1, so position 0 shows 1; its button opens the
     * tile dialog through a listener tied to that button.
     */
    TileView createTile(int position) {
        TileView tile = new TileView(getActivity());
        final Button tileButton = (Button) tile.findViewById(R.id.btn_tile);
        tileButton.setOnClickListener(new TileClickListener(this, tileButton));
        TextView tileNumber = (TextView) tile.findViewById(R.id.tile_number);
        tileNumber.setText(String.valueOf(position + 1));
        return tile;
    }

    /**
     * Returns the builder without showing it, and TileClickListener calls show. The tiles array
     * used for the dialog items is also loaded as tileValues, so the clicked index maps straight
     * to its text.
     */
    AlertDialog.Builder buildTileDialog(Button tileButton) {

        final Button button = tileButton;
        final String[] tileValues = getResources().getStringArray(R.array.tiles);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.board_space_select_tile_hint));
        builder.setItems(R.array.tiles, new TileSelectListener(this, button, tileValues));
        return builder;
    }

    /**
     * Reads the tiles left to right into a pattern: a filled tile adds its lowercased letter, and
     * a tile whose text equals R.string.empty, ignoring case, adds #. Tiles A, empty, B give
     * "a#b". When no tile holds a letter, the all-# string is dropped so that no board pattern is
     * sent.
     */
    final String getBoardLetters() {
        int children = boardSpace.getChildCount();

        String letters = "";
        boolean addBoardLetters = false;
        for (int i = 0; i < children; i++) {
            TileView tile = (TileView) boardSpace.getChildAt(i);
            Button button = (Button) tile.findViewById(R.id.btn_tile);
            String tileLetter = button.getText().toString().toLowerCase();

            if (!tileLetter.equalsIgnoreCase(getString(R.string.empty))) {
                letters = letters.concat(tileLetter);
                addBoardLetters = true;
            } else {
                letters = letters.concat("#");
            }
        }

        if (!addBoardLetters) {
            letters = "";
        }

        return letters;
    }


    void startTutorialFlow(final boolean forced) {
        // When not forced and the stored version code is non-zero, this shows the app promotion
        // instead of the tutorial and stores AppVersion's current version code. A forced call or a
        // zero stored code runs the tutorial.
        if (!forced && Preferences.getLastVersionCode(getActivity()) != 0) {
            // LENGTH_INDEFINITE keeps the prompt on screen until its action is pressed or it is
            // dismissed some other way.
            Snackbar snackbar = Snackbar.make(rootView.findViewById(R.id.word_helper_container), "We've just released a new Crossword Solving app, would you like to try it?", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.ok, new MarketLinkListener(this, snackbar));
            snackbar.show();

            Preferences.setLastVersionCode(getActivity(), AppVersion.getVersionCode());

        } else {
            // Resets the step counter and marks the tutorial active. Clicking cancel then runs
            // ClearClickListener, which empties the input and the results before the tutorial
            // begins.
            tutorialStep = 0;
            tutorialActive = true;
            cancelButton.performClick();

            // The board and picker containers are hidden while the tutorial runs.
            View boardSpaceContainer = rootView.findViewById(R.id.board_space_container);
            boardSpaceContainer.setVisibility(View.GONE);
            View numberPickerContainer = rootView.findViewById(R.id.number_picker_container);
            numberPickerContainer.setVisibility(View.GONE);


            // A fresh TutorialStepListener bound to this fragment is created and passed into the
            // chain that creates the tutorial.
            tutorialListener = new TutorialStepListener(this);
            tutorial = new aa(getActivity()).a(com.a.a.a.a.b.a).a(tutorialListener).a();
            // The top and bottom padding equal the status bar and navigation bar heights, so the
            // tutorial's content sits between the system bars.
            tutorial.setPadding(0,
                    DisplayUtils.getStatusBarHeight(getActivity()),
                    0,
                    DisplayUtils.getNavigationBarHeight(getActivity()));

            tutorial.setContentTitle(getString(R.string.tutorial_title));

            SpannableString tutorialStart = new SpannableString("Word Helper is a simple, easy to use tool which finds the best words you can play with the letters you are given. To begin, we'll take you through a tutorial to explain how to use the app.");
            // Bold starts at character 114 and runs to the end of the text.
            tutorialStart.setSpan(new StyleSpan(Typeface.BOLD), 114, tutorialStart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tutorial.setContentText(tutorialStart);

            tutorial.setButtonText("Start Tutorial");
        }
    }
}
