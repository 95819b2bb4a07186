package com.elneren.apps.word_helper.comparators;

import java.util.Comparator;

import com.elneren.apps.word_helper.scoring.WordRequest;

// Defines the comparison method for comparing Words by length.
public class LengthComparator implements Comparator {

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
     * Words will be compared using based on their length.
     *
     * @param word        WordRequest
     * @param anotherWord WordRequest
     * @return <0 if the first word is longer than the second;
     *          0 if the words are the same length and > 0 if the first word is shorter than the second.
     */
    public int compareWords(WordRequest word, WordRequest anotherWord) {
        // Longer words come first: "quiz" (4) against "at" (2) returns -1. Equal lengths return 0,
        // so a stable sort such as Collections.sort keeps any earlier order, for example an
        // alphabetical one.
        if (word.getWord().length() > anotherWord.getWord().length()) {
            return -1;
        } else if (word.getWord().length() < anotherWord.getWord().length()) {
            return 1;
        }

        return 0;
    }

}
