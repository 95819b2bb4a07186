package com.elneren.apps.word_helper.comparators;

import java.util.Comparator;

import com.elneren.apps.word_helper.scoring.WordRequest;

// Defines the comparison method for comparing Words by the alphabet.
public class AlphabeticComparator implements Comparator {

    /**
     * Compares the two WordRequests as specified by compareWords.
     *
     * @param object      WordRequest
     * @param anotherObject WordRequest
     * @return the integer <0, 0 or >0 indicating the result of the comparison.
     */
    public int compare(Object object, Object anotherObject) {
        // Both casts throw ClassCastException if either argument is not a WordRequest, because the
        // raw Comparator type does not check this at compile time.
        return compareWords((WordRequest)object, (WordRequest)anotherObject);
    }

    /**
     * Returns the result of the comparison of the words contained in the specified
     * WordRequest objects.
     * <p/>
     * Words will be compared using the result of WordRequest#getWord#compareTo().
     *
     * @param word        WordRequest
     * @param anotherWord WordRequest
     * @return <0 if the first word comes before the second alphabetically;
     *          0 if the words are equal and > 0 if the first word comes after the second alphabetically.
     */
    public int compareWords(WordRequest word, WordRequest anotherWord) {
        // Delegates to the word's own compareTo ordering. A null word in the first request throws
        // NullPointerException.
        return word.getWord().compareTo(anotherWord.getWord());
    }
}
