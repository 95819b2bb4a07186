package com.elneren.apps.word_helper.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's list of the maker's apps through the market: URI.
 */
class OurAppsClickListener implements View.OnClickListener {

    final WordHelperFragment fragment;

    OurAppsClickListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Elneren")));
    }
}
