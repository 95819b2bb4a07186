package com.elneren.apps.word_helper.fragments;

import static org.junit.Assert.assertEquals;

import com.elneren.apps.word_helper.WordHelper;
import com.elneren.apps.word_helper.scoring.WordRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which a search matches words to the rack and the board space. */
@RunWith(RobolectricTestRunner.class)
public class WordSearchTaskTest {

    @Test
    public void eachLetterOnceBlanksForAnyLetterAndNoWordLongerThanTheBoard() {
        assertEquals(Arrays.asList("at", "ta"), find("at", "", 15, "at", "ta", "tat"));
        assertEquals(Arrays.asList("at"), find("cat", "", 2, "at", "cat"));

        List<WordRequest> found = search("c?t", "", 15, "cat", "cot", "coat");
        assertEquals(Arrays.asList("cat", "cot"), words(found));
        assertEquals(Arrays.asList(1), found.get(0).getBlanks());
        // c 3 + t 1; the blank scores nothing.
        assertEquals(4, found.get(0).getScore());
    }

    @Test
    public void boardLettersAnchorWordsThatFitTheSpace() {
        // CAT runs over the board's A; ACT would run off the board's end; TACT needs a second T.
        assertEquals(Arrays.asList("at", "cat", "ta"), find("ct", "#a#", 3, "cat", "act", "at", "ta", "tact"));
        // CA would end against the board's T, AT start right after its C.
        assertEquals(Arrays.asList("at", "cat"), find("c", "#at#", 4, "cat", "ca", "at"));
        assertEquals(Arrays.asList("cat"), find("t", "ca##", 4, "cat", "at"));
        // A blank fills an empty square, and a word must touch a board letter.
        List<WordRequest> found = search("c?", "#a#", 3, "cat", "cot");
        assertEquals(Arrays.asList("cat"), words(found));
        assertEquals(Arrays.asList(2), found.get(0).getBlanks());
        assertEquals(4, found.get(0).getScore());
    }

    private static List<String> find(String letters, String pattern, int maxLength, String... dictionary) {
        return words(search(letters, pattern, maxLength, dictionary));
    }

    private static List<WordRequest> search(String letters, String pattern, int maxLength, String... dictionary) {
        WordHelper.getDictionary().clear();
        WordHelper.getDictionary().addAll(Arrays.asList(dictionary));
        List<WordRequest> found = new ArrayList<>(new WordSearchTask(null, letters, pattern, maxLength).findWords());
        found.sort((a, b) -> a.getWord().compareTo(b.getWord()));
        return found;
    }

    private static List<String> words(List<WordRequest> requests) {
        List<String> words = new ArrayList<>();
        for (WordRequest request : requests) {
            words.add(request.getWord());
        }
        return words;
    }
}
