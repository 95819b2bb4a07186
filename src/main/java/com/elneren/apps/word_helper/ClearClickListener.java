/*
 * Resets the search input: it empties the text, hides the clear button and disables the check
 * button, then conceals the result panel only if it is currently revealed.
 */
package com.elneren.apps.word_helper;

import android.graphics.Point;
import android.view.View;

import com.elneren.apps.word_helper.views.ViewUtils;

class ClearClickListener implements View.OnClickListener
{

    final SearchFragment fragment;

    ClearClickListener(SearchFragment searchFragment)
    {
        fragment = searchFragment;
    }

    public void onClick(View view)
    {
        fragment.inputText.setText("");
        fragment.clearButton.setVisibility(View.GONE);
        // This matches LetterKeyClickListener, which also disables check whenever the input is
        // blank.
        fragment.checkButton.setEnabled(false);

        if(fragment.revealView.isRevealed())
        {
            Point point = ViewUtils.relativeCenter(fragment.revealView, fragment.anchorView);
            fragment.revealView.conceal(point.x, point.y, fragment.getActivity().getResources().getColor(R.color.light_grey), fragment.anchorView.getHeight() / 2, 150, null);
        }
    }
}
