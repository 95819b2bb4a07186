/*
 * Shows a dialog with a web search for the definition of a tapped result. It inflates the dialog
 * layout and loads the search URL for the tapped word into the dialog's WebView.
 * DefinitionWebViewClient keeps followed links in that same WebView, and DefinitionChromeClient
 * swaps the progress bar for the page once loading finishes. A close button is wired through
 * DismissListener.
 */
package com.elneren.apps.word_helper.fragments;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.elneren.apps.word_helper.R;
import com.elneren.apps.word_helper.adapter.ListItem;

class DefinitionItemClickListener implements AdapterView.OnItemClickListener {

    final WordHelperFragment fragment;

    DefinitionItemClickListener(WordHelperFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_word_definition, null);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
        WebView webView = (WebView) dialogView.findViewById(R.id.web_view);
        // The click position is resolved through resultsList.getItemAtPosition, which accounts for
        // the list's header view, so the position lines up with the adapter item that was tapped.
        webView.loadUrl("http://www.google.com/search?q=define:" + ((ListItem) fragment.resultsList.getItemAtPosition(position)).getWord().getWord() + "&safe=active");
        webView.setWebViewClient(new DefinitionWebViewClient(this));
        webView.setWebChromeClient(new DefinitionChromeClient(this, progressBar, webView));


        builder.setView(dialogView);
        builder.setNegativeButton(R.string.close, new DismissListener(this));
        builder.show();
    }
}
