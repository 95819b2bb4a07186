/*
 * One row of the word list: a numeric row type, the text shown for it and, for word rows, the
 * scored word behind it.
 */
package com.elneren.apps.word_helper.adapter;

import com.elneren.apps.word_helper.scoring.WordRequest;

public class ListItem
{

    final int type;
    private final String text;
    private WordRequest word;

    public ListItem(int type, String text, WordRequest word)
    {
        this.type = type;
        this.text = text;
        // Only type 0 rows keep the word; every other type leaves it null even if one is passed.
        if (type == 0)
            this.word = word;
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
