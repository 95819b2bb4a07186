package com.elneren.apps.word_helper.adapter;

import com.elneren.apps.word_helper.scoring.WordRequest;

public class ListItem
{

    final int type;
    private final String text;
    private WordRequest word;

    /**
     * Only type 0 keeps its WordRequest; for other types getWord returns null even if one is
     * passed.
     */
    public ListItem(int i, String s, WordRequest wordrequest)
    {
        type = i;
        text = s;
        if (i == 0)
        {
            word = wordrequest;
            return;
        } else
        {
            return;
        }
    }

    public int getType()
    {
        return type;
    }

    public String getText()
    {
        return text;
    }

    public WordRequest getWord()
    {
        return word;
    }

    public String toString()
    {
        return text;
    }
}
