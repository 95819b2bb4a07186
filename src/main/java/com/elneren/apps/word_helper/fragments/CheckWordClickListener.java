/*
 * Opens the ActivityCheckWord screen when its view is clicked, using the owning fragment's
 * activity as the Intent context and starting it through the fragment.
 */
package com.elneren.apps.word_helper.fragments;

import android.content.Intent;
import android.view.View;

import com.elneren.apps.word_helper.ActivityCheckWord;

class CheckWordClickListener implements View.OnClickListener {
    final WordHelperFragment fragment;


    CheckWordClickListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), ActivityCheckWord.class));
    }
}
