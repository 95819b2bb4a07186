/*
 * Names the three orders WordListAdapter can build its list in, each with its own kind of section
 * header.
 */
package com.elneren.apps.word_helper;

public enum SortOrder
{

    WORD_LENGTH,
    SCORE,
    ALPHABETICAL
}
