package com.elneren.apps.word_helper;

/**
 * The attributes FloatLabelLayout reads, declared in res/values/attrs.xml: index 0 the label's
 * text appearance, index 1 the label's side padding.
 */
public final class Styleables
{

    public static final int[] FloatLabelLayout = R.styleable.FloatLabelLayout;
}
