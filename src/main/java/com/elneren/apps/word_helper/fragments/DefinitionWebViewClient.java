/*
 * Keeps navigation inside the definition dialog: each link the page follows is loaded back into
 * the same WebView, and returning true marks the load as handled here.
 */
package com.elneren.apps.word_helper.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DefinitionWebViewClient extends WebViewClient {

    final DefinitionItemClickListener parent;

    DefinitionWebViewClient(DefinitionItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
