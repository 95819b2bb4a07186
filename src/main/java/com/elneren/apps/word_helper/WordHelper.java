package com.elneren.apps.word_helper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Holds the loaded dictionary: the lowercase words of one DictionaryType's list, read from the
 * asset of that name (ENABLE1 from enable1.txt), one word a line.
 */
public class WordHelper
{

    private static Set dictionary = new HashSet();

    public static Set getDictionary()
    {
        return dictionary;
    }

    /**
     * Loads the list of DictionaryType.valueOf(name). The new set replaces the old one whole, so a
     * search running meanwhile keeps the set it started with.
     */
    public static void applySetting(Context context, String name)
    {
        String asset = DictionaryType.valueOf(name).name().toLowerCase(Locale.US) + ".txt";
        Set words = new HashSet();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8")))
        {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                if (line.trim().length() > 0)
                    words.add(line.trim().toLowerCase(Locale.US));
            }
        } catch (IOException e)
        {
            throw new IllegalStateException("Cannot read the word list " + asset, e);
        }
        dictionary = words;
    }
}
