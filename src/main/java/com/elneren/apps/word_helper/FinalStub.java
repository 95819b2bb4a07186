package com.elneren.apps.word_helper;

/**
 * A final public class with no members, so it cannot be subclassed.
 */
public final class FinalStub
{
}
