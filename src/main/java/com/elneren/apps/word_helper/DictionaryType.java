/*
 * Lists the dictionaries the user can pick; Preferences stores the chosen constant by its name.
 */
package com.elneren.apps.word_helper;

public enum DictionaryType
{

    ENABLE1,
    TWL,
    CSW,
    SOWPODS
}
