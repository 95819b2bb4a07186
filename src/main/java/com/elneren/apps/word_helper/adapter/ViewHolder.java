/*
 * Caches the child views of one inflated row so that WordListAdapter.getView can reuse a recycled
 * row without looking them up again.
 */
package com.elneren.apps.word_helper.adapter;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

class ViewHolder
{

    View wordContainer;
    View sectionContainer;
    View noResultsContainer;
    View resultsContainer;
    TextView wordView;
    TextView sectionView;
    TextView resultsView;
    TextView noResultsView;
    TextView scoreView;
    Spinner sortSpinner;
}
