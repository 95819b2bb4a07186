package com.elneren.apps.word_helper.scoring;

import java.util.HashMap;

/**
 * Computes a word's point value in Scrabble.
 */
public class WordScorer {
	/**
	 * Maps lowercase Character keys to Integer point values; filled once, on the first scoreWord
	 * call.
	 */
	private static HashMap letterValues;
	
	private static void initLetterValues(){
		if (letterValues == null){
			letterValues = new HashMap();
			letterValues.put('a', 1);
			letterValues.put('b', 3);
			letterValues.put('c', 3);
			letterValues.put('d', 2);
			letterValues.put('e', 1);
			letterValues.put('f', 2);
			letterValues.put('g', 2);
			letterValues.put('h', 4);
			letterValues.put('i', 1);
			letterValues.put('j', 8);
			letterValues.put('k', 5);
			letterValues.put('l', 1);
			letterValues.put('m', 3);
			letterValues.put('n', 1);
			letterValues.put('o', 1);
			letterValues.put('p', 3);
			letterValues.put('q', 10);
			letterValues.put('r', 1);
			letterValues.put('s', 1);
			letterValues.put('t', 1);
			letterValues.put('u', 1);
			letterValues.put('v', 4);
			letterValues.put('w', 4);
			letterValues.put('x', 8);
			letterValues.put('y', 4);
			letterValues.put('z', 10);
		}
	}

	/**
	 * Boxes each char so lookups match the Character keys in letterValues; null input gives null.
	 */
	private static Character[] toCharacters(String word){
		Character[] charlist = null;
		
		if (word == null){
			charlist = null;
		}
		else{
			final int len = word.length();
			charlist = new Character[len];
			for (int i=0; i < len; i++){
				charlist[i] = new Character(word.charAt(i));
			}
		}
		return charlist; 
	}
	
	
	/**
	 * Returns the Scrabble score for an "unbonused" word (one that's not on 
	 * a double/triple word/letter tile).
	 * 
	 * @param request	the word to score, with the positions played as blanks
	 * @return		the Scrabble point value for this word
	 */
	public static int scoreWord(WordRequest request){
		// Example: "cab" with a blank at position 0 scores a 1 + b 3 = 4; an empty word scores 0.
		initLetterValues();
		
		final Character word[] = toCharacters(request.getWord());
		int score = 0;
		Character letter;
		
		// Add up the point values for each letter
		for (int i=0; i < word.length; i++){
			letter = word[i];
			/* If a letter is not used as a blank, add its value
			 * otherwise ignore it
			 */
			if (request.getBlanks() == null  || !request.getBlanks().contains(i)){
				// Words must be lowercase a to z; no other character has an entry in letterValues.
				score += ((Integer)letterValues.get(letter)).intValue();
			}
		}
		return score;
	}
	
}
