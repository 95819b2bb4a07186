/*
 * Rebuilds the adapter's rows in the order picked from the sort spinner, mapping positions 0, 1
 * and 2 to score, word length and alphabetical order.
 */
package com.elneren.apps.word_helper.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.elneren.apps.word_helper.SortOrder;

class SortSpinnerListener
  implements android.widget.AdapterView.OnItemSelectedListener
{
  SortSpinnerListener(WordListAdapter adapter)
  {
    initialized = false;
	this.adapter = adapter;
  }

  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // The first call after construction is ignored, such as a Spinner's report of its starting
    // selection, so only later picks rebuild the list.
    if(initialized)
      if(position == 0)
        adapter.buildItems(adapter.words, SortOrder.SCORE);
      else
      if(position == 1)
        adapter.buildItems(adapter.words, SortOrder.WORD_LENGTH);
      else
      if(position == 2)
        adapter.buildItems(adapter.words, SortOrder.ALPHABETICAL);
    initialized = true;
  }

  public void onNothingSelected(AdapterView parent)
  {
  }

  final WordListAdapter adapter;
  boolean initialized;
}
