package com.elneren.apps.word_helper.fragments;

import android.view.View;

class TutorialClickListener implements View.OnClickListener {
    final WordHelperFragment fragment;

    TutorialClickListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View view) {
        // A forced run skips the stored version check, so the tutorial always starts.
        fragment.startTutorialFlow(true);
    }
}
