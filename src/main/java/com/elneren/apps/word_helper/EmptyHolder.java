/*
 * Declares an empty public class with no fields or methods.
 */
package com.elneren.apps.word_helper;

public class EmptyHolder
{
}
