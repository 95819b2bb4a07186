/*
 * Handles the action button of the app promotion Snackbar shown by startTutorialFlow. It dismisses
 * the Snackbar, then starts an ACTION_VIEW intent on a market details URI through the fragment,
 * opening that app's store listing.
 */
package com.elneren.apps.word_helper.fragments;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

class MarketLinkListener implements View.OnClickListener {

        final WordHelperFragment fragment;
        final Snackbar snackbar;

        MarketLinkListener(WordHelperFragment parent, Snackbar snackbar) {
            this.fragment = parent;
            this.snackbar = snackbar;
        }

        @Override
        public void onClick(View v) {
            snackbar.dismiss();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.crossword_solver"));
            fragment.startActivity(marketIntent);
        }
    }
