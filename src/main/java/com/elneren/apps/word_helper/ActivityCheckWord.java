package com.elneren.apps.word_helper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts SearchFragment, the check-word screen.
 */
public class ActivityCheckWord extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commit();
    }
}
