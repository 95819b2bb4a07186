package com.elneren.apps.word_helper.comparators;

import java.util.Comparator;

import com.elneren.apps.word_helper.scoring.WordRequest;

// Defines the comparison method for comparing Words by score.
public class ScoreComparator implements Comparator {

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
     * Words will be compared based on their score.
     *
     * @param word        WordRequest
     * @param anotherWord WordRequest
     * @return <0 if the first word scores higher than the second;
     *          0 if the scores are equal and > 0 if the first word scores lower than the second.
     */
    public int compareWords(WordRequest word, WordRequest anotherWord) {
        // Orders by getScore, highest first: score 12 against 5 returns -1, so 12 sorts earlier.
        // Comparing rather than subtracting avoids overflow. Equal scores return 0, so a stable
        // sort keeps their existing order.
        if (word.getScore() > anotherWord.getScore()) {
            return -1;
        } else if (word.getScore() < anotherWord.getScore()) {
            return 1;
        }

        return 0;
    }
}
