/*
 * Mirrors a WebView's load progress on a ProgressBar and swaps the two when the page finishes
 * loading.
 */
package com.elneren.apps.word_helper.fragments;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class DefinitionChromeClient extends WebChromeClient {

    final DefinitionItemClickListener parent;
    final ProgressBar progressBar;
    final WebView webView;

    DefinitionChromeClient(DefinitionItemClickListener parent, ProgressBar progressBar, WebView webView) {
        this.parent = parent;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Progress reaches 100 when loading completes; only then is the bar hidden and the WebView
        // made visible, while earlier values just advance the bar.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }
}
