package com.elneren.apps.word_helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.amazon.device.ads.ae;
import com.elneren.apps.word_helper.fragments.WordHelperFragment;
import com.google.android.gms.ads.AdView;

/**
 * The launcher: loads the stored dictionary, shows WordHelperFragment and the ad banner, and offers
 * the dictionary choice in the action bar.
 */
public class ActivityWordHelper extends Activity
{

    /** The request code WordHelperFragment.onActivityResult waits for. */
    public static final int REQUEST_DICTIONARY = 100;

    ae adPlaceholderView;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // AppVersion reads the version code that WordHelperFragment compares at start.
        new AppVersion(this);
        // The list stays loaded for the process: a recreated screen, or the relaunch after a new
        // choice (which WordHelperFragment.onActivityResult has already loaded), reads it no more.
        if (WordHelper.getDictionary().isEmpty())
            WordHelper.applySetting(this, Preferences.getDictionary(this));
        setContentView(R.layout.activity_word_helper);
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.fragment_container, new WordHelperFragment()).commit();

        // A failed load hands over to the AdMob view (AdLoadListener).
        adPlaceholderView = (ae) findViewById(R.id.ad_placeholder);
        adPlaceholderView.setListener(new AdLoadListener(this));
        adPlaceholderView.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        menu.add(Menu.NONE, R.id.action_dictionary, Menu.NONE, R.string.dictionary);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_dictionary)
        {
            // Started through the fragment, so its onActivityResult gets the answer.
            getFragmentManager().findFragmentById(R.id.fragment_container)
                    .startActivityForResult(new Intent(this, ActivityDictionary.class), REQUEST_DICTIONARY);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
