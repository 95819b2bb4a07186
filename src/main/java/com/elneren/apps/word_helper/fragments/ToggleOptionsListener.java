/*
 * Shows or hides the footer's check-word, tutorial and other-apps buttons on each press of the
 * more-options button, swapping that button's left icon between the show and hide drawables.
 */
package com.elneren.apps.word_helper.fragments;

import android.view.View;

import com.elneren.apps.word_helper.R;

class ToggleOptionsListener implements View.OnClickListener {

    final WordHelperFragment fragment;
    /**
     * Records whether the extra buttons are currently shown; it starts false, so the first click
     * shows them.
     */
    boolean optionsShown = false;

    ToggleOptionsListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View v) {
        if (optionsShown) {
            fragment.moreOptionsButton.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.ic_show), null, null, null);
            fragment.checkWordButton.setVisibility(View.GONE);
            fragment.tutorialButton.setVisibility(View.GONE);
            fragment.ourAppsButton.setVisibility(View.GONE);
        } else {
            fragment.moreOptionsButton.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.ic_hide), null, null, null);
            fragment.checkWordButton.setVisibility(View.VISIBLE);
            fragment.tutorialButton.setVisibility(View.VISIBLE);
            fragment.ourAppsButton.setVisibility(View.VISIBLE);
        }

        // Flipped only after the views change, so it always matches the state just applied.
        optionsShown = !optionsShown;
    }
}
