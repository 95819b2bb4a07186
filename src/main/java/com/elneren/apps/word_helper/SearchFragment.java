package com.elneren.apps.word_helper;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneren.apps.word_helper.views.RevealColorView;

/**
 * Check-word screen: a word typed on the on-screen keyboard (no blank key) is looked up in the
 * dictionary, and the answer is revealed in the result panel.
 */
public class SearchFragment extends Fragment
{

    String currentWord;
    EditText inputText;
    RevealColorView revealView;
    /** The view whose centre the result colour spreads from. */
    View anchorView;
    ImageView resultIcon;
    TextView resultText;
    View clearButton;
    View checkButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        inputText = (EditText) view.findViewById(R.id.word_input);
        revealView = (RevealColorView) view.findViewById(R.id.reveal_view);
        resultIcon = (ImageView) view.findViewById(R.id.result_icon);
        resultText = (TextView) view.findViewById(R.id.result_text);
        clearButton = view.findViewById(R.id.button_clear);
        checkButton = view.findViewById(R.id.button_check);
        anchorView = checkButton;

        clearButton.setOnClickListener(new ClearClickListener(this));
        checkButton.setOnClickListener(new CheckWordClickListener(this));
        // Every key of the keyboard rows goes to one listener, which tells them apart by id.
        LetterKeyClickListener listener = new LetterKeyClickListener(this);
        ViewGroup keyboard = (ViewGroup) view.findViewById(R.id.keyboard);
        for (int row = 0; row < keyboard.getChildCount(); row++)
        {
            ViewGroup keys = (ViewGroup) keyboard.getChildAt(row);
            for (int key = 0; key < keys.getChildCount(); key++)
                keys.getChildAt(key).setOnClickListener(listener);
        }
        view.findViewById(R.id.letter_blank_tile).setVisibility(View.GONE);
        return view;
    }
}
