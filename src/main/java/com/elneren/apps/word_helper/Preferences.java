/*
 * Wraps the default SharedPreferences with typed getters and setters for three keys: the last
 * version code run, the last rack text and the chosen dictionary name. Each setter writes with
 * commit and returns its success flag, and each getter supplies a default when its key is absent.
 */
package com.elneren.apps.word_helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences
{

    public static int getLastVersionCode(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default 0 means any positive installed version code counts as new in
        // AppVersion.isNewVersion on a first run.
        return preferences.getInt("LAST_VERSION_CODE_RUN", 0);
    }

    public static boolean setLastVersionCode(Context context, int code)
    {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("LAST_VERSION_CODE_RUN", code);
        return editor.commit();
    }

    public static String getLastRack(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("LAST_RACK", "");
    }

    public static boolean setLastRack(Context context, String text)
    {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("LAST_RACK", text);
        return editor.commit();
    }

    public static String getDictionary(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default and setDictionary both store enum constant names, so the value maps back
        // through DictionaryType.valueOf.
        return preferences.getString("DICTIONARY", "ENABLE1");
    }

    public static boolean setDictionary(Context context, DictionaryType type)
    {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("DICTIONARY", type.name());
        return editor.commit();
    }

}
