package com.elneren.apps.word_helper;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the DictionaryType names with the stored one checked. A choice stores it and finishes with
 * RESULT_OK, so WordHelperFragment applies it.
 */
public class ActivityDictionary extends ListActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, DictionaryType.values()));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        getListView().setItemChecked(DictionaryType.valueOf(Preferences.getDictionary(this)).ordinal(), true);
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id)
    {
        Preferences.setDictionary(this, DictionaryType.values()[position]);
        setResult(RESULT_OK);
        finish();
    }
}
